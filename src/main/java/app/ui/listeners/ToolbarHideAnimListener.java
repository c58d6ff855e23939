/*
 * Hides the top bar when its hide animation ends. Setting it invisible only at the end keeps it
 * drawn while the animation runs, and INVISIBLE keeps its layout space.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import pdf.reader.viewer.converter.pdftools.activity.MuPDFActivity;

public class ToolbarHideAnimListener implements Animation.AnimationListener {

    public final MuPDFActivity activity;

    public ToolbarHideAnimListener(MuPDFActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        activity.topBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
