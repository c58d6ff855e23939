/*
 * Static helpers for PDF files, JSON conversion, preferences and toasts. Password checks rely on
 * whether PDFBox can load a file: promptPasswordIfNeeded tries an empty password and, if that
 * fails, shows a RenameDialog wired to PasswordSaveListener. Watermarking stamps the pages with
 * iText into a cache copy, which is then moved over the source. The org.json helpers convert
 * recursively in both directions, and toJson and fromJson share one lazily built Gson.
 * initPreferences must run before getPreference or putPreference, while user info lives in a
 * separate "user_info" file.
 */
package app.file.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import app.codec.hex.Hex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;
import app.message.EventMessage;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.greenrobot.eventbus.EventBus;

import pdf.reader.viewer.converter.pdftools.MyApplication;

public class PdfUtils {
    /**
     * Built on first use by toJson or fromJson and then shared. It serializes nulls, leaves HTML
     * characters unescaped and pretty-prints.
     */
    public static Gson gson;
    /**
     * Null until initPreferences runs; getPreference and putPreference dereference it directly.
     */
    public static SharedPreferences prefs;

    // Returns true when the file cannot be opened with the given password.
    public static boolean setFilePassword(File file, String pwd) {
        try {
            // Only whether loading throws matters, so the document is closed at once.
            // Main-memory-only buffering keeps PDFBox from creating temp files.
            PDDocument.load(file, pwd, null, null, MemoryUsageSetting.setupMainMemoryOnly()).close();
            return false;
        } catch (Throwable th) {
            Log.e("pdfreader_aeee", th.getMessage());
            return true;
        }
    }

