/*
 * Finishes the signing activity when the dialog it listens to is cancelled, so backing out of that
 * dialog also leaves the signing screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.SignActivity;

public class SignCancelListener implements DialogInterface.OnCancelListener {

    public final SignActivity signActivity;

    public SignCancelListener(SignActivity signActivity) {

        this.signActivity = signActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        signActivity.finish();
    }
}
