/*
 * Batch loader for the PNG split screen. Pages are rendered on the thread running this loader into
 * beans flagged 0. On the main thread, batch 0 then dismisses the loading dialog and replaces the
 * list, while later batches append.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.file.manager.PdfUtils;

import pdf.reader.viewer.converter.pdftools.activity.SplitPdfPngActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;
import pdf.reader.viewer.converter.pdftools.views.PdfSinglePageView;

public class SplitPdfPngPageLoader implements Runnable {

    public final SplitPdfPngActivity activity;
    public final int pageIndex;

    public SplitPdfPngPageLoader(SplitPdfPngActivity activity, int pageIndex) {

        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {

        List<Bitmap> renderPageBitmaps = PdfUtils.renderPageBitmaps(new File(this.activity.fileInfo.get(4)), this.pageIndex);
        final ArrayList arrayList = new ArrayList();
        for (Bitmap bitmap : renderPageBitmaps) {
            arrayList.add(new PdfSinglePageBean(bitmap, 0));
        }
        PdfUtils.runOnMainThread(new Runnable() {

            @Override
            public void run() {

                if (pageIndex == 0) {
                    activity.loadingDialog.dismiss();
                }
                // A batch of fewer than 21 beans, for example 20 or 0, turns load-more off; a
                // batch of 21 or more leaves it unchanged.
                if (arrayList.size() < 21) {
                    activity.refreshLayout.setEnableLoadMore(false);
                }
                PdfSinglePageView pageListView = activity.pageListView;
                if (pageIndex == 0) {
                    pageListView.dataList.clear();
                }
                pageListView.dataList.addAll(arrayList);
                pageListView.adapter.notifyDataSetChanged();
                // The load-more footer is finished successfully after every batch, short or not.
                activity.refreshLayout.finishLoadMore(true);
            }
        });
    }
}
