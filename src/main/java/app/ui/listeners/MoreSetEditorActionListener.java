package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

public class MoreSetEditorActionListener implements TextView.OnEditorActionListener {
    public final MoreSetActivity activity;

    public MoreSetEditorActionListener(MoreSetActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action starts a search. Returning false lets the default editor handling
        // run as well.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            MoreSetActivity.search(this.activity, 1);
        }
        return false;
    }
}
