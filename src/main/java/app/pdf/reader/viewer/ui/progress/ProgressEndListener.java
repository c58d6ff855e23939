/*
 * Chains the end of the progress bar's fill animation to a fade-out. When the animator finishes,
 * the bar fades from opaque to transparent. A WebHideAnimationListener bound to the bar's
 * WebActivity takes over when the fade completes.
 */
package app.pdf.reader.viewer.ui.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AlphaAnimation;

import app.ui.listeners.WebHideAnimationListener;
import pdf.reader.viewer.converter.pdftools.activity.WebActivity;
import pdf.reader.viewer.converter.pdftools.views.HProgressBarLoading;

/**
 * Once the bar is full, fades it out; WebHideAnimationListener hides it when the fade ends.
 */
public class ProgressEndListener extends AnimatorListenerAdapter {
    public final HProgressBarLoading progressBar;
    public final HProgressBarLoading.OnEndListener endListener;

    public ProgressEndListener(HProgressBarLoading progressBar, HProgressBarLoading.OnEndListener endListener) {
        this.progressBar = progressBar;
        this.endListener = endListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Goes from full opacity to fully transparent over 300 ms.
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(300L);
        // The bar only lives in WebActivity's layout
        fade.setAnimationListener(new WebHideAnimationListener((WebActivity) progressBar.getContext()));
        progressBar.startAnimation(fade);
    }
}
