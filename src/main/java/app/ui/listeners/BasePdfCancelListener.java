/*
 * Finishes BasePDFActivity when the dialog is cancelled, for example with the back key, so
 * cancelling the dialog leaves the screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.BasePDFActivity;

public class BasePdfCancelListener implements DialogInterface.OnCancelListener {
    public final BasePDFActivity activity;

    public BasePdfCancelListener(BasePDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
