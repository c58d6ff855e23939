/*
 * Turns slider progress into a page index that is rounded to the nearest step. Dragging only
 * updates the page label; the document jumps to the page when the finger is lifted.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

public class MoreSetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MoreSetActivity activity;

    public MoreSetSeekBarListener(MoreSetActivity activity) {
        this.activity = activity;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.updatePageNumber((this.activity.pageSliderStep / 2 + progress) / this.activity.pageSliderStep);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // With a step of 20, progress 49 gives (49 + 10) / 20 = 2 and progress 50 gives 3.
        this.activity.docView.setDisplayedViewIndex((seekBar.getProgress() + this.activity.pageSliderStep / 2) / this.activity.pageSliderStep);
    }
}
