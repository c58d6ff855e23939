/*
 * Finishes MoreSetActivity on a click of any dialog button. which is never read, so every button
 * closes the screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

public class MoreSetCloseListener implements DialogInterface.OnClickListener {
    public final MoreSetActivity activity;

    public MoreSetCloseListener(MoreSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
