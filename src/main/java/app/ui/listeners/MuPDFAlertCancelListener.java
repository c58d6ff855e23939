package app.ui.listeners;

import android.content.DialogInterface;

import com.artifex.mupdfdemo.MuPDFAlert;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

/**
 * Handles the cancel path of a MuPDF script alert dialog for the activity held by owner.
 */
public class MuPDFAlertCancelListener implements DialogInterface.OnCancelListener {

    public final MuPDFActivity.MuPDFAlertOwner owner;
    public final MuPDFAlert alert;

    public MuPDFAlertCancelListener(MuPDFActivity.MuPDFAlertOwner owner, MuPDFAlert alert) {
        this.owner = owner;
        this.alert = alert;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Backing out reports ButtonPressed.None. As with a click, alertDialog is cleared first
        // and a reply goes out only while alerts are active.
        owner.activity.alertDialog = null;

        if (!owner.activity.alertsActive)
            return;

        // Tells the core that no button was chosen, before the waiter restarts to pick up the next
        // alert.
        alert.buttonPressed = MuPDFAlert.ButtonPressed.None;
        owner.activity.core.replyToAlert(alert);
        owner.activity.restartAlertWaiter();
    }
}
