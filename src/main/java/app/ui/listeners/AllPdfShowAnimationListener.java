/*
 * Makes the top bar switcher of the document list screen visible as soon as its show animation
 * starts, so the bar can be seen while it slides in. The end and repeat events do nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class AllPdfShowAnimationListener implements Animation.AnimationListener {
    public final AllPDFActivity activity;

    public AllPdfShowAnimationListener(AllPDFActivity activity) {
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
