/*
 * Robolectric attaches this shadow to each PdfRenderer. The constructor shadow reads every page's
 * crop box once into sizes, and each page shadow copies its row of that table, so a page depends
 * on its renderer having been constructed first. openPage creates the real Page by reflection so
 * that Robolectric attaches a ShadowPage, which finds this renderer's shadow again through
 * Shadow.extract.
 */
package app.file.manager;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for android.graphics.pdf.PdfRenderer under Robolectric, whose native renderer does not
 * run there: page count and page sizes (points) come from PDFBox, every page renders plain white.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    public PdfRenderer realRenderer;
    public int[][] sizes;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        try (PDDocument document = PDDocument.load(new FileInputStream(input.getFileDescriptor()))) {
            sizes = new int[document.getNumberOfPages()][];
            for (int i = 0; i < sizes.length; i++) {
                PDRectangle box = document.getPage(i).getCropBox();
                // Crop box sizes are float points cut to ints, so a 612.5 by 792 page reports 612
                // by 792.
                sizes[i] = new int[]{(int) box.getWidth(), (int) box.getHeight()};
            }
        }
    }

    @Implementation
    protected int getPageCount() {
        return sizes.length;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The Page constructor is not public, so it is invoked reflectively with the renderer and
        // index; Robolectric routes that call to ShadowPage's __constructor__.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        public int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException from
            // this lookup.
            size = ((ShadowPdfRenderer) Shadow.extract(renderer)).sizes[index];
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // Clip, transform and mode are ignored; the whole bitmap is filled white.
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
