/*
 * Maps a button press on a MuPDF script alert dialog to the alert's ButtonPressed value. It sends
 * that reply to the owning activity's core, then restarts its alert waiter. Nothing is sent once
 * alerts are no longer active, and the activity's dialog reference is always cleared.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.artifex.mupdfdemo.MuPDFAlert;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

/**
 * Handles the button clicks of a MuPDF script alert dialog for the activity held by owner.
 */
public class MuPDFAlertClickListener implements DialogInterface.OnClickListener {

    public final MuPDFActivity.MuPDFAlertOwner owner;
    public final MuPDFAlert alert;
    /**
     * Reply values in dialog-button order, one entry for each button the dialog shows.
     */
    public final MuPDFAlert.ButtonPressed[] buttons;

    public MuPDFAlertClickListener(MuPDFActivity.MuPDFAlertOwner owner, MuPDFAlert alert,
                                   MuPDFAlert.ButtonPressed[] buttons) {
        this.owner = owner;
        this.alert = alert;
        this.buttons = buttons;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Cleared before the alertsActive check, so the field is reset even when no reply is sent.
        owner.activity.alertDialog = null;

        if (!owner.activity.alertsActive)
            return;

        // BUTTON1..3 map to indexes 0..2 in buttons, and any other value falls back to 0. The
        // array needs an entry for every index used.
        int offset = 0;
        // BUTTON1 has the same value as BUTTON_POSITIVE, so a positive-button click maps to
        // buttons[0]; BUTTON2 (negative) maps to buttons[1].
        switch (which) {

            case AlertDialog.BUTTON1:
                offset = 0;
                break;
            case AlertDialog.BUTTON2:
                offset = 1;
                break;
            case AlertDialog.BUTTON3:
                offset = 2;
                break;
        }

        alert.buttonPressed = buttons[offset];
        // The alert waiter restarts only after the reply is sent.
        owner.activity.core.replyToAlert(alert);
        owner.activity.restartAlertWaiter();
    }
}
