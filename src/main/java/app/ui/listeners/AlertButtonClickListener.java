/*
 * Answers a pending document alert when the user presses a button in its dialog. The Android
 * dialog button is turned into an index into the supplied buttons array. The chosen value is
 * stored on the alert and sent back through the activity's core, and then the activity waits for
 * the next alert.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.artifex.mupdfdemo.MuPDFAlert;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class AlertButtonClickListener implements DialogInterface.OnClickListener {
    public final PDFEditorActivity.AlertTask owner;
    public final MuPDFAlert alert;
    public final MuPDFAlert.ButtonPressed[] buttons;

    public AlertButtonClickListener(PDFEditorActivity.AlertTask owner, MuPDFAlert alert, MuPDFAlert.ButtonPressed[] buttons) {
        this.owner = owner;
        this.alert = alert;
        this.buttons = buttons;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog reference is cleared before the active check, so the activity never keeps a
        // dismissed dialog, even after alerts are switched off.
        owner.activity.alertDialog = null;
        if (owner.activity.alertsActive){
            // Positive maps to 0, negative to 1 and neutral to 2, and any other value keeps 0; the
            // buttons array must be long enough for every button the dialog shows.
            int index = 0;
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    index = 0;
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    index = 1;
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    index = 2;
                    break;
            }
            alert.buttonPressed = buttons[index];
            owner.activity.core.replyToAlert(alert);
            // Waiting resumes only after the reply has been sent, so the alerts keep coming one at
            // a time.
            owner.activity.awaitAlert();
        }
    }
}
