/*
 * Ends the top bar's slide-out by making the bar invisible. A view animation does not move the
 * view itself, so without this the bar would show again in place when the animation finishes.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class PDFEditorAnimationListener implements Animation.AnimationListener {
    public final PDFEditorActivity activity;

    public PDFEditorAnimationListener(PDFEditorActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.topBarSwitcher.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
