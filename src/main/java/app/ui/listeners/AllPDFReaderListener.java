/*
 * Reacts to page moves, taps, motion and hits in the document view by updating the activity's page
 * label, page slider, button visibility and top-bar mode. All the state it reads and writes lives
 * on the activity. onHit keeps topBarMode and the switcher's displayed child in step by using the
 * mode's ordinal as the child index.
 */
package app.ui.listeners;

import com.artifex.mupdfdemo.Hit;
import com.artifex.mupdfdemo.MuPDFReaderViewListener;
import com.artifex.mupdfdemo.MuPDFView;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class AllPDFReaderListener implements MuPDFReaderViewListener {
    public final AllPDFActivity activity;

    public AllPDFReaderListener(AllPDFActivity activity) {
        this.activity = activity;
    }

    public void onMoveToChild(int i) {
        // Nothing is updated until a document core exists.
        if (this.activity.core != null) {
            // i counts from 0 but the label counts from 1, and the slider spans (count - 1) steps.
            // With 5 pages, a step of 10 and i = 2, the label reads 3 / 5, the max is 40 and the
            // progress is 20.
            this.activity.pageNumberView.setText(String.format("%d / %d", i + 1, this.activity.core.countPages()));
            this.activity.pageSlider.setMax((this.activity.core.countPages() - 1) * this.activity.pageSliderStep);
            this.activity.pageSlider.setProgress(this.activity.pageSliderStep * i);
        }
    }

    public void onTapMainDocArea() {
        // A tap shows hidden buttons but hides them only in Main mode, so the bars stay up in the
        // other modes.
        if (!this.activity.buttonsVisible) {
            AllPDFActivity.showButtons(this.activity);
        } else if (this.activity.topBarMode == AllPDFActivity.TopBarMode.Main) {
            AllPDFActivity.hideButtons(this.activity);
        }
    }

    public void onDocMotion() {
        AllPDFActivity.hideButtons(this.activity);
    }

    public void onHit(Hit item) {
        // mode 2 selects a hit annotation; mode 3 goes back to annotation mode
        int ordinal = this.activity.topBarMode.ordinal();
        if (ordinal != 2) {
            if (ordinal == 3) {
                this.activity.topBarMode = AllPDFActivity.TopBarMode.Annot;
                this.activity.topBarSwitcher.setDisplayedChild(this.activity.topBarMode.ordinal());
            }
            MuPDFView muPDFView = (MuPDFView) this.activity.docView.getDisplayedView();
            if (muPDFView != null) {
                muPDFView.deselectAnnotation();
            }
        } else if (item == Hit.Annotation) {
            AllPDFActivity.showButtons(this.activity);
            this.activity.topBarMode = AllPDFActivity.TopBarMode.Delete;
            this.activity.topBarSwitcher.setDisplayedChild(this.activity.topBarMode.ordinal());
        }
    }
}
