package app.ui.listeners;

import pdf.reader.viewer.converter.pdftools.activity.ThumbnailPDFActivity;

public class ThumbnailRefreshListener implements b.l.a.b.f.b_2 {
    public final ThumbnailPDFActivity activity;

    public ThumbnailRefreshListener(ThumbnailPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(b.l.a.b.c.i_2 layout) {
        ThumbnailPDFActivity thumbnailPDFActivity = this.activity;
        // Pre-increment: each refresh loads the next page on its own new thread, with the page
        // number fixed before the thread starts.
        int page = ++thumbnailPDFActivity.loadedPage;
        new Thread(new ThumbnailLoadTask(thumbnailPDFActivity, page)).start();
    }
}
