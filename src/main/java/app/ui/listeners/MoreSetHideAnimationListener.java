/*
 * Hides the top bar switcher of the MoreSetActivity screen when its hide animation ends. INVISIBLE
 * keeps the bar's space in the layout. The start and repeat events do nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

public class MoreSetHideAnimationListener implements Animation.AnimationListener {
    public final MoreSetActivity activity;

    public MoreSetHideAnimationListener(MoreSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        activity.topBarSwitcher.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }
}
