/*
 * Brings back the page controls around a toolbar animation. The page slider becomes visible when
 * the animation starts, so it can be seen while it animates in, and the page number label appears
 * only when the animation ends.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class AllPdfToolbarAnimationListener implements Animation.AnimationListener {
    public final AllPDFActivity activity;

    public AllPdfToolbarAnimationListener(AllPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        activity.pageNumberView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
        activity.pageSlider.setVisibility(View.VISIBLE);
    }
}
