/*
 * Loads one batch of PrintPDFActivity pages, with page selecting the batch. Each rendered bitmap
 * is wrapped in a bean, and the list changes are posted to the main thread.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import app.file.manager.PdfUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.activity.PrintPDFActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;

public class PdfPageLoadTask implements Runnable {
    public final PrintPDFActivity activity;
    public final int page;

    public PdfPageLoadTask(PrintPDFActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        List<Bitmap> bitmaps = PdfUtils.renderPageBitmaps(new File(activity.filePaths.get(4)), page);
        final List pages = new ArrayList();

        for (Bitmap bitmap : bitmaps) {
            pages.add(new PdfSinglePageBean(bitmap, 0));
        }
        PdfUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Batch 0 is the first load. It ends the progress dialog here and replaces the
                // list below instead of adding to it. For example, batch 0 with 5 bitmaps clears
                // the list and adds 5 items.
                if (page == 0) {
                    activity.progressDialog.dismiss();
                }
                // Only a batch of fewer than 21 pages turns load-more off. A batch of 21 or more skips
                // it.
                if (pages.size() < 21) {
                    activity.refreshLayout.setEnableLoadMore(false);
                }
                if (page == 0) {
                    activity.pageItems.clear();
                }
                activity.pageItems.addAll(pages);
                activity.adapter.notifyDataSetChanged();
                // This is called on every batch, including the one that turned load-more off, so
                // each pending load ends.
                activity.refreshLayout.finishLoadMore(true);
            }
        });
    }
}
