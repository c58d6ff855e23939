/*
 * Show counterpart of the bottom-bar hide listener: the bar is made visible at the start, because
 * an invisible view would not draw the animation, and the page indicator comes back only after the
 * animation ends.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

public class BottomBarShowAnimListener implements Animation.AnimationListener {

    public final MuPDFActivity activity;

    public BottomBarShowAnimListener(MuPDFActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        activity.pageIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

        activity.bottomBar.setVisibility(View.VISIBLE);
    }
}
