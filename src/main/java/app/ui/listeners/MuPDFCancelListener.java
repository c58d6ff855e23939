/*
 * Finishes the reader activity whenever the dialog it is attached to is cancelled, such as by the
 * back key.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

public class MuPDFCancelListener implements DialogInterface.OnCancelListener {
    private final MuPDFActivity activity;

    public MuPDFCancelListener(MuPDFActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
