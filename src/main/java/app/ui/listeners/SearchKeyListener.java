/*
 * Runs the same search with argument 1 when Enter is pressed down in the search field. Key-up
 * events are ignored, so one press searches once. Returning false lets the key still reach the
 * view.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class SearchKeyListener implements View.OnKeyListener {
    public final AllPDFActivity activity;

    public SearchKeyListener(AllPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_ENTER)
            AllPDFActivity.search(activity, 1);
        return false;
    }
}
