package app.ui.listeners;

import b.l.a.b.c.i_2;
import b.l.a.b.f.b_2;

import pdf.reader.viewer.converter.pdftools.activity.SplitPdfPngMActivity;

public class SplitPdfPngMRefreshListener implements b_2 {

    private final SplitPdfPngMActivity activity;

    public SplitPdfPngMRefreshListener(SplitPdfPngMActivity activity) {
        this.activity = activity;
    }

    /**
     * pageIndex is incremented before use, so each call asks for the next batch rather than the
     * one already loaded.
     */
    @Override
    public void d(i_2 refreshLayout) {
        // Load the next batch of pages in the background
        int page = ++activity.pageIndex;
        new Thread(new SplitPdfPngMLoadTask(activity, page)).start();
    }
}
