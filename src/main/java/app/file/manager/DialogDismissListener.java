/*
 * Closes the RenameDialog when it is cancelled; promptPasswordIfNeeded installs it as the password
 * dialog's cancel callback.
 */
package app.file.manager;

import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;

public final class DialogDismissListener implements RenameDialog.CancelCallback {
    public final RenameDialog dialog;

    public DialogDismissListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
