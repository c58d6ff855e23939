/*
 * On each load-more pull, increments the activity's pageIndex and starts a new thread that runs
 * SplitPdfPngMLoadTask with the new index, so each pull fetches the next batch.
 */
package app.ui.listeners;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import pdf.reader.viewer.converter.pdftools.activity.SplitPdfPngMActivity;

public class SplitPdfPngMRefreshListener implements OnLoadMoreListener {

    private final SplitPdfPngMActivity activity;

    public SplitPdfPngMRefreshListener(SplitPdfPngMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load the next batch of pages in the background
        int page = ++activity.pageIndex;
        // Because the increment comes first, a pageIndex of 0 makes the first pull request batch
        // 1.
        new Thread(new SplitPdfPngMLoadTask(activity, page)).start();
    }
}
