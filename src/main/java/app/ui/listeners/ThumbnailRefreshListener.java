/*
 * Loads the next page of thumbnails each time the refresh layout asks for more. The page counter
 * on the activity is advanced, and the load runs on a new background thread.
 */
package app.ui.listeners;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import pdf.reader.viewer.converter.pdftools.activity.ThumbnailPDFActivity;

public class ThumbnailRefreshListener implements OnLoadMoreListener {
    public final ThumbnailPDFActivity activity;

    public ThumbnailRefreshListener(ThumbnailPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Pre-increment hands the task the new value: loadedPage 1 becomes 2, and page 2 is
        // loaded.
        int page = ++activity.loadedPage;
        new Thread(new ThumbnailPDFLoadTask(activity, page)).start();
    }
}
