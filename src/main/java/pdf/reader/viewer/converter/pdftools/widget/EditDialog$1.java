package pdf.reader.viewer.converter.pdftools.widget;

import android.view.View;

public class EditDialog$1 implements View.OnClickListener {
    public final RenameDialog dialog;

    public EditDialog$1(RenameDialog renameDialog) {
        this.dialog = renameDialog;
    }

    @Override
    public void onClick(View v) {
        RenameDialog renameDialog = this.dialog;
        RenameDialog.RenameCallback renameCallback = renameDialog.renameCallback;
        if (renameCallback != null) {
            // The text is read when the click happens. Without a rename callback, the click does
            // nothing.
            renameCallback.onRename(renameDialog.input.getText().toString());
        }
    }
}
