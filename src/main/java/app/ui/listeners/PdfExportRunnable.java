/*
 * Writes a bitmap drawn over the current page into a copy of the open PDF. The bitmap is first
 * stretched to the overlay view's size. A SavePdf is set up from the source path to a sibling file
 * ending in "_new.pdf". It is given the view's zoom, a one-based page number, size ratios, a
 * position taken from where the overlay sits over the displayed page, the screen density and the
 * bitmap. A SavePdfTask stored on the activity then runs the save.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.util.Log;

import com.artifex.mupdfdemo.SavePdf;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class PdfExportRunnable implements Runnable {
    public final PDFEditorActivity activity;
    public final Bitmap bitmap;

    public PdfExportRunnable(PDFEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The scale factors stretch the bitmap to the overlay's on-screen size; a 200 by 100
        // bitmap under a 400 by 300 overlay gets 2.0 and 3.0.
        float scaleW = (float) activity.overlayView.getWidth() / width;
        float scaleH = (float) activity.overlayView.getHeight() / height;
        Matrix mtx = new Matrix();
        mtx.postScale(scaleW, scaleH);
        // Passing true filters the scaled pixels, so the resized bitmap is smoothed.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, mtx, true);
        // Dropping the last four characters strips ".pdf", so "/docs/a.pdf" is saved as
        // "/docs/a_new.pdf"; the path must end in a four-character extension.
        SavePdf savePdf = new SavePdf(activity.filePath, activity.filePath.substring(0, activity.filePath
                .length() - 4) + "_new.pdf");
        savePdf.setScale(activity.docView.getCurrentScale());
        // The view index is zero based, so one is added to get the page number passed to the
        // saver.
        savePdf.setPageNum(activity.docView.getDisplayedViewIndex() + 1);
        float pw = 1.0f * activity.docView.getScaleX() / activity.docView.getDisplayedView().getWidth();
        float pH = 1.0f * activity.docView.getScaleY() / activity.docView.getDisplayedView().getHeight();
        savePdf.setWidthScale(1.0f * activity.docView.getScaleX() / activity.docView.getDisplayedView().getWidth());
        savePdf.setHeightScale(1.0f * activity.docView.getScaleY() / activity.docView.getDisplayedView().getHeight());
        Log.e(PDFEditorActivity.TAG, "scaleX = " + activity.docView.getScaleX() + "   " + activity.docView.getDisplayedView().getWidth());
        Log.e(PDFEditorActivity.TAG, "scaleY = " + activity.docView.getScaleY() + "   " + activity.docView.getDisplayedView().getHeight());
        Log.e(PDFEditorActivity.TAG, "PW:" + pw + "; PH:" + pH + ";");
        Log.e(PDFEditorActivity.TAG, "X:" + activity.overlayView.getX() + "; Y:" + activity.overlayView.getY() + ";");
        Log.e(PDFEditorActivity.TAG, "curScale:" + activity.docView.getCurrentScale());
        Log.e(PDFEditorActivity.TAG, "v:" + activity.docView.getDisplayedView().getTop() + " " + activity.docView.getDisplayedView().getLeft());
        // w and h are the page view's size at zoom 1; a view 2000 pixels wide at scale 2.0 gives
        // 1000.
        float w = activity.docView.getDisplayedView().getWidth() / activity.docView.getCurrentScale();
        float h = activity.docView.getDisplayedView().getHeight() / activity.docView.getCurrentScale();
        // x is the overlay's left offset from the page view's left edge. Subtracting a positive
        // left and adding the size of a negative left both give overlay x minus left.
        float x = (activity.docView.getDisplayedView().getLeft() > 0) ? activity.overlayView.getX() - activity.docView.getDisplayedView().getLeft()
                : activity.overlayView.getX() + Math.abs(activity.docView.getDisplayedView().getLeft());
        // y is likewise measured from the page top, plus the overlay height, so it reaches the
        // overlay's bottom edge.
        float y = (activity.docView.getDisplayedView().getTop() > 0) ? activity.overlayView.getY() - activity.docView.getDisplayedView().getTop() + activity.overlayView
                .getHeight() : activity.overlayView.getY() + Math.abs(activity.docView.getDisplayedView()
                .getTop()) + activity.overlayView.getHeight();
        // Multiplying by w over the view width undoes the zoom; x 300 on a 2000 wide view with w
        // 1000 becomes 150, and y is scaled by the same ratio.
        x = x * (w / activity.docView.getDisplayedView().getWidth());
        y = y * (w / activity.docView.getDisplayedView().getWidth());
        Log.e(PDFEditorActivity.TAG, "w:" + w + "; h:" + h);
        Log.e(PDFEditorActivity.TAG, "x:" + x + "; y:" + y);
        Log.e(PDFEditorActivity.TAG, "h1:" + activity.overlayView.getHeight() + "; h2:" + height);
        // The vertical value is passed as h minus y, so it is measured up from the page bottom,
        // where the PDF coordinate origin lies.
        savePdf.setWH(x, h - y);
        Log.e("pdfreader_X", "" + activity.overlayView.getX());
        Log.e("pdfreader_Y", "" + activity.overlayView.getY());
        DisplayMetrics dm = new DisplayMetrics();
        // The density of the default display is read here, for example 2.0 on an xhdpi screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        savePdf.setDensity(dm.density);
        savePdf.setBitmap(newBitmap);
        // The new task is kept in the activity's field before it runs, replacing any earlier
        // reference there.
        activity.savePdfTask = activity.new SavePdfTask(savePdf);
        activity.savePdfTask.execute();
    }
}
