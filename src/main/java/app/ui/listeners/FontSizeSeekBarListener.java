/*
 * Feeds seek bar moves into the editor: each progress value becomes the doc view's paint stroke
 * width and is saved under the key "fontsize".
 */
package app.ui.listeners;

import android.widget.SeekBar;

import app.file.manager.PdfUtils;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PDFEditorActivity activity;

    public FontSizeSeekBarListener(PDFEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * fromUser is not checked, so a setProgress call from code also changes the width and saves
     * it. Progress 12 is stored as the string "12".
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.docView.setPaintStrockWidth(progress);
        PdfUtils.putUserInfo("fontsize", progress + "");
    }
}
