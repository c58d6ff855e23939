/*
 * Requests the next batch of pages when PrintPDFActivity's list asks to load more.
 */
package app.ui.listeners;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import pdf.reader.viewer.converter.pdftools.activity.PrintPDFActivity;

public class PrintPdfRefreshListener implements OnLoadMoreListener {
    public final PrintPDFActivity activity;

    public PrintPdfRefreshListener(PrintPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // The index is raised before the task starts, so with pageIndex 0 the first load-more
        // fetches batch 1, on a new thread.
        activity.pageIndex = activity.pageIndex + 1;
        int index = activity.pageIndex;
        new Thread(new PdfPageLoadTask(activity, index)).start();

    }
}
