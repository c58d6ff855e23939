/*
 * Connects reader view events to MuPDFActivity. Page moves refresh the page label and seek bar,
 * taps and motion show or hide the bars, and hits can switch the top bar mode. A mode change
 * writes topBarMode and the switcher child together, using the enum ordinal as the child index.
 */
package app.ui.listeners;

import com.artifex.mupdfdemo.Hit;
import com.artifex.mupdfdemo.MuPDFReaderViewListener;
import com.artifex.mupdfdemo.MuPDFView;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

public class MuPdfReaderListener implements MuPDFReaderViewListener {
    public final MuPDFActivity activity;

    public MuPdfReaderListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoveToChild(int i) {
        // With no core there is no page count, so the label and seek bar stay as they are.
        if (activity.core == null) {
            return;
        }
        // The label uses 1-based numbers: index 0 of 12 pages reads "1 / 12".
        activity.pageNumberText.setText(String.format("%d / %d", i + 1, activity.core.countPages()));
        // Each page spans sliderResolution units. With 10 pages and 100 per page, max is 900 and
        // index 3 sets 300.
        activity.pageSeekBar.setMax((activity.core.countPages() - 1) * activity.sliderResolution);
        activity.pageSeekBar.setProgress(i * activity.sliderResolution);
    }

    @Override
    public void onTapMainDocArea() {
        // A tap always shows hidden bars. Visible bars hide only in Main mode, so in any other
        // mode a tap leaves them shown.
        if (!activity.barsVisible) {
            MuPDFActivity.showBars(activity);
        } else if (activity.topBarMode == MuPDFActivity.TopBarMode.Main) {
            MuPDFActivity.hideBars(activity);
        }
    }

    @Override
    public void onDocMotion() {
        MuPDFActivity.hideBars(activity);
    }

    @Override
    public void onHit(Hit item) {
        // Top bar modes are matched by their position in TopBarMode
        switch (activity.topBarMode.ordinal()) {
            // At position 2, only an annotation hit shows the bars and moves to Delete mode. Every
            // hit in this mode returns early and skips the deselect below.
            case 2:
                if (item == Hit.Annotation) {
                    MuPDFActivity.showBars(activity);
                    activity.topBarMode = MuPDFActivity.TopBarMode.Delete;
                    activity.topBarSwitcher.setDisplayedChild(MuPDFActivity.TopBarMode.Delete.ordinal());
                }
                return;
            // At position 3 the mode goes back to Annot, then control falls through to deselect
            // the annotation on the shown page.
            case 3:
                activity.topBarMode = MuPDFActivity.TopBarMode.Annot;
                activity.topBarSwitcher.setDisplayedChild(MuPDFActivity.TopBarMode.Annot.ordinal());
                break;
            default:
                break;
        }
        // The displayed view may be null; deselection is then skipped.
        MuPDFView pageView = (MuPDFView) activity.readerView.getDisplayedView();
        if (pageView != null) pageView.deselectAnnotation();
    }
}
