/*
 * Load-more hook for the split screen that advances currentPage and starts a new thread to load
 * that batch.
 */
package app.ui.listeners;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import pdf.reader.viewer.converter.pdftools.activity.SplitPdfActivity;

public class SplitPdfRefreshListener implements OnLoadMoreListener {

    public final SplitPdfActivity activity;

    public SplitPdfRefreshListener(SplitPdfActivity splitPdfActivity) {

        this.activity = splitPdfActivity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // The counter moves before the thread starts, so a currentPage of 2 requests batch 3.
        activity.currentPage++;
        new Thread(new SplitPdfPageLoader(activity, activity.currentPage)).start();
    }
}
