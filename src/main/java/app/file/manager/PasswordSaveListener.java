package app.file.manager;

import android.content.Context;
import android.text.TextUtils;

import free.pdf.reader.viewer.converter.pdftool.R;

import app.pdf.reader.viewer.base.dialog.RenameDialog;

import java.io.File;

/**
 * Handles the password dialog opened by promptPasswordIfNeeded.
 */
public final class PasswordSaveListener implements RenameDialog.RenameCallback {
    public final RenameDialog dialog;
    public final File file;
    public final Context context;
    public final String path;

    public PasswordSaveListener(File file, RenameDialog dialog, String path, Context context) {
        this.file = file;
        this.dialog = dialog;
        this.path = path;
        this.context = context;
    }

    @Override
    public void onPasswordEntered(String password) {
        if (!TextUtils.isEmpty(password)) {
            if (!PdfUtils.setFilePassword(file, password)) {
                dialog.dismiss();
                try {
                    b.n.b.g.b_2 document = b.n.b.g.b_2.L(file, password);
                    document.e = true;
                    document.O(path);
                    PdfUtils.showToast(context, R.string.de);
                } catch (Throwable unused) {
                    PdfUtils.showToast(context, R.string.dd);
                }
            } else {
                PdfUtils.showToast(context, R.string.dc);
            }
        }
    }
}
