/*
 * Finishes hiding the bottom bar. The page number is hidden as soon as the slide starts. When the
 * slide ends, the bar becomes invisible, the activity is told the bars are hidden, and the three
 * panels are collapsed.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class PDFEditorHideAnimationListener implements Animation.AnimationListener {
    public final PDFEditorActivity activity;

    public PDFEditorHideAnimationListener(PDFEditorActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
        activity.pageNumberView.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.bottomBar.setVisibility(View.INVISIBLE);
        this.activity.onBarsHidden();
        // GONE rather than INVISIBLE also gives up the panels' layout space.
        this.activity.optionsPanel.setVisibility(View.GONE);
        this.activity.toolPanel.setVisibility(View.GONE);
        this.activity.colorPanel.setVisibility(View.GONE);
    }
}
