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
    public DatabaseHelper helper = null;
    public SQLiteDatabase ldb = null;
    public ContentValues values = null;

    public FileDao(Context context) {
        helper = new DatabaseHelper(context);
    }

    /**
     * Removes the path from every table except file_lastscan. The returned count covers
     * file_details only.
     */
    public int deleteByPath(String path) {
        ldb = helper.getWritableDatabase();
        int deleteCount = ldb.delete("file_details", "path=?", new String[]{path});
        ldb.delete("file_collection", "path=?", new String[]{path});
        ldb.delete("file_lately", "path=?", new String[]{path});
        ldb.delete("file_cr", "path=?", new String[]{path});
        // Each method opens and closes its own database handle.
        ldb.close();
        return deleteCount;
    }

    // Stores the details of the file at the given path in the file_cr table
    public long insertScannedFile(String name, String path) {
        // Reads list indexes 0, 2, 3 and 4 as name, size, date and path. The type column gets the
        // name argument, and the date is stored as millis.
        List<String> list = FileRecordStore.buildFileInfo(new File(path), name);
        ldb = helper.getWritableDatabase();
        values = new ContentValues();
        values.put("name", list.get(0));
        values.put("type", name);
        values.put("path", list.get(4));
        values.put("size", list.get(2));
        values.put("date", Long.parseLong(FileUtils.dateToMillis(list.get(3))));
        // A path already in file_cr breaks the primary key, and insert then returns -1 instead of
        // throwing.
        long rowId = ldb.insert("file_cr", null, values);
        ldb.close();
        return rowId;
    }

    public Cursor queryRecentDetails() {
        ldb = helper.getReadableDatabase();
        // The database is left open for the cursor, which the caller must close.
        Cursor cursor = ldb.query("file_details", null, null, null, null, null, "date DESC", null);
        return cursor;
    }

    public int deleteLatelyByPath(String path) {
        ldb = helper.getWritableDatabase();
        int i = ldb.delete("file_lately", "path=?", new String[]{path});
        ldb.close();
        return i;
    }
}
