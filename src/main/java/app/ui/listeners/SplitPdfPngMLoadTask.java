/*
 * Loads one batch of page bitmaps for the split screen on a worker thread and shows them in its
 * picture list. run renders pages of the file whose path is entry 4 of fileInfo, passing reset as
 * the batch index. It wraps each bitmap in a page bean with flag 0 and then posts the list update
 * to the main thread. Batch 0 dismisses the loading dialog and replaces the list, and later
 * batches append to it. The load-more listener starts it with rising indices.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import app.file.manager.PdfUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.activity.SplitPdfPngMActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;

public class SplitPdfPngMLoadTask implements Runnable {
    private final SplitPdfPngMActivity activity;

    /**
     * Batch index: 0 marks the first load; any other value is a follow-up batch.
     */
    private final int reset;

    public SplitPdfPngMLoadTask(SplitPdfPngMActivity activity, int reset) {
        this.activity = activity;
        this.reset = reset;
    }

    @Override
    public void run() {
        // 加载PDF
        List<Bitmap> imgList = PdfUtils.renderPageBitmaps(new File(activity.fileInfo.get(4)), reset);

        // Filled on the worker thread and read only inside the posted runnable, after it is
        // complete.
        final List<PdfSinglePageBean> pdfSinglePageBeens = new ArrayList<>();

        for (Bitmap bitmap : imgList) {
            pdfSinglePageBeens.add(new PdfSinglePageBean(bitmap, 0));
        }

        // 到主线程更新UI
        PdfUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Only batch 0 dismisses the loading dialog.
                if (reset == 0) {
                    activity.loadingDialog.dismiss();
                }

                // A batch of fewer than 21 pages turns load-more off; full batches leave it
                // unchanged.
                if (pdfSinglePageBeens.size() < 21) {
                    activity.refreshLayout.setEnableLoadMore(false);
                }

                if (reset == 0) {
                    // Clearing first on batch 0 makes that load replace the list instead of
                    // appending to it.
                    activity.picListView.dataList.clear();
                }
                activity.picListView.dataList.addAll(pdfSinglePageBeens);
                activity.picListView.adapter.notifyDataSetChanged();
                // Load-more is always finished as successful, even after a short final batch.
                activity.refreshLayout.finishLoadMore(true);
            }
        });
    }
}
