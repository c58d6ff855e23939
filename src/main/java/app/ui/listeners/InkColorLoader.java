/*
 * Applies saved drawing settings to the editor: the ink colour string is parsed into the document
 * view, and one stored stroke width goes to both the seek bar and the view so the two agree.
 */
package app.ui.listeners;

import android.graphics.Color;

import app.file.manager.PdfUtils;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class InkColorLoader implements Runnable {

    public final PDFEditorActivity activity;

    public InkColorLoader(PDFEditorActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        int i;
        activity.docView.setInkColor(Color.parseColor(activity.inkColor));
        // An empty stored value falls back to a width of 10, and a non-numeric one makes parseInt
        // throw.
        if (!PdfUtils.getUserInfo("fontsize").equals("")) {
            i = Integer.parseInt(PdfUtils.getUserInfo("fontsize"));
        } else {
            i = 10;
        }
        activity.strokeWidthSeekBar.setProgress(i);
        activity.docView.setPaintStrockWidth(i);

    }
}
