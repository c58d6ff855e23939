/*
 * Pairs a page bitmap with its page number and, when known, the document's total page count.
 */
package pdf.reader.viewer.converter.pdftools.entry;

import android.graphics.Bitmap;

import java.io.Serializable;

public class PdfSinglePageBean implements Serializable {
    public Bitmap bitmap;
    public int pageCount;
    public int pageNumber;

    public PdfSinglePageBean(Bitmap bitmap, int pageNumber, int pageCount) {
        this.bitmap = bitmap;
        this.pageNumber = pageNumber;
        this.pageCount = pageCount;
    }

    /**
     * This constructor leaves pageCount at its default of 0, meaning no total was supplied.
     */
    public PdfSinglePageBean(Bitmap bitmap, int pageNumber) {
        this.bitmap = bitmap;
        this.pageNumber = pageNumber;
    }
}
