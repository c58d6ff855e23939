/*
 * Reacts to events from the document view of the MoreSetActivity screen. A page change updates the
 * "n / total" label and the slider. Taps and document motion show or hide the activity's buttons.
 * Annotation hits move the top bar between its Annot and Delete modes, and the switcher child is
 * picked by the mode's ordinal.
 */
package app.ui.listeners;

import com.artifex.mupdfdemo.Hit;
import com.artifex.mupdfdemo.MuPDFReaderViewListener;
import com.artifex.mupdfdemo.MuPDFView;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

public class MoreSetViewListener implements MuPDFReaderViewListener {
    public final MoreSetActivity activity;

    public MoreSetViewListener(MoreSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoveToChild(int pageNumber) {
        // Without a core there is no page count, so a page change with no open document is
        // ignored.
        if (activity.core == null)
            return;
        // pageNumber is zero based, so the first page of 12 reads "1 / 12".
        activity.pageNumberView
                .setText(String.format("%d / %d", pageNumber + 1,
                        activity.core.countPages()));
        // Progress is page times pageSliderStep, so the last page lands exactly on the max. With 10
        // pages and res 5, the max is 45 and page 9 gives 45.
        activity.pageSlider.setMax((activity.core.countPages() - 1)
                * activity.pageSliderStep);
        activity.pageSlider
                .setProgress(pageNumber * activity.pageSliderStep);
    }

    @Override
    public void onTapMainDocArea() {
        // A tap always shows hidden buttons, but visible buttons are hidden only in Main mode, so
        // a tap while annotating or deleting keeps the bar on screen.
        if (!activity.buttonsVisible) {
            MoreSetActivity.showButtons(activity);
        } else {
            if (activity.topBarMode == MoreSetActivity.TopBarMode.Main)
                MoreSetActivity.hideButtons(activity);
        }
    }

    @Override
    public void onDocMotion() {
        // Any motion of the document hides the buttons, whatever the mode.
        MoreSetActivity.hideButtons(activity);
    }

    @Override
    public void onHit(Hit item) {
        switch (activity.topBarMode) {
            case Annot:
                // In Annot mode only a hit on an annotation switches to Delete mode; other hits
                // change nothing and skip the deselect below.
                if (item == Hit.Annotation) {
                    MoreSetActivity.showButtons(activity);
                    activity.topBarMode = MoreSetActivity.TopBarMode.Delete;
                    // This relies on the switcher's children being in the same order as the
                    // TopBarMode constants.
                    activity.topBarSwitcher.setDisplayedChild(activity.topBarMode.ordinal());
                }
                break;
            case Delete:
                // Any hit while in Delete mode returns to Annot mode, then falls through to clear
                // the selection.
                activity.topBarMode = MoreSetActivity.TopBarMode.Annot;
                activity.topBarSwitcher.setDisplayedChild(activity.topBarMode.ordinal());
                // fall through
            default:
                // Not in annotation editing mode, but the pageview will
                // still select and highlight hit annotations, so
                // deselect just in case.
                MuPDFView pageView = (MuPDFView) activity.docView.getDisplayedView();
                // No page view may be displayed yet, in which case there is nothing to deselect.
                if (pageView != null)
                    pageView.deselectAnnotation();
                break;
        }
    }
}
