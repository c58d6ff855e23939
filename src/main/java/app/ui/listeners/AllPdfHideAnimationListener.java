/*
 * Hides the top bar switcher of the document list screen once its hide animation finishes. The
 * start and repeat events do nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class AllPdfHideAnimationListener implements Animation.AnimationListener {
    public final AllPDFActivity activity;

    public AllPdfHideAnimationListener(AllPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the content below
        // does not shift.
        activity.topBarSwitcher.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }
}
