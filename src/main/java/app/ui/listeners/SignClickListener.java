/*
 * Finishes SignActivity on a click of any dialog button. which is never read, so every button
 * closes the screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.SignActivity;

public class SignClickListener implements DialogInterface.OnClickListener {
    public final SignActivity activity;

    public SignClickListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
