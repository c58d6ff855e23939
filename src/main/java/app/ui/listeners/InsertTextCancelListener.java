package app.ui.listeners;

import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class InsertTextCancelListener implements RenameDialog.CancelCallback {

    public final PDFEditorActivity activity;

    public InsertTextCancelListener(PDFEditorActivity activity) {

        this.activity = activity;
    }

    /**
     * Only dismisses the dialog; it stays cached on the activity for reuse.
     */
    @Override
    public void onCancel() {
        activity.insertTextDialog.dismiss();
    }
}
