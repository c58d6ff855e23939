// Stand-in for the SavePdf helper of the MuPDF demo code: PDFBox writes a copy of the PDF with the
// bitmap drawn on one page.
package com.artifex.mupdfdemo;

import android.graphics.Bitmap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class SavePdf {
    public final String inPath;
    public final String outPath;
    public float scale = 1;
    public int pageNum;
    public float widthScale;
    public float heightScale;
    public float x;
    public float y;
    public Bitmap bitmap;

    public SavePdf(String inPath, String outPath) {
        this.inPath = inPath;
        this.outPath = outPath;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * The page, from 1.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * 1 / the width of the zoomed page view, in pixels.
     */
    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    public void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
    }

    /**
     * The bitmap's lower left corner, in pixels of the unzoomed page view, from its lower left.
     */
    public void setWH(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // the app passes the screen density; the stand-in does not need it
    public void setDensity(float density) {
    }

    /**
     * The bitmap, sized in pixels of the zoomed page view.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Writes outPath: inPath with the bitmap drawn on page pageNum.
     */
    public void save() throws IOException {
        try (PDDocument doc = PDDocument.load(new File(inPath))) {
            PDPage page = doc.getPage(pageNum - 1);
            PDRectangle box = page.getCropBox();
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, w, h, pixels, 0, w);
            PDImageXObject xobject = LosslessFactory.createFromImage(doc, image);
            // zoomed view pixels to page points
            float sx = widthScale * box.getWidth();
            float sy = heightScale * box.getHeight();
            try (PDPageContentStream cs = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
                cs.drawImage(xobject, box.getLowerLeftX() + x * scale * sx, box.getLowerLeftY() + y * scale * sy, w * sx, h * sy);
            }
            doc.save(outPath);
        }
    }
}
