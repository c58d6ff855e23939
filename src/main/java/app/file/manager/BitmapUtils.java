/*
 * Builds and saves bitmaps. Text at 100 px, rectangles or ovals, and blank canvases are all
 * ARGB_8888, so pixels that are never drawn stay transparent. cropBitmap trims those transparent
 * margins, rotateBitmap turns a bitmap and recycles its input, and saveAsJpeg or saveAsPng writes
 * one to a path. Only the JPEG path then asks the media scanner to index the file, by a broadcast
 * sent with the application context.
 */
package app.file.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.MyApplication;
import pdf.reader.viewer.converter.pdftools.entry.Photos;

public class BitmapUtils {

    public static List<Photos> photoList = new ArrayList<>();

    /**
     * Returns null for null or empty text; otherwise draws it in the given hex color on a bitmap
     * sized from the measured text bounds. color must not be null, since it is logged and compared
     * with equals before any check.
     */
    public static Bitmap createTextBitmap(String addText, String color) {
        Log.e("pdfreader_color",color);
        if (TextUtils.isEmpty(addText)) {
            return null;
        }
        // An empty color falls back to black; any other value goes to Color.parseColor, which
        // throws on a string it cannot parse.
        if(color.equals(""))
        {
           color="#000000" ;
        }
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor(color));
        textPaint.setTextSize(100f);
        textPaint.setDither(true);//防抖动
        textPaint.setFilterBitmap(true);//对位图进行滤波处理
        //根据设置的字体大小和内容长度测算需要的空间
        Rect textBounds = new Rect();
        textPaint.getTextBounds(addText, 0, addText.length(), textBounds);
        // The measured bounds are tight around the glyph ink, while drawing starts at x 0 from a
        // baseline set by the font's top metric, so 20 px of width and 40 px of height are added;
        // e.g. bounds of 300x70 give a 320x110 bitmap.
        int textWidth = textBounds.width() + 20;
        int textHeight = textBounds.height() + 40;

        Bitmap textBitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(textBitmap);
        float x = 0;
        // The top metric is negative, so negating it puts the baseline low enough that the tallest
        // possible ascent starts at the bitmap's top edge and is not clipped.
        float y = -textPaint.getFontMetrics().top;
        canvas.drawText(addText, x, y, textPaint);
        return textBitmap;
    }


    /**
     * 新建一个空的bitmap图片
     */
    public static Bitmap createBlankBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        return bitmap;
    }

    /**
     * type 1 draws a rectangle and any other value an oval; mode 1 draws a 10 px outline and any
     * other value a filled shape. color goes straight to Color.parseColor, so an empty or
     * unparsable string throws here.
     */
    public static Bitmap createShapeBitmap(int type, int mode, String color, int width, int height) {
        Bitmap shapeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas shapeCanvas = new Canvas(shapeBitmap);
        Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setColor(Color.parseColor(color));
        shapePaint.setDither(true);//防抖动
        shapePaint.setFilterBitmap(true);//对位图进行滤波处理
        float lineWidth = 10;
        shapePaint.setStrokeWidth(lineWidth);
        //画笔模式
        if (mode == 1) {//描边模式
            shapePaint.setStyle(Paint.Style.STROKE);
            shapePaint.setStrokeWidth(lineWidth);
        } else {//实体
            shapePaint.setStyle(Paint.Style.FILL);
            shapePaint.setStrokeWidth(0);
        }
        float offset = 0;
        // The shape is inset 5 px on every side, half the 10 px stroke, so an outline centered on
        // the rect edge reaches the bitmap border without being cut; e.g. 200x100 gives the rect
        // (5,5) to (195,95).
        RectF rect = new RectF(5, 5, width - 5 + offset, height - 5 + offset);
        if (type == 1) {//矩形
            shapeCanvas.drawRect(rect, shapePaint);
        } else {//椭圆
            shapeCanvas.drawOval(rect, shapePaint);
        }
        return shapeBitmap;
    }


    /**
     * Scans inward from each side one full row or column at a time, counting lines whose pixels
     * are all 0 (fully transparent) and stopping at the first line with any other value; the
     * result is a copy of the box that remains. E.g. a 100x50 bitmap with ink only in columns 10
     * to 89 and rows 5 to 44 gives top 5, left 10, right 10 and bottom 5, so an 80x40 crop at
     * (10,5). A bitmap with no nonzero pixel yields a negative size, and createBitmap throws.
     */
    public static Bitmap cropBitmap(Bitmap bitmap) {
        int top = 0;
        for (int i = 0; i < bitmap.getHeight(); i++) {
            boolean color = false;
            for (int j = 0; j < bitmap.getWidth(); j++) {
                if (bitmap.getPixel(j, i) != 0) {
                    color = true;
                    break;
                }
            }
            if (color) {
                break;
            }
            top++;
        }
        int left = 0;
        for (int j = 0; j < bitmap.getWidth(); j++) {
            boolean color = false;
            for (int i = 0; i < bitmap.getHeight(); i++) {
                if (bitmap.getPixel(j, i) != 0) {
                    color = true;
                    break;
                }
            }
            if (color) {
                break;
            }
            left++;
        }
        int right = 0;
        for (int j = bitmap.getWidth() - 1; j >= 0; j--) {
            boolean color = false;
            for (int i = 0; i < bitmap.getHeight(); i++) {
                if (bitmap.getPixel(j, i) != 0) {
                    color = true;
                    break;
                }
            }
            if (color) {
                break;
            }
            right++;
        }
        int bottom = 0;
        for (int i = bitmap.getHeight() - 1; i >= 0; i--) {
            boolean color = false;
            for (int j = 0; j < bitmap.getWidth(); j++) {
                if (bitmap.getPixel(j, i) != 0) {
                    color = true;
                    break;
                }
            }
            if (color) {
                break;
            }
            bottom++;
        }
        return Bitmap.createBitmap(bitmap, left, top, (bitmap.getWidth() - left) - right, (bitmap.getHeight() - bottom) - top);
    }



    /**
     * Rotates by z degrees; createBitmap sizes the result to the rotated bounds, so 90 turns a
     * 200x100 bitmap into 100x200. The input is recycled unless createBitmap returned that same
     * object, so callers must use only the returned bitmap afterward. Null input returns null.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float z) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(z);
        Bitmap targetBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        if (!targetBitmap.equals(bitmap)) {
            bitmap.recycle();
        }
        return targetBitmap;
    }




    /**
     * Replaces any existing file at fileName with a quality-100 JPEG, then asks the media scanner
     * to index it. If compress returns false, no scan is sent; open and write errors are only
     * printed, so callers get no sign of failure.
     */
    public static void saveAsJpeg(Bitmap bitmap, String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                // try-with-resources would also close fos; closing here first means the file is
                // complete before the scanner broadcast goes out.
                fos.close();
                scanMediaFile(file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Works like saveAsJpeg but writes lossless PNG, which keeps transparency, and sends no media
     * scan.
     */
    public static void saveAsPng(Bitmap bitmap, String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ee) {
            ee.printStackTrace();
        }
    }

    public static void scanMediaFile(File file) {
        Uri data = Uri.fromFile(file);
        Context context = MyApplication.getContext();
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
    }
}
