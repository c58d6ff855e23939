/*
 * Starts a search with argument 1 in the document list screen when the keyboard's Done action is
 * pressed. Returning false lets the editor handle the action normally as well.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AllPDFActivity activity;

    public SearchEditorActionListener(AllPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            AllPDFActivity.search(activity, 1);
        return false;
    }
}
