/*
 * Turns a click on a MuPDF alert dialog into a reply. The clicked button picks an entry from
 * buttons, and that entry is stored on the alert. The alert then goes back through the activity's
 * core, and onAlertReplied follows.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.artifex.mupdfdemo.MuPDFAlert;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;
import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity.AllPdfAlertHandler;

public class AllPdfAlertClickListener implements DialogInterface.OnClickListener {
    public final AllPdfAlertHandler owner;
    public final MuPDFAlert alert;
    /**
     * Reply values by dialog button: index 0 for the positive button, 1 for the negative and 2 for
     * the neutral.
     */
    public final MuPDFAlert.ButtonPressed[] buttons;

    public AllPdfAlertClickListener(AllPdfAlertHandler owner, MuPDFAlert alert, MuPDFAlert.ButtonPressed[] buttons) {
        this.owner = owner;
        this.alert = alert;
        this.buttons = buttons;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AllPDFActivity activity = owner.activity;
        // This is cleared before the active check, so the reference is dropped even when no reply
        // is sent.
        activity.alertDialog = null;
        if (activity.isActive) {
            int index = 0;
            // Any other which value keeps index 0. The array must hold an entry at the chosen
            // index, so a neutral click on a two-entry array throws.
            switch (which) {
                case DialogInterface.BUTTON1:
                    index = 0;
                    break;
                case DialogInterface.BUTTON2:
                    index = 1;
                    break;
                case DialogInterface.BUTTON3:
                    index = 2;
                    break;
            }
            alert.buttonPressed = buttons[index];
            owner.activity.core.replyToAlert(alert);
            owner.activity.onAlertReplied();
        }
    }
}
