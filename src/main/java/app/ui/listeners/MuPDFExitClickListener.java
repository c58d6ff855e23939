/*
 * Finishes the reader activity when any dialog button is clicked; which is ignored, so every
 * button exits.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

public class MuPDFExitClickListener implements DialogInterface.OnClickListener {
    private final MuPDFActivity activity;

    public MuPDFExitClickListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
