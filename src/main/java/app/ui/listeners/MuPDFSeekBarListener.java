/*
 * Turns seek bar progress into a page index by rounded division by sliderResolution. Dragging only
 * updates the shown page number; releasing moves the reader view to that page.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

public class MuPDFSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final MuPDFActivity activity;

    public MuPDFSeekBarListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adding half the resolution rounds to nearest: with resolution 10, progress 14 gives 1
        // and 15 gives 2; a resolution of 0 would throw ArithmeticException.
        activity.updatePageNumber((progress + activity.sliderResolution / 2) / activity.sliderResolution);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The reader view is moved only here, on release, using the same rounding.
        activity.readerView.setDisplayedViewIndex((seekBar.getProgress() + activity.sliderResolution / 2) / activity.sliderResolution);
    }
}
