/*
 * Finishes BasePDFActivity on a click of any dialog button. which is never read, so every button
 * closes the screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.BasePDFActivity;

public class BasePdfClickListener implements DialogInterface.OnClickListener {
    public final BasePDFActivity activity;

    public BasePdfClickListener(BasePDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
