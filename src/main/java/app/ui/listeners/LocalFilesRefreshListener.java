/*
 * Pull-to-refresh hook that reloads the file list of the local files screen.
 */
package app.ui.listeners;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import pdf.reader.viewer.converter.pdftools.activity.LocalFilesActivity;

public class LocalFilesRefreshListener implements OnRefreshListener {

    public final LocalFilesActivity activity;

    public LocalFilesRefreshListener(LocalFilesActivity localFilesActivity) {

        this.activity = localFilesActivity;
    }

    /**
     * Reloads the files, then calls finishRefresh() on the layout that raised the callback.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

		activity.loadFiles();
        // finishRefresh() runs as soon as loadFiles() returns, so the indicator stops whether or
        // not any loading started there has completed.
        refreshLayout.finishRefresh();
    }
}
