/*
 * Applies the scan thread's messages on this handler's thread. Each file entry is appended to the
 * list, refreshes the adapter and is reflected in the static cache. The finish message hides the
 * loading view and stops its animation.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

import pdf.reader.viewer.converter.pdftools.activity.LocalFilesAct;
import pdf.reader.viewer.converter.pdftools.views.FilesListView;

public class LocalFilesMessageHandler extends Handler {

    public final LocalFilesAct activity;

    public LocalFilesMessageHandler(LocalFilesAct localFilesAct) {

        this.activity = localFilesAct;
    }

    @Override
    public void handleMessage(Message msg) {

        // what == 1: scan finished; otherwise msg.obj holds one file entry
        if (msg.what == 1) {
            activity.loadingView.setVisibility(View.GONE);
			activity.loadingAnimation.stop();
        } else {
            FilesListView filesListView = activity.filesListView;
            filesListView.dataList.add((List) msg.obj);
            filesListView.adapter.notifyDataSetChanged();
            LocalFilesAct.cachedFiles = activity.filesListView.dataList;
        }

        // The empty view is recomputed after every message, so it shows only while the list has no
        // entries, for example when a finished scan found no PDFs.
        activity.emptyView.setVisibility(activity.filesListView.dataList.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
