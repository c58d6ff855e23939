/*
 * Builds a titled text input from the layout in the constructor and forwards the two button clicks
 * to callbacks that callers assign afterwards. The confirm listener hands over the current input
 * text. Both listeners look up their callback at click time, so assigning it after construction,
 * as callers do, works.
 */
package pdf.reader.viewer.converter.pdftools.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import free.pdf.reader.viewer.converter.pdftool.R;

/**
 * The one text dialog of the app (rename, password, insert text): a title, an input and two
 * buttons. The buttons only call the callbacks; the callers dismiss it.
 */
public class RenameDialog extends Dialog {
    /**
     * Public and read at click time, so it may be replaced while the dialog is showing.
     */
    public RenameCallback renameCallback;
    public CancelCallback cancelCallback;
    public EditText input;

    /**
     * text fills the input, hint shows while the input is empty, and button labels the confirm
     * view.
     */
    public RenameDialog(Context context, String title, String text, String hint, String button) {
        super(context);
        // The content is set first because the findViewById calls below look in it.
        setContentView(R.layout.dialog_rename);
        ((TextView) findViewById(R.id.rename_title)).setText(title);
        input = findViewById(R.id.rename_input);
        input.setText(text);
        input.setHint(hint);
        TextView confirm = findViewById(R.id.rename_confirm);
        confirm.setText(button);
        // The text reaches onRename untrimmed; callers such as FilesListView.rename trim it
        // themselves.
        confirm.setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.rename_cancel).setOnClickListener(new CancelClickListener(this));
    }

    public interface RenameCallback {
        void onRename(String text);
    }

    public interface CancelCallback {
        void onCancel();
    }

    public static class ConfirmClickListener implements View.OnClickListener {
        public final RenameDialog dialog;

        public ConfirmClickListener(RenameDialog renameDialog) {
            this.dialog = renameDialog;
        }

        @Override
        public void onClick(View v) {
            RenameCallback renameCallback = dialog.renameCallback;
            if (renameCallback != null) {
                // The text is read when the click happens. Without a rename callback, the click does
                // nothing.
                renameCallback.onRename(dialog.input.getText().toString());
            }
        }
    }

    public static class CancelClickListener implements View.OnClickListener {
        public final RenameDialog dialog;

        public CancelClickListener(RenameDialog renameDialog) {
            this.dialog = renameDialog;
        }

        @Override
        public void onClick(View view) {
            CancelCallback cancelCallback = dialog.cancelCallback;
            // Without a cancel callback the click is ignored, and this listener never dismisses the
            // dialog itself.
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
        }
    }
}
