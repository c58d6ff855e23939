/*
 * Keeps the editor's search controls in step with the search field. After each edit, the back and
 * forward buttons are enabled only while the field holds text, and a stored search result whose
 * text no longer matches the field is cleared and the document view reset.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.artifex.mupdfdemo.SearchTaskResult;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class PDFEditorTextWatcher implements TextWatcher {

    private final PDFEditorActivity activity;

    public PDFEditorTextWatcher(PDFEditorActivity activity) {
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
        // The text is not trimmed, so a single space still enables both buttons.
        boolean haveText = s.toString().length() > 0;
        activity.searchBackButton.setEnabled(haveText);
        activity.searchForwardButton.setEnabled(haveText);

        // Remove any previous search results
        if (SearchTaskResult.get() != null && !activity.searchText.getText().toString().equals(SearchTaskResult.get().txt)) {
            // The result is set to null before resetupChildren so the view rebuilds against the
            // cleared result.
            SearchTaskResult.set(null);
            activity.docView.resetupChildren();
        }
    }
}
