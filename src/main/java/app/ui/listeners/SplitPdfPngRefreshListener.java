/*
 * Load-more hook for the PNG split screen: each call advances currentPage and renders that batch
 * on a new thread.
 */
package app.ui.listeners;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import pdf.reader.viewer.converter.pdftools.activity.SplitPdfPngActivity;

public class SplitPdfPngRefreshListener implements OnLoadMoreListener {

    public final SplitPdfPngActivity activity;

    public SplitPdfPngRefreshListener(SplitPdfPngActivity splitPdfPngActivity) {

        this.activity = splitPdfPngActivity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incrementing first hands the loader the next batch, so a currentPage of 0 becomes a
        // request for batch 1.
        activity.currentPage++;
        new Thread(new SplitPdfPngPageLoader(activity, activity.currentPage)).start();
    }
}
