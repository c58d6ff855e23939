/*
 * Hides the web screen's top bar when its hide animation ends, and INVISIBLE keeps its space in
 * the layout so the content does not jump. The start and repeat events do nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.WebActivity;

public class WebHideAnimationListener implements Animation.AnimationListener {
    public final WebActivity activity;

    public WebHideAnimationListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        activity.topBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }
}
