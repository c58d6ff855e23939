/*
 * Finishes MoreSetActivity when the dialog is cancelled, for example with the back key, so
 * cancelling the dialog leaves the screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

public class MoreSetCancelListener implements DialogInterface.OnCancelListener {
    public final MoreSetActivity activity;

    public MoreSetCancelListener(MoreSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
