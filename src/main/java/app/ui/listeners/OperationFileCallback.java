/*
 * Handles the end of the download of a converted file. On success the returned path becomes a file
 * record with the activity's target extension, is added to the results and is shown. On failure
 * the message is posted to the UI thread and logged, and loading is hidden.
 */
package app.ui.listeners;

import android.util.Log;

import java.io.File;

import app.file.manager.FileRecordStore;
import app.network.StringListener;
import pdf.reader.viewer.converter.pdftools.activity.OperationResultActivity;
import pdf.reader.viewer.converter.pdftools.base.BaseActivity.ShowMessageRunnable;

public class OperationFileCallback implements StringListener {
    public final OperationResultActivity activity;

    public OperationFileCallback(OperationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        // The success string is used as the local path of the downloaded file.
        File file = new File(t);
        activity.resultFiles.add(FileRecordStore.buildFileInfo(file, activity.targetExtension));
        activity.showResults();
    }

    @Override
    public void onFailure(String t) {
        activity.runOnUiThread(new ShowMessageRunnable(activity, t));
        Log.e("pdfreader", t);
        OperationResultActivity.hideLoading(activity);
    }
}
