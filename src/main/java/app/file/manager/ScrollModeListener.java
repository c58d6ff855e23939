/*
 * Switches the reader between horizontal and vertical page scrolling from a radio group. The
 * choice is saved as "true" or "false" under "HScroll" in user_info.
 */
package app.file.manager;

import android.widget.RadioGroup;

import com.artifex.mupdfdemo.MuPDFReaderView;

import free.pdf.reader.viewer.converter.pdftool.R;

public final class ScrollModeListener implements RadioGroup.OnCheckedChangeListener {
    public final MuPDFReaderView readerView;

    public ScrollModeListener(MuPDFReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only these two radio ids do anything; any other id leaves both the view and the stored
        // setting unchanged.
        if (checkedId == R.id.ev) {
            readerView.setHorizontalScrolling(true);
            PdfUtils.putUserInfo("HScroll", "true");
        } else if (checkedId == R.id.ew) {
            readerView.setHorizontalScrolling(false);
            PdfUtils.putUserInfo("HScroll", "false");
        }
    }
}
