/*
 * Updates the search controls after each edit of the search field. The back and forward buttons
 * are enabled only while there is text, and a stored result whose text differs from the field is
 * dropped.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.artifex.mupdfdemo.SearchTaskResult;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

public class MuPDFSearchWatcher implements TextWatcher {
    public final MuPDFActivity activity;

    public MuPDFSearchWatcher(MuPDFActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        boolean haveText = s.toString().length() > 0;
        this.activity.searchBackButton.setEnabled(haveText);
        this.activity.searchBackButton.setColorFilter(Color.argb(haveText ? 255 : 255, 250, 250, 250));
        this.activity.searchForwardButton.setEnabled(haveText);
        this.activity.searchForwardButton.setColorFilter(Color.argb(haveText ? 255 : 255, 250, 250, 250));
        SearchTaskResult r = SearchTaskResult.get();
        // The comparison uses the activity's searchText, not s. Setting the shared result to null
        // and rebuilding the reader view's children removes the stale hit from the page.
        if (r != null && !this.activity.searchText.getText().toString().equals(r.txt)) {
            SearchTaskResult.set(null);
            this.activity.readerView.resetupChildren();
        }
    }
}
