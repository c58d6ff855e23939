/*
 * Recolours the merge button after every edit of the name field: it uses colour ac only when more
 * than one file is queued and the trimmed name is non-empty, otherwise ba.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.activity.MergePDFActivity;

public class MergePDFTextWatcher implements TextWatcher {

    private final MergePDFActivity activity;

    public MergePDFTextWatcher(MergePDFActivity activity) {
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
        // Reads the text from the activity's field rather than from s, and trims it so a name of
        // only spaces counts as empty.
        String title = activity.nameEdit.getText().toString().trim();
        // Example: two files and the name " a " trim to "a", giving ac; one file, or a blank name,
        // gives ba.
        if (activity.fileList.size() > 1 && !title.equals("")) {
            activity.mergeButton.setTextColor(activity.context.getResources().getColor(R.color.ac));
        } else {
            activity.mergeButton.setTextColor(activity.context.getResources().getColor(R.color.ba));
        }
    }
}
