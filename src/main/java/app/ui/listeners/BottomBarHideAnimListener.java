/*
 * Drives the bottom bar's hide animation from its callbacks: the page indicator is hidden as soon
 * as the animation starts, but the bar itself is made invisible only once it ends, so it stays
 * drawn while the animation runs.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

public class BottomBarHideAnimListener implements Animation.AnimationListener {

    public final MuPDFActivity activity;

    public BottomBarHideAnimListener(MuPDFActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        activity.bottomBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

        activity.pageIndicator.setVisibility(View.INVISIBLE);
    }
}
