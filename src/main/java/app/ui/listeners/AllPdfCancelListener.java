/*
 * Finishes AllPDFActivity when the dialog is cancelled, for example with the back key, so
 * cancelling the dialog leaves the screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class AllPdfCancelListener implements DialogInterface.OnCancelListener {
    public final AllPDFActivity activity;

    public AllPdfCancelListener(AllPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
