package pdf.reader.viewer.converter.pdftools.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import free.pdf.reader.viewer.converter.pdftool.R;

/**
 * The one text dialog of the app (rename, password, insert text): a title, an input and two
 * buttons. The buttons only call the callbacks (EditDialog$1/$2); the callers dismiss it.
 */
public class RenameDialog extends Dialog {
    public RenameCallback renameCallback;
    public CancelCallback cancelCallback;
    public EditText input;

    public RenameDialog(Context context, String title, String text, String hint, String button) {
        super(context);
        setContentView(R.layout.dialog_rename);
        ((TextView) findViewById(R.id.rename_title)).setText(title);
        input = findViewById(R.id.rename_input);
        input.setText(text);
        input.setHint(hint);
        TextView confirm = findViewById(R.id.rename_confirm);
        confirm.setText(button);
        confirm.setOnClickListener(new EditDialog$1(this));
        findViewById(R.id.rename_cancel).setOnClickListener(new EditDialog$2(this));
    }

    public interface RenameCallback {
        void onRename(String text);
    }

    public interface CancelCallback {
        void onCancel();
    }
}
