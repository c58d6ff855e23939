// Stand-in for MuPDF's MuPDFView (a page view of the reader).
package com.artifex.mupdfdemo;

public interface MuPDFView {
    void deselectAnnotation();

    void deleteSelectedAnnotation();

    boolean markupSelection(String type);

    boolean saveDraw();

    void cancelDraw();
}
