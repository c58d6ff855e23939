/*
 * Handles the password typed into the dialog that PdfUtils.promptPasswordIfNeeded shows. If the
 * password opens the file, the dialog closes and PDFBox saves a copy with all security removed to
 * path, and a toast reports success or failure. A password that fails to open the file shows a
 * different toast and leaves the dialog open.
 */
package app.file.manager;

import android.content.Context;
import android.text.TextUtils;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;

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
    public void onRename(String password) {
        // An empty entry does nothing and keeps the dialog open.
        if (!TextUtils.isEmpty(password)) {
            if (!PdfUtils.setFilePassword(file, password)) {
                dialog.dismiss();
                try {
                    PDDocument document = PDDocument.load(file, password);
                    document.setAllSecurityToBeRemoved(true);
                    document.save(path);
                    document.close();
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
