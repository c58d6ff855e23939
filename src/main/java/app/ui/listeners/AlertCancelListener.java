/*
 * Answers a pending document alert with no button when its dialog is cancelled, such as by the
 * back key, so the core is not left waiting. The activity then waits for the next alert.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.artifex.mupdfdemo.MuPDFAlert;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class AlertCancelListener implements DialogInterface.OnCancelListener {
    public final PDFEditorActivity.AlertTask owner;
    public final MuPDFAlert alert;

    public AlertCancelListener(PDFEditorActivity.AlertTask owner, MuPDFAlert alert) {
        this.owner = owner;
        this.alert = alert;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The dialog reference is cleared whether or not alerts are still active.
        owner.activity.alertDialog = null;
        if (owner.activity.alertsActive){
            alert.buttonPressed = MuPDFAlert.ButtonPressed.None;
            owner.activity.core.replyToAlert(alert);
            owner.activity.awaitAlert();
        }
    }
}
