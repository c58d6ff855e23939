package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

public class MuPDFEditorActionListener implements TextView.OnEditorActionListener {
    public final MuPDFActivity activity;

    public MuPDFEditorActionListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action starts a search. Returning false leaves the event to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            MuPDFActivity.search(this.activity, 1);
        }
        return false;
    }
}
