/*
 * Keeps the drawing in its own bitmap: onSizeChanged creates the bitmap with a canvas,
 * onTouchEvent draws lines into it, and onDraw copies it to the screen.
 */
package pdf.reader.viewer.converter.pdftools.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The signature pad: a finger draws strokes in the chosen colour on a transparent bitmap, which
 * SignCanvasActivity crops and saves.
 */
public class SignCanvasView extends View {
    /**
     * Exists only after the first size change, so clear and touches need the view to have been
     * sized; a later resize replaces it with a blank bitmap.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX;
    public float lastY;

    public SignCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#272727"));
    }

    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it can't read; strokes
        // already drawn keep their colour.
        paint.setColor(Color.parseColor(color));
    }

    public void clear() {
        bitmap.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        viewCanvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch down starts a stroke (a dot), each move draws on from the last point
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        // On a down event both ends are the same point, and the round cap turns that zero-length
        // line into a dot.
        canvas.drawLine(lastX, lastY, event.getX(), event.getY(), paint);
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
