/*
 * Answers a MuPDF alert whose dialog was cancelled. It records that no button was pressed, sends
 * the alert back through the activity's core, then calls onAlertReplied, in that order.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.artifex.mupdfdemo.MuPDFAlert;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;
import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity.MoreSetAlertHandler;

public class MoreSetAlertCancelListener implements DialogInterface.OnCancelListener {
    public final MoreSetAlertHandler owner;
    public final MuPDFAlert alert;

    public MoreSetAlertCancelListener(MoreSetAlertHandler owner, MuPDFAlert alert) {
        this.owner = owner;
        this.alert = alert;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MoreSetActivity activity = owner.activity;
        // This is cleared before the active check, so the activity drops its dialog reference in
        // both branches.
        activity.alertDialog = null;
        // An inactive activity sends no reply and gets no onAlertReplied call.
        if (activity.isActive) {
            alert.buttonPressed = MuPDFAlert.ButtonPressed.None;
            activity.core.replyToAlert(this.alert);
            owner.activity.onAlertReplied();
        }
    }
}
