/*
 * Makes the top bar visible as soon as its show animation starts, since an invisible view would
 * not draw the animation; the end and repeat callbacks do nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

public class ToolbarShowAnimListener implements Animation.AnimationListener {

    public final MuPDFActivity activity;

    public ToolbarShowAnimListener(MuPDFActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

        activity.topBar.setVisibility(View.VISIBLE);
    }
}
