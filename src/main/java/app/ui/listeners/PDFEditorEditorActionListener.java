/*
 * Calls the editor's search with direction +1 when the keyboard's Done action fires.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class PDFEditorEditorActionListener implements TextView.OnEditorActionListener {

    private final PDFEditorActivity activity;

    public PDFEditorEditorActionListener(PDFEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            PDFEditorActivity.search(activity, +1);
        }
        // Returning false leaves the action unconsumed, so the default Done handling of the
        // TextView still runs.
        return false;
    }
}
