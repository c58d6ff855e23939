/*
 * Starts a remote conversion by uploading the first selected file for the activity's operation
 * type, with the reply going to OperationResponseCallback. The selection must hold at least one
 * entry, and item 4 of that entry is what gets uploaded.
 */
package app.ui.listeners;

import app.remote.ConvertClient;
import pdf.reader.viewer.converter.pdftools.activity.OperationResultActivity;

public class OperationLoadRunnable implements Runnable {
    public final OperationResultActivity activity;

    public OperationLoadRunnable(OperationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConvertClient.uploadFile(activity.operationType,
                activity.selectedFiles.get(0).get(4),
                new OperationResponseCallback(activity));
    }
}
