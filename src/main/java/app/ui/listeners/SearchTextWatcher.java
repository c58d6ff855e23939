/*
 * Keeps the search buttons and any stored results in step with the search box. After each edit,
 * the previous and next buttons are enabled only when there is text. Stored search results are
 * dropped if they were made for different text.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.artifex.mupdfdemo.SearchTaskResult;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class SearchTextWatcher implements TextWatcher {
    public final AllPDFActivity activity;

    public SearchTextWatcher(AllPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace counts as text, so a single space enables both buttons.
        boolean haveText = s.toString().length() > 0;
        activity.searchPrevButton.setEnabled(haveText);
        activity.searchPrevButton.setColorFilter(Color.argb(haveText ? 255 : 255, 250, 250, 250));
        activity.searchNextButton.setEnabled(haveText);
        activity.searchNextButton.setColorFilter(Color.argb(haveText ? 255 : 255, 250, 250, 250));

        // Remove any previous search results
        if (SearchTaskResult.get() != null && !activity.searchText.getText().toString().equals(SearchTaskResult.get().txt)) {
            SearchTaskResult.set(null);
            activity.docView.resetupChildren();
        }
    }
}
