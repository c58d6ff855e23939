package app.ui.listeners;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import pdf.reader.viewer.converter.pdftools.activity.LocalFilesAct;

public class LocalFilesLoadListener implements OnRefreshListener {

    public final LocalFilesAct activity;

    public LocalFilesLoadListener(LocalFilesAct localFilesAct) {

        this.activity = localFilesAct;
    }

    /**
     * Reloads the local files, then calls finishRefresh() on the same layout that raised the callback.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        LocalFilesAct.loadFiles(activity);
        refreshLayout.finishRefresh();
    }
}
