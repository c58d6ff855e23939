package app.ui.listeners;

import b.l.a.b.c.i_2;

import b.l.a.b.f.b_2;

import pdf.reader.viewer.converter.pdftools.activity.SplitPdfPngActivity;

public class SplitPdfPngRefreshListener implements b_2 {

    public final SplitPdfPngActivity activity;

    public SplitPdfPngRefreshListener(SplitPdfPngActivity splitPdfPngActivity) {

        this.activity = splitPdfPngActivity;
    }

    @Override
    public void d(i_2 refreshLayout) {
        // currentPage is advanced before the loader reads it, so each callback renders the next
        // batch on a new thread.
        activity.currentPage++;
        new Thread(new SplitPdfPngPageLoader(activity, activity.currentPage)).start();
    }
}
