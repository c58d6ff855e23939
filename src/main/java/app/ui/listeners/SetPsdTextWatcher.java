/*
 * Recolours the submit button as text changes, comparing the password and confirmation fields each
 * time.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.activity.SetPsdActivity;

public class SetPsdTextWatcher implements TextWatcher {
    public final SetPsdActivity activity;

    public SetPsdTextWatcher(SetPsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String pwdStr = activity.passwordEdit.getText().toString();
        String comStr = activity.confirmEdit.getText().toString();
        // Both fields are read instead of s, so the result depends only on their current text.
        // "abc" with "abc" picks g, while empty fields or "abc" with "ab" pick e.
        if (!pwdStr.equals("") && pwdStr.equals(comStr)) {
            activity.submitButton.setBackground(activity.getResources().getDrawable(R.drawable.g));
        } else {
            activity.submitButton.setBackground(activity.getResources().getDrawable(R.drawable.e));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
