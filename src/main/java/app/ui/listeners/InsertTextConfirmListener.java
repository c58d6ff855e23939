/*
 * Confirm callback for the insert-text dialog: non-empty text is rendered into a bitmap in the
 * current ink colour and handed to the editor activity for insertion into the document.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.file.manager.BitmapUtils;

import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class InsertTextConfirmListener implements RenameDialog.RenameCallback {

    public final PDFEditorActivity activity;

    public InsertTextConfirmListener(PDFEditorActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onRename(String str) {

        // Null or empty input does nothing and leaves the dialog open.
        if (!TextUtils.isEmpty(str)) {
            activity.insertTextDialog.dismiss();
            Bitmap createTextBitmap = BitmapUtils.createTextBitmap(str, activity.inkColor);
            activity.insertBitmap(createTextBitmap);
        }
    }
}
