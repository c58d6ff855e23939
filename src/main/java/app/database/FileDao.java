/*
 * Wraps DatabaseHelper for a few reads and writes on the file tables. Each call opens a database
 * handle and closes it before returning, except the query, whose cursor the caller must close. The
 * current handle and ContentValues live in shared fields that each call overwrites.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.file.manager.FileRecordStore;
import app.file.manager.FileUtils;

import java.io.File;
import java.util.List;

public class FileDao {
    public DatabaseHelper openHelper = null;
    public SQLiteDatabase database = null;
    public ContentValues values = null;

    public FileDao(Context context) {
        openHelper = new DatabaseHelper(context);
    }

    public int deleteByPath(String path) {
        database = openHelper.getWritableDatabase();
        // Only the file_details count is returned; the other three tables are cleaned without a
        // count, and file_lastscan is left untouched.
        int deleteCount = database.delete("file_details", "path=?", new String[]{path});
        database.delete("file_collection", "path=?", new String[]{path});
        database.delete("file_lately", "path=?", new String[]{path});
        database.delete("file_cr", "path=?", new String[]{path});
        database.close();
        return deleteCount;
    }

    // Stores the details of the file at the given path in the file_cr table
    public long insertScannedFile(String name, String path) {
        // List positions go into the row as index 0 for name, 2 for size, 3 for the date text and
        // 4 for path; the type column takes the name argument instead.
        List<String> list = FileRecordStore.buildFileInfo(new File(path), name);
        database = openHelper.getWritableDatabase();
        values = new ContentValues();
        values.put("name", list.get(0));
        values.put("type", name);
        values.put("path", list.get(4));
        values.put("size", list.get(2));
        // Long.parseLong throws NumberFormatException if the converted date is not a plain integer
        // string.
        values.put("date", Long.parseLong(FileUtils.dateToMillis(list.get(3))));
        // insert returns -1 instead of throwing when the row cannot be written, for example when a
        // row with the same path already exists.
        long rowId = database.insert("file_cr", null, values);
        database.close();
        return rowId;
    }

    public Cursor queryRecentDetails() {
        database = openHelper.getReadableDatabase();
        // Newest dates come first; the database is left open so the returned cursor stays
        // readable.
        Cursor cursor = database.query("file_details", null, null, null, null, null, "date DESC", null);
        return cursor;
    }

    public int deleteLatelyByPath(String path) {
        database = openHelper.getWritableDatabase();
        int i = database.delete("file_lately", "path=?", new String[]{path});
        database.close();
        return i;
    }
}
