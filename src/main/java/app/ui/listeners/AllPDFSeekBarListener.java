/*
 * Maps slider progress to a page index, rounding to the nearest step. The page label follows the
 * slider while it is dragged, and the displayed page changes only when the drag ends.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class AllPDFSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AllPDFActivity activity;

    public AllPDFSeekBarListener(AllPDFActivity activity) {
        this.activity = activity;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With a step of 10, progress 24 gives (5 + 24) / 10 = 2 and progress 25 gives 3.
        this.activity.updatePageNumber((this.activity.pageSliderStep / 2 + progress) / this.activity.pageSliderStep);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.docView.setDisplayedViewIndex((seekBar.getProgress() + this.activity.pageSliderStep / 2) / this.activity.pageSliderStep);
    }
}
