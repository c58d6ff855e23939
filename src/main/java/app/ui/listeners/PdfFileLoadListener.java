/*
 * Receives the outcome of one file operation for the row at position in
 * OperationResultMulActivity, then marks that row done or failed.
 */
package app.ui.listeners;

import android.util.Log;

import app.file.manager.FileRecordStore;
import app.file.manager.PdfUtils;
import app.network.StringListener;

import java.io.File;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.activity.OperationResultMulActivity;
import pdf.reader.viewer.converter.pdftools.base.BaseActivity.ShowMessageRunnable;

public class PdfFileLoadListener implements StringListener {
    public final OperationResultMulActivity activity;
    public final int position;

    public PdfFileLoadListener(OperationResultMulActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String filePath) {
        // The output path is turned into a file list using the activity's target extension. An
        // update task applies it to the same row on the main thread, because that task changes
        // views.
        List<String> files = FileRecordStore.buildFileInfo(new File(filePath), activity.targetExtension);
        final int idx = position;
        OperationResultUpdateTask task = new OperationResultUpdateTask(activity, files, idx);
        PdfUtils.runOnMainThread(task);
    }

    @Override
    public void onFailure(String reason) {
        // Shows the reason on the UI thread and logs it, then hands the row to markItemFailed.
        activity.runOnUiThread(new ShowMessageRunnable(activity, reason));
        Log.e("pdfreader", reason);
        OperationResultMulActivity.markItemFailed(activity, position);
    }
}
