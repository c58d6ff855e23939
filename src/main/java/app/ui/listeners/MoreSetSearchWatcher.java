/*
 * Keeps the search controls in step with the search field. After each edit, the back and forward
 * buttons are enabled only while the field has text, and a stored search result whose text no
 * longer matches the field is cleared.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.artifex.mupdfdemo.SearchTaskResult;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

public class MoreSetSearchWatcher implements TextWatcher {
    public final MoreSetActivity activity;

    public MoreSetSearchWatcher(MoreSetActivity activity) {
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
        // The comparison reads the activity's searchText field, not s. Clearing the shared result
        // and rebuilding the children removes the old hit from the page.
        if (r != null && !this.activity.searchText.getText().toString().equals(r.txt)) {
            SearchTaskResult.set(null);
            this.activity.docView.resetupChildren();
        }
    }
}
