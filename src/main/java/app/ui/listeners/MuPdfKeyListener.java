/*
 * Calls MuPDFActivity.search with argument 1 when Enter goes down in the attached view; key-up and
 * other keys do nothing.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

public class MuPdfKeyListener implements View.OnKeyListener {
    public final MuPDFActivity activity;

    public MuPdfKeyListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            MuPDFActivity.search(activity, 1);
        }
        // Returns false even after searching, so the event stays unconsumed and the view still
        // handles it.
        return false;
    }
}