    /**
     * Renders one batch of up to 21 pages: batch i starts at page i*21. PdfRenderer draws the
     * pages and PDFBox only supplies the page count. Example: i = 2 on a 50-page file starts at
     * page 42 and returns 8 bitmaps (pages 42 to 49). Any exception returns null.
     */
    public static List<Bitmap> renderPageBitmaps(File file, int i) {
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        try {
            PdfRenderer pdfRenderer;
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            if (descriptor != null) {
                pdfRenderer = new PdfRenderer(descriptor);
            } else {
                // With no renderer, the next call on it throws and the catch returns null.
                pdfRenderer = null;
            }
            PDDocument document = PDDocument.load(file, MemoryUsageSetting.setupMainMemoryOnly());
            // The parameter i is reused as the page index from here on.
            int start = i * 21;
            for (i = start; i < document.getNumberOfPages(); i++) {
                PdfRenderer.Page openPage = pdfRenderer.openPage(i);
                Bitmap createBitmap = Bitmap.createBitmap(openPage.getWidth(), openPage.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                // Opaque white, so transparent page areas come out white instead of clear.
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(createBitmap, 0.0f, 0.0f, null);
                openPage.render(createBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                arrayList.add(createBitmap);
                openPage.close();
                // Stopping at 21 bitmaps caps one call at a single batch.
                if (arrayList.size() == 21) {
                    break;
                }
            }
            // The PDFBox document closes first, then the renderer, then the descriptor the
            // renderer read from.
            document.close();
            pdfRenderer.close();
            descriptor.close();
            return arrayList;
        } catch (Exception e2) {
            Log.e("pdfreader_sss", e2.getMessage());
            return null;
        }
    }

    /**
     * obj must be an array, because for anything else getComponentType() is null and the call
     * throws. Primitive elements are boxed by Array.get and added as they are. Object elements go
     * through toJsonCompatible, so nested collections, maps and arrays are converted too.
     */
    public static Object toJsonArray(Object obj) {
        JSONArray jSONArray = new JSONArray();
        int i = 0;
        if (obj.getClass().getComponentType().isPrimitive()) {
            int length = Array.getLength(obj);
            while (i < length) {
                jSONArray.put(Array.get(obj, i));
                i++;
            }
        } else {
            Object[] objArr = (Object[]) obj;
            int length = objArr.length;
            while (i < length) {
                jSONArray.put(toJsonCompatible(objArr[i]));
                i++;
            }
        }
        return jSONArray;
    }

    /**
     * Returns true when the file opens without a password, so the caller can carry on. Otherwise
     * it shows a password dialog and returns false, and the typed password then reaches
     * PasswordSaveListener.onRename, which writes an unprotected copy to path.
     */
    public static boolean promptPasswordIfNeeded(Context context, String path) {
        File file = new File(path);
        // If an empty password opens the file, the file has no protection.
        if (!setFilePassword(file, "")) {
            return true;
        }
        RenameDialog renameDialog = new RenameDialog(context, context.getResources().getString(R.string.b6), "", context.getResources().getString(R.string.b5), context.getResources().getString(R.string.p));
        renameDialog.renameCallback = new PasswordSaveListener(file, renameDialog, path, context);
        renameDialog.cancelCallback = new DialogDismissListener(renameDialog);
        renameDialog.show();
        return false;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Nested objects and arrays become maps and lists through jsonToJava; a null input gives null.
     */
    public static HashMap<String, Object> jsonToMap(JSONObject object) {
        if (object == null) {
            return null;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String str = keys.next();
            hashMap.put(str, jsonToJava(object.opt(str)));
        }
        return hashMap;
    }

    /**
     * Recursive counterpart of jsonToMap: a JSONObject becomes a HashMap and a JSONArray becomes
     * an ArrayList. Anything else, including JSONObject.NULL, is returned unchanged.
     */
    public static Object jsonToJava(Object obj) {
        if (obj instanceof JSONObject) {
            return jsonToMap((JSONObject) obj);
        }
        if (!(obj instanceof JSONArray)) {
            return obj;
        }
        JSONArray jSONArray = (JSONArray) obj;
        if (jSONArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            arrayList.add(jsonToJava(jSONArray.opt(i)));
        }
        return arrayList;
    }

    /**
     * The runtime type of the default picks the typed getter. A null or String default reads a
     * string, and any other type returns null without reading.
     */
    public static Object getPreference(Context context, String key, Object obj) {
        if (obj != null && !(obj instanceof String)) {
            if (obj instanceof Integer) {
                return prefs.getInt(key, (Integer) obj);
            }
            if (obj instanceof Boolean) {
                return prefs.getBoolean(key, (Boolean) obj);
            }
            if (obj instanceof Float) {
                return prefs.getFloat(key, (Float) obj);
            }
            if (obj instanceof Long) {
                return prefs.getLong(key, (Long) obj);
            }
            return null;
        }
        return prefs.getString(key, (String) obj);
    }

    /**
     * Reads the "user_info" file, which is separate from prefs; a missing key gives "".
     */
    public static String getUserInfo(String key) {
        return MyApplication.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Both null and "" give "{}" without going through Gson. Serialization follows the runtime
     * class, so fields of a subclass are included.
     */
    public static String toJson(Object obj) {
        if (obj == null || obj.equals("")) {
            return new JSONObject().toString();
        }
        if (gson == null) {
            gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
        }
        StringWriter writer = new StringWriter();
        try {
            gson.toJson(obj, obj.getClass(), gson.newJsonWriter(writer));
        } catch (IOException e) {
            // Wraps the checked IOException in Gson's unchecked JsonIOException, so the method
            // declares no checked exceptions.
            throw new JsonIOException(e);
        }
        return writer.toString();
    }

    /**
     * A null input gives null without parsing, and parsing is lenient. An entirely empty string
     * gives null, malformed input throws JsonSyntaxException, and a value followed by more content
     * throws JsonIOException.
     */
    public static <T> T fromJson(String json, Type type) {
        if (gson == null) {
            gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
        }
        Object result = null;
        if (json != null) {
            JsonReader jsonReader = new JsonReader(new StringReader(json));
            // Parse leniently, then restore the reader's previous leniency
            boolean oldLenient = jsonReader.isLenient();
            boolean isEmpty = true;
            jsonReader.setLenient(true);
            try {
                // If peek hits end of input, EOFException is thrown while isEmpty is still true,
                // and the catch treats that as an empty document.
                jsonReader.peek();
                isEmpty = false;
                // An EOF after this point means the input was cut off after its first token, so it
                // is rethrown as a syntax error.
                result = gson.getAdapter(TypeToken.get(type)).read(jsonReader);
            } catch (EOFException e) {
                // An empty document yields null
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } finally {
                jsonReader.setLenient(oldLenient);
            }
            // Only a non-null result gets the trailing-content check. For example, "[1] [2]" read
            // as a list throws here because a second array follows the first.
            if (result != null) {
                try {
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // The cast is unchecked, so a mismatch with the caller's T only shows up where the result
        // is used.
        return (T) result;
    }

    public static int getScreenWidth(Context context) {
        // The width is in physical pixels, not dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Must run before any getPreference or putPreference call.
     */
    public static void initPreferences(Application app) {
        prefs = app.getSharedPreferences("lonelypluto_mupdf", Context.MODE_PRIVATE);
    }

    /**
     * Keys are turned into strings with "" + key, so a null key becomes "null" and keys with the
     * same string form overwrite each other. Values go through toJsonCompatible. A JSONException
     * on one entry is printed and that entry is skipped.
     */
    public static Object mapToJson(Map map) {
        JSONObject jSONObject = new JSONObject();
        for (Object next : map.keySet()) {
            try {
                jSONObject.put("" + next, toJsonCompatible(map.get(next)));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        return jSONObject;
    }

    /**
     * Writes synchronously with commit. A null or String value goes through putString.
     */
    public static void putPreference(String key, Object obj) {
        if (obj == null || (obj instanceof String)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, (String) obj);
            editor.commit();
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        if (obj instanceof Integer) {
            edit.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            edit.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            edit.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            edit.putLong(key, (Long) obj);
        } else {
            // Unsupported types are stored as their toString() text, so reading them back needs
            // getPreference with a String default.
            edit.putString(key, obj.toString());
        }
        edit.commit();
    }

    /**
     * Writes to the same "user_info" file getUserInfo reads, and commit finishes the write before
     * returning.
     */
    public static void putUserInfo(String key, String value) {
        SharedPreferences.Editor edit = MyApplication.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void runOnMainThread(Runnable runnable) {
        // Always posts, so even a call made on the main thread runs the runnable later rather than
        // straight away.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Stamps every page of the PDF at path with a semi-transparent, rotated gray watermark and
     * writes the result to out. Closing the stamper is what writes the output.
     */
    public static void writeWatermark(BufferedOutputStream out, String path, String watermark) throws DocumentException, IOException {
        PdfReader reader = new PdfReader(path, null);
        PdfStamper stamper = new PdfStamper(reader, out);
        int n = reader.getNumberOfPages() + 1;
        // Uses iText's STSong-Light font with UniGB-UCS2-H encoding, so Chinese watermark text can
        // be drawn.
        BaseFont bf = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", true);
        PdfGState dgs = new PdfGState();
        // j runs from 1 up to reader.getNumberOfPages(). n is one higher so the bound can be exclusive.
        for (int j = 1; j < n; j++) {
            PdfContentByte page = stamper.getOverContent(j);
            // A fill opacity of 0.2 lets the page content show through the text.
            dgs.setFillOpacity(0.2f);
            page.setGState(dgs);
            page.beginText();
            page.setColorFill(BaseColor.GRAY);
            page.setFontAndSize(bf, 80.0f);
            page.setTextMatrix(70.0f, 200.0f);
            // Text is rotated by 55 degrees, its midpoint at (300, 350)
            page.showTextAligned(PdfContentByte.ALIGN_CENTER, watermark, 300.0f, 350.0f, 55.0f);
            page.endText();
        }
        stamper.close();
    }

    /**
     * The order of tests matters. Collections are checked before arrays, and byte[] before other
     * arrays, so byte data becomes a one-element JSONArray holding its hex string
     * instead of one entry per byte. Boxed primitives and String pass through, and other java.*
     * types become toString(). Anything else, or any exception, gives null.
     */
    public static Object toJsonCompatible(Object obj) {
        // null becomes JSONObject.NULL, so it stays as an explicit JSON null inside arrays and
        // objects.
        if (obj == null) {
            return JSONObject.NULL;
        }
        if (obj instanceof JSONArray) {
            return obj;
        }
        if (obj instanceof JSONObject) {
            return obj;
        }
        if (obj.equals(JSONObject.NULL)) {
            return obj;
        }
        try {
            if (obj instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object next : (Collection) obj) {
                    array.put(toJsonCompatible(next));
                }
                return array;
            } else if (obj instanceof byte[]) {
                JSONArray array = new JSONArray();
                array.put(Hex.encodeToString((byte[]) obj));
                return array;
            } else if (obj.getClass().isArray()) {
                return toJsonArray(obj);
            } else {
                if (obj instanceof Map) {
                    return mapToJson((Map) obj);
                }
                if ((obj instanceof Boolean) || (obj instanceof Character) || (obj instanceof Double) || (obj instanceof Float) || (obj instanceof Integer) || (obj instanceof Long) || (obj instanceof Short) || (obj instanceof Byte) || (obj instanceof String)) {
                    return obj;
                }
                // Types such as java.util.Date or java.math.BigDecimal reach this test and come
                // out as their string form.
                if (obj.getClass().getPackage().getName().startsWith("java.")) {
                    return obj.toString();
                }
                return null;
            }
        } catch (Exception e2) {
            return null;
        }
    }

    public static void showToast(Context context, int msgId) {
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastMessage(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Index 0 of infos is the file name and index 4 is its full path, and text is the watermark.
     * Success posts EventMessage 10 "ok" on the EventBus; an exception shows a toast and logs it
     * instead.
     */
    public static void exportWatermarkedPdf(Context context, List<String> infos, String text) {
        String name = infos.get(0);
        try {
            // Writes into a cache copy first, then replaces the original
            final String tmpFile = MyApplication.getContext().getExternalCacheDir() + File.separator + "water_" + name;
            // try-with-resources flushes and closes the temp file before it is moved.
            try (BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile))) {
                PdfUtils.writeWatermark(os, infos.get(4), text);
            }
            // The original is replaced only if deleting it succeeds; otherwise it stays as it was
            // and the watermarked copy remains in the cache. The event below is posted either way.
            if (FileUtils.deleteFile(infos.get(4))) {
                FileUtils.moveFile(tmpFile, infos.get(4));
            }
            EventBus.getDefault().post(new EventMessage(10, "ok", null));
        } catch (Exception e2) {
            showToast(MyApplication.context, R.string.gp);
            Log.e("pdfreader_w", e2.getMessage());
        }
    }
}
