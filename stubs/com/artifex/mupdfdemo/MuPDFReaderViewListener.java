// Stand-in for MuPDF's MuPDFReaderViewListener.
package com.artifex.mupdfdemo;

public interface MuPDFReaderViewListener {
    void onMoveToChild(int i);

    void onTapMainDocArea();

    void onDocMotion();

    void onHit(Hit item);
}
