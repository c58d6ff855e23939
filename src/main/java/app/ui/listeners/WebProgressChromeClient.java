/*
 * Drives the activity's loading bar from WebView progress. Values below 80 are shown as they come.
 * At 80 or above, one linear animation is started that carries the bar to 100 over three seconds,
 * and the activity's progressFinished flag makes sure it starts only once.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.pdf.reader.viewer.ui.progress.ProgressEndListener;
import app.pdf.reader.viewer.ui.progress.ProgressUpdateListener;
import pdf.reader.viewer.converter.pdftools.activity.WebActivity;
import pdf.reader.viewer.converter.pdftools.views.HProgressBarLoading;

public class WebProgressChromeClient extends WebChromeClient {
    public final WebActivity activity;

    public WebProgressChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // 4 is View.INVISIBLE, so a hidden bar is shown again as soon as progress arrives.
        if (4 == this.activity.progressBar.getVisibility()) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
        if (newProgress < 80) {
            this.activity.progressBar.setNormalProgress(newProgress);
            return;
        }
        // Once the flag is set, later reports of 80 or more are ignored.
        if (!this.activity.progressFinished) {
            HProgressBarLoading progressBar = this.activity.progressBar;
            HProgressBarLoading.OnEndListener endListener = new HProgressBarLoading.OnEndListener() {};
            // A bar left at 100 restarts from 0. Otherwise it continues from where it is; for
            // example, current 60 animates from 60 to 100.
            if (progressBar.currentProgress == 100) {
                progressBar.currentProgress = 0;
            }
            // animate the rest of the way to 100 over three seconds
            ValueAnimator animator = ValueAnimator.ofInt(progressBar.currentProgress, 100);
            animator.setDuration(3000L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ProgressUpdateListener(progressBar));
            animator.start();
            // The end listener gets an OnEndListener with no overridden methods.
            animator.addListener(new ProgressEndListener(progressBar, endListener));
            this.activity.progressFinished = true;
        }
    }
}
