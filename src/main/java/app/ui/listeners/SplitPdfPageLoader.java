/*
 * Loads one batch of rendered pages for the split screen. The bitmaps are rendered on the thread
 * running this loader and wrapped as page beans flagged 0. They are then applied on the main
 * thread, where batch 0 dismisses the loading dialog and replaces the list, and later batches
 * append.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.file.manager.PdfUtils;

import pdf.reader.viewer.converter.pdftools.activity.SplitPdfActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;
import pdf.reader.viewer.converter.pdftools.views.PdfSinglePageView;

public class SplitPdfPageLoader implements Runnable {

    public final SplitPdfActivity activity;
    public final int pageIndex;

    public SplitPdfPageLoader(SplitPdfActivity activity, int pageIndex) {

        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {

        // The PDF path is the fifth entry of the activity's fileInfo, and pageIndex is the batch
        // number that the load-more listener passes in.
        List<Bitmap> renderPageBitmaps = PdfUtils.renderPageBitmaps(new File(this.activity.fileInfo.get(4)), this.pageIndex);
        final ArrayList arrayList = new ArrayList();
        for (Bitmap bitmap : renderPageBitmaps) {
            arrayList.add(new PdfSinglePageBean(bitmap, 0));
        }
        PdfUtils.runOnMainThread(new Runnable() {

            @Override
            public void run() {

                if (SplitPdfPageLoader.this.pageIndex == 0) {
                    activity.loadingDialog.dismiss();
                }
                // A batch under 21 pages, e.g. 20 or 0, turns load-more off. A batch of 21 or more
                // skips the call.
                if (arrayList.size() < 21) {
                    activity.refreshLayout.setEnableLoadMore(false);
                }
                PdfSinglePageView pageListView = activity.pageListView;
                if (pageIndex == 0) {
                    pageListView.dataList.clear();
                }
                pageListView.dataList.addAll(arrayList);
                pageListView.adapter.notifyDataSetChanged();
                // finishLoadMore(true) runs for every batch, including a short final one, so the
                // load-more footer always stops.
                activity.refreshLayout.finishLoadMore(true);
            }
        });
    }
}
