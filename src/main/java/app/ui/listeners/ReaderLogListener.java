/*
 * Reader-view listener that only writes debug log lines, under the base activity's tag, for taps,
 * document motion and hits. Page changes are ignored, and the activity passed to the constructor
 * is not kept.
 */
package app.ui.listeners;

import android.util.Log;

import com.artifex.mupdfdemo.Hit;
import com.artifex.mupdfdemo.MuPDFReaderViewListener;

import pdf.reader.viewer.converter.pdftools.activity.BasePDFActivity;

public class ReaderLogListener implements MuPDFReaderViewListener {

    public ReaderLogListener(BasePDFActivity basePDFActivity)
    {

    }

    @Override
    public void onMoveToChild(int position) {

    }

    @Override
    public void onTapMainDocArea() {
        Log.d(BasePDFActivity.TAG, "onTapMainDocArea: ");
    }

    @Override
    public void onDocMotion() {
        Log.d(BasePDFActivity.TAG, "onDocMotion: ");
    }

    @Override
    public void onHit(Hit item) {
        Log.d(BasePDFActivity.TAG, "onHit: " + item);
    }
}
