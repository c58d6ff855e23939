/*
 * Loads one batch of page bitmaps for the thumbnail screen on a worker thread. It renders pages of
 * the file at fileInfo entry 4 with reset as the batch index and wraps each bitmap in a bean with
 * flag 0. It then posts to the main thread, where the activity's pageList is replaced on batch 0
 * or appended to otherwise, and the adapter is notified.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import app.file.manager.PdfUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.activity.ThumbnailPDFActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;

public class ThumbnailPDFLoadTask implements Runnable {
    private final ThumbnailPDFActivity activity;

    /**
     * Batch index: 0 is the first load, which also dismisses the loading dialog and clears
     * pageList.
     */
    private final int reset;

    public ThumbnailPDFLoadTask(ThumbnailPDFActivity activity, int reset) {
        this.activity = activity;
        this.reset = reset;
    }

    @Override
    public void run() {
        // 加载PDF
        List<Bitmap> imgList = PdfUtils.renderPageBitmaps(new File(activity.fileInfo.get(4)), reset);

        // Built completely on the worker thread before being handed to the main-thread runnable.
        final List<PdfSinglePageBean> pdfSinglePageBeens = new ArrayList<>();

        for (Bitmap bitmap : imgList) {
            pdfSinglePageBeens.add(new PdfSinglePageBean(bitmap, 0));
        }

        // 到主线程更新UI
        PdfUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (reset == 0) {
                    activity.loadingDialog.dismiss();
                }

                // Fewer than 21 pages in this batch turns load-more off; a full batch does not.
                if (pdfSinglePageBeens.size() < 21) {
                    activity.refreshLayout.setEnableLoadMore(false);
                }

                if (reset == 0) {
                    // Without this clear, a batch-0 load would add its pages after the old ones.
                    activity.pageList.clear();
                }
                activity.pageList.addAll(pdfSinglePageBeens);
                // pageList changes only on the main thread, so the adapter is notified right after
                // the change.
                activity.adapter.notifyDataSetChanged();
                // Finishes load-more as successful, even for the short final batch.
                activity.refreshLayout.finishLoadMore(true);
            }
        });
    }
}
