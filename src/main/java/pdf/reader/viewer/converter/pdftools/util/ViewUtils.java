/*
 * Routes a file record to the screen of an operation. openFile first lets PdfUtils prompt for a
 * password. It then does one of three things: starts the matching activity with the record as the
 * "data" extra, hands watermarking to askWatermark, or refreshes the recent-files entry for
 * reading before starting the reader. askWatermark shows a RenameDialog and passes the typed text
 * with the record to PdfUtils.exportWatermarkedPdf.
 */
package pdf.reader.viewer.converter.pdftools.util;

import android.app.Activity;
import android.content.Intent;

import app.file.manager.FileRecordStore;
import app.file.manager.FileUtils;
import app.file.manager.PdfUtils;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.activity.ConvertActivity;
import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;
import pdf.reader.viewer.converter.pdftools.activity.OrganizePagesPDFActivity;
import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;
import pdf.reader.viewer.converter.pdftools.activity.PrintPDFActivity;
import pdf.reader.viewer.converter.pdftools.activity.SetPsdActivity;
import pdf.reader.viewer.converter.pdftools.activity.SignActivity;
import pdf.reader.viewer.converter.pdftools.activity.SplitPdfActivity;
import pdf.reader.viewer.converter.pdftools.activity.SplitPdfPngActivity;
import pdf.reader.viewer.converter.pdftools.activity.ThumbnailPDFActivity;
import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;

public class ViewUtils {
    /**
     * Opens the record [name, type, size, date, path] with the screen of the operation ("" reads it)
     * and hands it over in the "data" extra. A protected file asks for its password first and is
     * opened again afterwards, so a tool only gets a file it can open.
     */
    public static void openFile(final Activity activity, final List<String> record, String operation) {
        // A false answer stops here, so no branch below runs, not even watermarking or the
        // recent-files update.
        if (!PdfUtils.promptPasswordIfNeeded(activity, record.get(4))) return;
        Class<?> screen;
        switch (operation) {
            case "edit": screen = PDFEditorActivity.class; break;
            case "convert": screen = ConvertActivity.class; break;
            case "split": screen = SplitPdfActivity.class; break;
            case "splitImages": screen = SplitPdfPngActivity.class; break;
            case "thumbnail": screen = ThumbnailPDFActivity.class; break;
            case "organize": screen = OrganizePagesPDFActivity.class; break;
            case "print": screen = PrintPDFActivity.class; break;
            case "password": screen = SetPsdActivity.class; break;
            case "sign": screen = SignActivity.class; break;
            // Watermarking starts no activity: it returns before the Intent is built.
            case "watermark":
                askWatermark(activity, record);
                return;
            // Any operation not listed above, not only the empty one, opens the reader and counts
            // as a recent read.
            default:
                // file_lately is keyed by path: the old row goes, the new one is dated now and comes first
                List<String> lately = new ArrayList<>(record);
                lately.set(3, FileUtils.formatDate(System.currentTimeMillis()));
                // Runs before addLatelyFile, so the path delete can't remove the row that is about
                // to be added.
                FileRecordStore.openDbHelper().deleteLatelyByPath(record.get(4));
                FileRecordStore.addLatelyFile(activity, lately);
                screen = MuPDFActivity.class;
        }
        Intent intent = new Intent(activity, screen);
        // Copied into an ArrayList, which is Serializable, so the extra can be sent whatever List
        // type the caller passed.
        intent.putExtra("data", new ArrayList<>(record));
        activity.startActivity(intent);
    }

    // Asks for the text, then stamps it; the screen on top hears event 10
    public static void askWatermark(Activity activity, final List<String> record) {
        // The input starts empty, with the hint string shown until something is typed.
        final RenameDialog dialog = new RenameDialog(activity, activity.getString(R.string.files_tool_watermark), "",
                activity.getString(R.string.files_watermark_hint), activity.getString(R.string.p));
        dialog.renameCallback = new RenameDialog.RenameCallback() {
            @Override
            public void onRename(final String text) {
                // Dismissed before the export runs, so the dialog is gone whatever the export
                // does; the text goes over untrimmed, even when empty.
                dialog.dismiss();
                // On the UI thread: a failure shows its toast from here
                PdfUtils.exportWatermarkedPdf(dialog.getContext(), record, text);
            }
        };
        dialog.cancelCallback = new RenameDialog.CancelCallback() {
            @Override
            public void onCancel() {
                // Cancelling only closes the dialog; nothing is exported.
                dialog.dismiss();
            }
        };
        dialog.show();
    }
}
