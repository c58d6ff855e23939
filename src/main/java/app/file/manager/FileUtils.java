/*
 * Static file helpers shared by the file lists. Dates go to and from one fixed text pattern. Sizes
 * are shown as KB or M. A move tries a rename and falls back to copy plus delete. A recursive
 * directory walk collects every file with a given suffix and upserts one file_details row per hit
 * through DatabaseHelper. A picked Uri is turned into a readable file path, copying the content
 * into the cache folder when the provider exposes no path.
 */
package app.file.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.database.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * File helpers of the lists: dates as shown in the rows, sizes, delete and move, and the device scan
 * that fills file_details.
 */
public class FileUtils {
    /**
     * formatDate and dateToMillis share this pattern, so text made by one parses in the other; it
     * keeps whole seconds, so parsed millis always end in 000.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // Number of files the running scan has found; reset before each scan
    public static int index;

    public static String formatDate(long millis) {
        // A new formatter per call, so no SimpleDateFormat instance is shared between threads;
        // Locale.US keeps the digits ASCII whatever the device language is.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(millis);
    }

    // Inverse of formatDate: the millis as a decimal string, "" for text it cannot read
    public static String dateToMillis(String date) {
        try {
            // Parsing uses the device's default time zone, the same one formatDate uses, which
            // keeps the round trip exact.
            return String.valueOf(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    // Whole kilobytes under 1024 KB, megabytes with two decimals from there
    public static String formatFileSize(File file) {
        // Integer division truncates, so 1,023 bytes gives 0KB, and 1,048,575 bytes gives 1023 KB,
        // which is shown as "1023KB".
        long kb = file.length() / 1024;
        // The megabyte figure comes from the truncated KB: 1,572,864 bytes gives 1536 KB, and 1536
        // / 1024.0 is shown as "1.50M".
        return kb < 1024 ? kb + "KB" : new DecimalFormat("#.00").format(kb / 1024.0d) + "M";
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    // Renames, or copies and deletes where the two paths lie on different file systems
    public static boolean moveFile(String from, String to) {
        // Short-circuiting means the copy runs only when the rename fails, and the source is
        // deleted only after the copy succeeds; a failed copy leaves the source in place and
        // returns false.
        return new File(from).renameTo(new File(to)) || (FileRecordStore.copyFile(from, to) && deleteFile(from));
    }

    /**
     * Walks dir and its subfolders; every file whose name ends with suffix (any case) is added to
     * paths and stored in file_details, its type the suffix without the dot.
     */
    public static void collectSuffixFiles(ArrayList<String> paths, String dir, String suffix, Context context) {
        // listFiles gives null for a path that is not a readable directory; the walk then simply
        // skips it.
        File[] files = new File(dir).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collectSuffixFiles(paths, file.getPath(), suffix, context);
            } else if (file.getName().toLowerCase().endsWith(suffix)) {
                paths.add(file.getPath());
                index++;
                // substring(1) drops the dot, so ".pdf" is stored with type "pdf".
                List<String> info = FileRecordStore.buildFileInfo(file, suffix.substring(1));
                ContentValues values = new ContentValues();
                values.put("name", info.get(0));
                values.put("type", info.get(1));
                values.put("size", info.get(2));
                // The date column takes the raw lastModified millis rather than an entry from
                // info.
                values.put("date", file.lastModified());
                values.put("path", info.get(4));
                // A helper and a connection are opened and closed for each matching file, so no
                // database handle stays open between files or after the walk.
                SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
                // CONFLICT_REPLACE overwrites a row that collides with an existing one, so running
                // the scan again updates rows instead of failing.
                db.insertWithOnConflict("file_details", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                db.close();
            }
        }
    }

    /**
     * A file: Uri gives its path; a content: Uri gives the file behind it, or else a copy of its
     * content in the cache folder.
     */
    public static String getFilePath(Context context, Uri uri) {
        // A file: Uri already carries the filesystem path.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // These are the fallback name for the cache copy when the provider gives no display name,
        // and the path, which stays null until a _data column supplies it.
        String name = "picked.pdf", data = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 for a column the provider lacks, hence the >= 0
                // checks.
                int column = cursor.getColumnIndex("_data");
                if (column >= 0) data = cursor.getString(column);
                column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (column >= 0) name = cursor.getString(column);
            }
            cursor.close();
        }
        // A real path from the provider is used directly, and no copy is made.
        if (data != null) return data;
        // The copy is named after the display name, so picking another file with the same name
        // overwrites the earlier copy.
        File copy = new File(context.getExternalCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } catch (Exception e) {
            // Any failure to open, read or write gives "", which callers must treat as no file.
            return "";
        }
        return copy.getPath();
    }
}
