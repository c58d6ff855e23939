/*
 * Calls the editor's search with direction +1 when Enter is pressed on the watched view.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class PDFEditorKeyListener implements View.OnKeyListener {

    private final PDFEditorActivity activity;

    public PDFEditorKeyListener(PDFEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on key-down means one press, which also sends a key-up, searches once.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                PDFEditorActivity.search(activity, +1);
            }
        }
        // Returns false so the key still reaches the view's own handling.
        return false;
    }
}
