/*
 * Renders every page of the PDF at filePaths index 4 into bitmaps, then posts them to the main
 * thread. There, the progress dialog is dismissed and the pages are appended to the grid. PDFBox
 * opens the file only to count pages, while Android's PdfRenderer draws each page.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.file.manager.PdfUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.pdmodel.PDDocument;

import pdf.reader.viewer.converter.pdftools.activity.OrganizePagesPDFActivity;
import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;

public class OrganizePagesLoadTask implements Runnable {
    public final OrganizePagesPDFActivity activity;

    public OrganizePagesLoadTask(OrganizePagesPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final File file = new File(activity.filePaths.get(4));
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            ParcelFileDescriptor fileDescriptor = null;
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer pdfRenderer = null;
            if (fileDescriptor != null) {
                pdfRenderer = new PdfRenderer(fileDescriptor);
            }
            // Main-memory-only setup keeps PDFBox from using temporary files for this read.
            final PDDocument document = PDDocument.load(file, MemoryUsageSetting.setupMainMemoryOnly());
            // The loop bound comes from getNumberOfPages() on the document opened above. Every index below it
            // must also open in PdfRenderer.
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                PdfRenderer.Page currentPage = pdfRenderer.openPage(i);
                // Each bitmap is the page size in points at four bytes per pixel, so a 612 by 792
                // page takes 1,938,816 bytes. All pages are held in memory at once.
                Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(), Bitmap.Config.ARGB_8888);
                currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(bitmap);
                // Each page is closed before the next opens, since PdfRenderer allows only one
                // open page at a time.
                currentPage.close();
            }
            document.close();
            pdfRenderer.close();
            fileDescriptor.close();
        } catch (Exception ex) {
            Log.e("pdfreader_sss", ex.getMessage());
            // Any failure discards the pages rendered so far. The main-thread step still runs: it
            // dismisses the dialog and adds nothing.
            bitmaps = null;
        }
        final List pages = new ArrayList();
        int i = 0;
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                // The counter rises before each bean is built, so the first bitmap gets 1 as its
                // third argument.
                i = i + 1;
                pages.add(new PdfSinglePageBean(bitmap, 0, i));
            }
        }
        PdfUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
                activity.pageItems.addAll(pages);
                activity.adapter.notifyDataSetChanged();
            }
        });
    }
}
