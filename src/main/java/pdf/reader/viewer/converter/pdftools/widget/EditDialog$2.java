package pdf.reader.viewer.converter.pdftools.widget;

import android.view.View;

public class EditDialog$2 implements View.OnClickListener {
    public final RenameDialog dialog;

    public EditDialog$2(RenameDialog renameDialog) {
        this.dialog = renameDialog;
    }

    @Override
    public void onClick(View view) {
        RenameDialog renameDialog = this.dialog;
        RenameDialog.CancelCallback cancelCallback = renameDialog.cancelCallback;
        // Without a cancel callback the click is ignored, and this listener never dismisses the
        // dialog itself.
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }
}
