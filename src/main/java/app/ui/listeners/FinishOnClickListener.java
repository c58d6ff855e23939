/*
 * Closes the document list screen when any button of the dialog it is attached to is pressed; the
 * button is not checked.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final AllPDFActivity activity;

    public FinishOnClickListener(AllPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
