/*
 * Defines the SQLite database "file.db" at schema version 5 with five tables of the same shape
 * (name, type, path, size, date); file_details carries an extra isRemove column. path is the
 * primary key in each table, so a path appears at most once per table. Raising the version number
 * triggers onUpgrade, which empties every table but keeps its structure.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "file.db", null, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // date is declared long and holds the number FileDao parses into it; size is stored as
        // text.
        db.execSQL("  create table file_lastscan(                      name text,                       type text,                       path text Primary key,                      size text,                      date long    )");
        db.execSQL("  create table file_details(                      name text,                       type text,                       path text Primary key,                      size text,                      isRemove text,                      date long    )");
        db.execSQL("  create table file_collection(                      name text,                       type text,                       path text Primary key,                      size text,                      date long    )");
        db.execSQL("  create table file_lately(                      name text,                       type text,                       path text Primary key,                      size text,                      date long    )");
        db.execSQL("  create table file_cr(                      name text,                       type text,                       path text Primary key,                      size text,                      date long    )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only rows are deleted; the tables and columns stay as onCreate made them, and stored
        // files have to be recorded again.
        db.delete("file_lastscan", null, null);
        db.delete("file_details", null, null);
        db.delete("file_collection", null, null);
        db.delete("file_lately", null, null);
        db.delete("file_cr", null, null);
    }
}
