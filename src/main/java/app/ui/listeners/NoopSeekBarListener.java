/*
 * A seek bar listener whose every callback does nothing, so slider changes are ignored. The editor
 * activity passed to the constructor is not stored.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class NoopSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public NoopSeekBarListener(PDFEditorActivity activity) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
