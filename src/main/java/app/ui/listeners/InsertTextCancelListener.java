package app.ui.listeners;

import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class InsertTextCancelListener implements RenameDialog.CancelCallback {

    public final PDFEditorActivity activity;

    public InsertTextCancelListener(PDFEditorActivity activity) {

        this.activity = activity;
    }

    /**
     * Dismisses the dialog, which stays cached on the activity for reuse, and leaves the mode, so
     * that Text opens the dialog again.
     */
    @Override
    public void onCancel() {
        activity.insertTextDialog.dismiss();
        activity.OnCancelAcceptButtonClick(null);
    }
}
