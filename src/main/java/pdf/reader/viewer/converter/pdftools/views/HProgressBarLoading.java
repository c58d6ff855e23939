/*
 * Draws a filled rectangle from the left edge across currentProgress percent of the width, in the
 * colour set on paint.
 */
package pdf.reader.viewer.converter.pdftools.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin horizontal bar that fills from the left up to currentProgress (0..100).
 */
public class HProgressBarLoading extends View {
    public int currentProgress;
    public final Paint paint = new Paint();

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFD32F2F);
    }

    public void setNormalProgress(int progress) {
        currentProgress = progress;
        // invalidate makes onDraw run again with the new value.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps the fraction: a 300 px view at 25 fills 75 px, and 0 draws nothing.
        canvas.drawRect(0, 0, getWidth() * currentProgress / 100f, getHeight(), paint);
    }

    /**
     * Passed along with the end of the progress animation.
     */
    public interface OnEndListener {
    }
}
