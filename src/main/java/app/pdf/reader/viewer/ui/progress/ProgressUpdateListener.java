/*
 * Feeds each frame of an integer progress animation into the bar, so the bar follows the animator
 * smoothly.
 */
package app.pdf.reader.viewer.ui.progress;

import android.animation.ValueAnimator;

import pdf.reader.viewer.converter.pdftools.views.HProgressBarLoading;

/**
 * Moves the bar to each value of the progress animation.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HProgressBarLoading progressBar;

    public ProgressUpdateListener(HProgressBarLoading progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an int-valued animator, such as ValueAnimator.ofInt; a float animator
        // would throw a ClassCastException here.
        progressBar.setNormalProgress((Integer) animation.getAnimatedValue());
    }
}
