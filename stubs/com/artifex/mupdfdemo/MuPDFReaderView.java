// Stand-in for MuPDF's MuPDFReaderView: shows one page at a time as a plain page of the page's
// proportions, fitted to the view (drawing the page content is the renderer's work). A tap selects
// the annotation under it and reports onHit and onTapMainDocArea, a fling moves one page in the
// scroll direction, in Drawing mode a finger draws ink in the ink colour and width, and in
// Selecting mode a drag selects words.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;

import java.util.ArrayList;
import java.util.List;

public class MuPDFReaderView extends ViewGroup {
    public enum Mode { Viewing, Selecting, Drawing }

    public final MuPDFCore core;
    public final PageView pageView;
    public MuPDFReaderViewListener listener;
    public Mode mode = Mode.Viewing;
    public boolean horizontalScrolling;
    public int current;
    public int inkColor = Color.RED;
    public float inkWidth = 5;
    /**
     * Nothing in this stub changes scale, as it has no pinch zoom, which MuPDF's reader view has,
     * so the page keeps its fitted size.
     */
    public float scale = 1;
    private final GestureDetector gestures;

    public MuPDFReaderView(Context context, MuPDFCore core) {
        super(context);
        this.core = core;
        setBackgroundColor(Color.GRAY);
        pageView = new PageView(context);
        addView(pageView);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onHit(pageView.passClickEvent(e.getX() - pageView.getLeft(), e.getY() - pageView.getTop()));
                    listener.onTapMainDocArea();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (listener != null) {
                    listener.onDocMotion();
                }
                setDisplayedViewIndex(current + ((horizontalScrolling ? vx : vy) < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setListener(MuPDFReaderViewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows page i (from 0), if the document has it.
     */
    public void setDisplayedViewIndex(int i) {
        if (i < 0 || i >= core.countPages()) {
            return;
        }
        current = i;
        pageView.strokes.clear();
        pageView.paints.clear();
        pageView.inks.clear();
        pageView.selection.clear();
        pageView.deselectAnnotation();
        requestLayout();
        pageView.invalidate();
        if (listener != null) {
            listener.onMoveToChild(i);
        }
    }

    public int getDisplayedViewIndex() {
        return current;
    }

    public View getDisplayedView() {
        return pageView;
    }

    public void resetupChildren() {
        pageView.invalidate();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setHorizontalScrolling(boolean horizontal) {
        horizontalScrolling = horizontal;
    }

    /**
     * The paper colour of the page.
     */
    public void setBackGroundColor(int color) {
        pageView.setBackgroundColor(color);
    }

    public void setInkColor(int color) {
        inkColor = color;
    }

    public void setPaintStrockWidth(float width) {
        inkWidth = width;
    }

    public float getCurrentScale() {
        return scale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        PointF size = core.getPageSize(current);
        float fit = Math.min(w / size.x, h / size.y) * scale;
        pageView.measure(MeasureSpec.makeMeasureSpec((int) (size.x * fit), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (size.y * fit), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = (r - l - pageView.getMeasuredWidth()) / 2;
        int top = (b - t - pageView.getMeasuredHeight()) / 2;
        pageView.layout(left, top, left + pageView.getMeasuredWidth(), top + pageView.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.Drawing) {
            return pageView.draw(event.getX() - pageView.getLeft(), event.getY() - pageView.getTop(), event.getAction());
        }
        if (mode == Mode.Selecting) {
            return pageView.select(event.getX() - pageView.getLeft(), event.getY() - pageView.getTop(), event.getAction());
        }
        return gestures.onTouchEvent(event);
    }

    /**
     * The shown page: plain paper, the ink drawn on it and the selected words.
     */
    public class PageView extends View implements MuPDFView {
        public final List<Path> strokes = new ArrayList<>();
        public final List<Paint> paints = new ArrayList<>();
        // the points of each stroke, x and y in turn, in view pixels
        public final List<List<Float>> inks = new ArrayList<>();
        // the words of the page, and those selected, in points from the top left
        public List<RectF> words = new ArrayList<>();
        public final List<RectF> selection = new ArrayList<>();
        public final Paint selectionPaint = new Paint();
        public float startX, startY;
        // the tapped annotation: its index in the page's list and its box in points, or -1 and null
        public int selectedAnnotation = -1;
        public RectF selectedBox;

        public PageView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            selectionPaint.setColor(0x600080FF);
        }

        /**
         * Selects the words that the rectangle from the finger's first point to this one touches.
         */
        public boolean select(float x, float y, int action) {
            if (action == MotionEvent.ACTION_DOWN) {
                words = core.getWords(current);
                startX = x;
                startY = y;
            }
            // view pixels to page points
            PointF size = core.getPageSize(current);
            RectF drag = new RectF(startX, startY, x, y);
            drag.sort();
            drag.set(drag.left * size.x / getWidth(), drag.top * size.y / getHeight(), drag.right * size.x / getWidth(), drag.bottom * size.y / getHeight());
            selection.clear();
            for (RectF word : words) {
                if (RectF.intersects(word, drag)) {
                    selection.add(word);
                }
            }
            invalidate();
            return true;
        }

        public boolean draw(float x, float y, int action) {
            if (action == MotionEvent.ACTION_DOWN) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(inkColor);
                paint.setStrokeWidth(inkWidth);
                paints.add(paint);
                strokes.add(new Path());
                strokes.get(strokes.size() - 1).moveTo(x, y);
                inks.add(new ArrayList<Float>());
            } else if (!strokes.isEmpty()) {
                strokes.get(strokes.size() - 1).lineTo(x, y);
            }
            if (!inks.isEmpty()) {
                inks.get(inks.size() - 1).add(x);
                inks.get(inks.size() - 1).add(y);
            }
            invalidate();
            return true;
        }

        /**
         * Marks the selected words with a text markup annotation of the type (Highlight, Underline
         * or StrikeOut) and clears the selection; false when nothing is selected.
         */
        @Override
        public boolean markupSelection(String type) {
            if (selection.isEmpty()) {
                return false;
            }
            synchronized (core) {
                PDRectangle box = core.doc.getPage(current).getCropBox();
                float[] quads = new float[selection.size() * 8];
                RectF all = new RectF(selection.get(0));
                for (int i = 0; i < selection.size(); i++) {
                    RectF w = selection.get(i);
                    all.union(w);
                    // upper left, upper right, lower left, lower right, y from the bottom
                    float l = box.getLowerLeftX() + w.left, r = box.getLowerLeftX() + w.right;
                    float t = box.getUpperRightY() - w.top, b = box.getUpperRightY() - w.bottom;
                    System.arraycopy(new float[]{l, t, r, t, l, b, r, b}, 0, quads, i * 8, 8);
                }
                PDAnnotationTextMarkup markup = new PDAnnotationTextMarkup(type);
                markup.setQuadPoints(quads);
                markup.setRectangle(new PDRectangle(box.getLowerLeftX() + all.left, box.getUpperRightY() - all.bottom, all.width(), all.height()));
                markup.setColor(new PDColor(type.equals("Highlight") ? new float[]{1, 1, 0} : new float[]{1, 0, 0}, PDDeviceRGB.INSTANCE));
                if (!core.addAnnotation(current, markup)) {
                    return false;
                }
            }
            selection.clear();
            invalidate();
            return true;
        }

        /**
         * Adds the drawn strokes to the page as an Ink annotation of the document; false when
         * nothing is drawn.
         */
        @Override
        public boolean saveDraw() {
            if (inks.isEmpty()) {
                return false;
            }
            synchronized (core) {
                PDPage page = core.doc.getPage(current);
                PDRectangle box = page.getCropBox();
                float[][] inkList = new float[inks.size()][];
                RectF bounds = null;
                for (int i = 0; i < inks.size(); i++) {
                    inkList[i] = new float[inks.get(i).size()];
                    for (int j = 0; j < inkList[i].length; j += 2) {
                        // view pixels to page points, y from the bottom
                        inkList[i][j] = box.getLowerLeftX() + inks.get(i).get(j) * box.getWidth() / getWidth();
                        inkList[i][j + 1] = box.getUpperRightY() - inks.get(i).get(j + 1) * box.getHeight() / getHeight();
                        if (bounds == null) {
                            bounds = new RectF(inkList[i][j], inkList[i][j + 1], inkList[i][j], inkList[i][j + 1]);
                        }
                        bounds.union(inkList[i][j], inkList[i][j + 1]);
                    }
                }
                // the strokes' bounds, padded by half the line width (in points)
                float pad = inkWidth * box.getWidth() / getWidth() / 2;
                PDAnnotationMarkup ink = new PDAnnotationMarkup();
                ink.getCOSObject().setName(COSName.SUBTYPE, PDAnnotationMarkup.SUB_TYPE_INK);
                ink.setInkList(inkList);
                ink.setRectangle(new PDRectangle(bounds.left - pad, bounds.top - pad, bounds.width() + 2 * pad, bounds.height() + 2 * pad));
                ink.setColor(new PDColor(new float[]{Color.red(inkColor) / 255f, Color.green(inkColor) / 255f, Color.blue(inkColor) / 255f}, PDDeviceRGB.INSTANCE));
                if (!core.addAnnotation(current, ink)) {
                    return false;
                }
            }
            cancelDraw();
            return true;
        }

        // drops the drawn ink and the selection
        @Override
        public void cancelDraw() {
            strokes.clear();
            paints.clear();
            inks.clear();
            selection.clear();
            invalidate();
        }

        /**
         * Selects the topmost annotation under the tap (view pixels); Hit.Nothing when there is none.
         */
        public Hit passClickEvent(float x, float y) {
            deselectAnnotation();
            PointF size = core.getPageSize(current);
            List<RectF> bounds = core.getAnnotationBounds(current);
            for (int i = 0; i < bounds.size(); i++) {
                if (bounds.get(i).contains(x * size.x / getWidth(), y * size.y / getHeight())) {
                    selectedAnnotation = i;
                    selectedBox = bounds.get(i);
                }
            }
            return selectedBox == null ? Hit.Nothing : Hit.Annotation;
        }

        @Override
        public void deselectAnnotation() {
            selectedAnnotation = -1;
            selectedBox = null;
            invalidate();
        }

        // removes the selected annotation from the page through the core
        @Override
        public void deleteSelectedAnnotation() {
            if (selectedAnnotation >= 0) {
                core.deleteAnnotation(current, selectedAnnotation);
            }
            deselectAnnotation();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < strokes.size(); i++) {
                canvas.drawPath(strokes.get(i), paints.get(i));
            }
            canvas.scale(getWidth() / core.getPageSize(current).x, getHeight() / core.getPageSize(current).y);
            for (RectF word : selection) {
                canvas.drawRect(word, selectionPaint);
            }
            if (selectedBox != null) {
                canvas.drawRect(selectedBox, selectionPaint);
            }
        }
    }
}
