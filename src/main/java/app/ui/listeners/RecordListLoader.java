/*
 * Reads the created-file records on whatever thread runs it, then switches to the UI thread. There
 * it toggles the empty view, dismisses the loading dialog and replaces the list contents.
 */
package app.ui.listeners;

import android.view.View;

import java.util.List;

import app.file.manager.FileRecordStore;

import pdf.reader.viewer.converter.pdftools.activity.ConversionRecordActivity;
import pdf.reader.viewer.converter.pdftools.views.RecordFileListView;

public class RecordListLoader implements Runnable {

    public final ConversionRecordActivity activity;

    public RecordListLoader(ConversionRecordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        final List fileBeens = FileRecordStore.getCreatedFiles();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (fileBeens.size() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                }
                activity.loadingDialog.dismiss();
                RecordFileListView recordListView = activity.recordListView;
                // Clearing before adding replaces the list, so running the loader again does not
                // duplicate records.
                recordListView.dataList.clear();
                recordListView.dataList.addAll(fileBeens);
                recordListView.adapter.notifyDataSetChanged();
            }
        });

    }
}
