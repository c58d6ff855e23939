/*
 * Makes the top bar switcher of the MoreSetActivity screen visible when its show animation starts,
 * so it can be seen while it moves in. The end and repeat events do nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

public class MoreSetShowAnimationListener implements Animation.AnimationListener {
    public final MoreSetActivity activity;

    public MoreSetShowAnimationListener(MoreSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
        activity.topBarSwitcher.setVisibility(View.VISIBLE);
    }
}
