/*
 * Hides the page controls around a hide animation. The page number label disappears as soon as the
 * animation starts. The page slider is hidden only after the animation ends, so it stays on screen
 * while it animates out. Repeat events do nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

public class MoreSetProgressAnimationListener implements Animation.AnimationListener {
    public final MoreSetActivity activity;

    public MoreSetProgressAnimationListener(MoreSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        activity.pageSlider.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
        activity.pageNumberView.setVisibility(View.INVISIBLE);
    }
}
