package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

/**
 * The page counter hides when the animation starts and the page slider only when it ends. Repeats
 * change nothing.
 */
public class AllPdfAnimationListener implements Animation.AnimationListener {
    public final AllPDFActivity activity;

    public AllPdfAnimationListener(AllPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.pageNumberView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.pageSlider.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
