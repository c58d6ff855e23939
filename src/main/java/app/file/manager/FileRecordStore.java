/*
 * Stores and reads PDF file records in SQLite tables (file_lately, file_collection, file_cr and
 * the details table behind FileDao), with every record passed around as a five-entry string list:
 * name, type, size, formatted date, path. Writers read indexes 0, 2, 3 and 4 of such a list, and
 * readers and buildFileInfo produce the same order, so a list from one can be handed to the
 * others. Each call gets a fresh FileDao from openDbHelper and stores the opened database and
 * ContentValues in that helper's fields. Changes and read results are announced through EventBus
 * as EventMessage codes: 1 after record changes, 3 after a delete attempt, and 13 and 15 carrying
 * lists.
 */
package app.file.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.database.FileDao;
import app.message.EventMessage;
import org.greenrobot.eventbus.EventBus;
import pdf.reader.viewer.converter.pdftools.MyApplication;

public class FileRecordStore {
    /**
     * Needs at least five entries in unit, and index 3 must be a date string that
     * FileUtils.dateToMillis turns into digits, or Long.parseLong throws NumberFormatException.
     * Type is always stored as "pdf", whatever unit holds at index 1. Unlike addCollectionFile, no
     * event is posted after the insert.
     */
    public static void addLatelyFile(Context context, List<String> unit){
        FileDao dbHelper = openDbHelper();

        String name = unit.get(0);
        String path=unit.get(4);
        String size=unit.get(2);
        long date= Long.parseLong(FileUtils.dateToMillis(unit.get(3)));
        dbHelper.database = dbHelper.openHelper.getWritableDatabase();
        dbHelper.values = new ContentValues();
        dbHelper.values.put("name", name);
        dbHelper.values.put("type", "pdf");
        dbHelper.values.put("path", path);
        dbHelper.values.put("size", size);
        dbHelper.values.put("date", date);
        dbHelper.database.insert("file_lately", null, dbHelper.values);
        dbHelper.database.close();

    }

    /**
     * Static helper overwritten by getCollectionFiles and getLatelyFiles; the other methods
     * declare a local FileDao of the same name that hides it.
     */
    public static FileDao dbHelper;
    public static void addCollectionFile(Context context,List<String> unit){
        FileDao dbHelper = openDbHelper();
        String name = unit.get(0);
        String path=unit.get(4);
        String size=unit.get(2);
        long date= Long.parseLong(FileUtils.dateToMillis(unit.get(3)));
        dbHelper.database = dbHelper.openHelper.getWritableDatabase();
        dbHelper.values = new ContentValues();
        dbHelper.values.put("name", name);
        dbHelper.values.put("type", "pdf");
        dbHelper.values.put("path", path);
        dbHelper.values.put("size", size);
        dbHelper.values.put("date", date);
        // SQLiteDatabase.insert returns -1 when the row could not be added, so the check below
        // posts event 1 only after a real insert.
        long rowId = dbHelper.database.insert("file_collection", null, dbHelper.values);
        dbHelper.database.close();
        if(rowId>0)
        {
            EventBus.getDefault().post(new EventMessage(1
            ));
        }
    }
    /**
     * Deletes every collection row whose path equals unit index 4, and posts event 1 even when no
     * row matched.
     */
    public static  void removeCollectionFile(Context context,List<String> unit){
        FileDao dbHelper = openDbHelper();
        String path=unit.get(4);
        dbHelper.database = dbHelper.openHelper.getWritableDatabase();
        dbHelper.database.delete("file_collection", "path=?", new String[]{path});
        dbHelper.database.close();
        EventBus.getDefault().post(new EventMessage(1
        ));
    }
    /**
     * The file on disk is deleted first; only if that succeeds are its rows removed and event 1
     * posted. Event 3 is posted in both cases, after event 1 on success.
     */
    public static void deleteFileEntry(Context context, List<String> unit) {
        String path = unit.get(4);
        if (FileUtils.deleteFile(path)) {
            FileDao fileDao = openDbHelper();
            fileDao.deleteByPath(path);
            EventBus.getDefault().post(new EventMessage(1));
        }
        EventBus.getDefault().post(new EventMessage(3));
    }
    /**
     * Reads file_cr sorted by name descending and converts each row to the five-entry list,
     * turning the stored millisecond date into display text with FileUtils.formatDate. With no
     * rows an empty list is returned.
     */
    public static List<List<String>> getCreatedFiles(){
        List<List<String>> list = new ArrayList<>();
        FileDao dbHelper = openDbHelper();
        SQLiteDatabase sqLiteDatabase = dbHelper.database = dbHelper.openHelper.getReadableDatabase();

        Cursor myCursor = sqLiteDatabase.query("file_cr" , null ,null , null ,null,null,"name DESC" ,
                null );
        if (myCursor.getCount()>0){
            while (myCursor.moveToNext()){
                List<String> temp = new ArrayList();

                String name = myCursor.getString (myCursor.getColumnIndex ( "name" ) );
                String type = myCursor.getString (myCursor.getColumnIndex ( "type" ) );
                String size = myCursor.getString (myCursor.getColumnIndex ( "size" ) );
                String date = FileUtils.formatDate(myCursor.getLong (myCursor.getColumnIndex ( "date" ) ));
                String path = myCursor.getString (myCursor.getColumnIndex ( "path" ) );
                temp.add(name);
                temp.add(type);
                temp.add(size);
                temp.add(date);
                temp.add(path);

                list.add(temp);
            }
        }
        myCursor.close();

        return list;
    }

    /**
     * Clears and refills the shared static collectionFilesCache and returns that same list object,
     * so a list returned by an earlier call is emptied and refilled by the next one. Rows come
     * newest date first.
     */
    public static List<List<String>> getCollectionFiles() {
        collectionFilesCache.clear();
        dbHelper = openDbHelper();
        SQLiteDatabase sqLiteDatabase = dbHelper.database = dbHelper.openHelper.getReadableDatabase();
        Cursor myCursor = sqLiteDatabase.query("file_collection", null, null, null, null, null, "date DESC",
                null);
        if (myCursor.getCount() > 0) {
            Log.d("1234567777888", "run2: " + myCursor.getCount());
            while (myCursor.moveToNext()) {
                List<String> templist = new ArrayList();
                String name = myCursor.getString(myCursor.getColumnIndex("name"));
                String type = myCursor.getString(myCursor.getColumnIndex("type"));
                String size = myCursor.getString(myCursor.getColumnIndex("size"));
                long date = myCursor.getLong(myCursor.getColumnIndex("date"));
                String path = myCursor.getString(myCursor.getColumnIndex("path"));
                templist.add(name);
                templist.add(type);
                templist.add(size);
                templist.add(FileUtils.formatDate(date));
                templist.add(path);
                collectionFilesCache.add(templist);
            }
        }
        myCursor.close();
        return collectionFilesCache;
    }
    /**
     * Rows come from FileDao.queryRecentDetails; the finished list is posted with event 13 before
     * it is returned, so subscribers and the caller share the same list.
     */
    public static List<List<String>> getAllFileData() {
        System.out.println("GetFileDatadb:start");
        List<List<String>> getAllFileByDB = new ArrayList<>();
        FileDao dbHelper = openDbHelper();
        Cursor myCursor = dbHelper.queryRecentDetails();
        if (myCursor.getCount() > 0) {
            Log.d("1234567777888", "run2: " + myCursor.getCount());
            while (myCursor.moveToNext()) {
                List<String> templist = new ArrayList();
                String name = myCursor.getString(myCursor.getColumnIndex("name"));
                String type = myCursor.getString(myCursor.getColumnIndex("type"));
                String size = myCursor.getString(myCursor.getColumnIndex("size"));
                long date = myCursor.getLong(myCursor.getColumnIndex("date"));
                String path = myCursor.getString(myCursor.getColumnIndex("path"));
                templist.add(name);
                templist.add(type);
                templist.add(size);
                templist.add(FileUtils.formatDate(date));
                templist.add(path);
                getAllFileByDB.add(templist);
            }
        }
        myCursor.close();

        EventBus.getDefault().post(new EventMessage(13,getAllFileByDB));
        return getAllFileByDB;
    }
    /**
     * Shared list written only by getCollectionFiles, which clears it on each call.
     */
    public static List<List<String>> collectionFilesCache =new ArrayList<>();
    /**
     * Reads file_lately newest date first, builds the five-entry lists and posts them with event
     * 15 before returning the same list.
     */
    public static List<List<String>> getLatelyFiles() {

        List<List<String>> list = new ArrayList<>();
        dbHelper = openDbHelper();
        SQLiteDatabase sqLiteDatabase = dbHelper.database = dbHelper.openHelper.getReadableDatabase();
        Cursor myCursor = sqLiteDatabase.query("file_lately", null, null, null, null, null, "date DESC",
                null);
        if (myCursor.getCount() > 0) {
            Log.d("1234567777888", "run2: " + myCursor.getCount());
            while (myCursor.moveToNext()) {
                List<String> temp = new ArrayList();

                String name = myCursor.getString(myCursor.getColumnIndex("name"));
                String type = myCursor.getString(myCursor.getColumnIndex("type"));
                String size = myCursor.getString(myCursor.getColumnIndex("size"));
                long date = myCursor.getLong(myCursor.getColumnIndex("date"));
                String path = myCursor.getString(myCursor.getColumnIndex("path"));
                System.out.println("Aname:"+name);
                System.out.println("Atype:"+type);
                System.out.println("Asize:"+size);
                System.out.println("Adate:"+date);
                System.out.println("Apath:"+path);

                temp.add(name);
                temp.add(type);
                temp.add(size);
                temp.add(FileUtils.formatDate(date));
                temp.add(path);
                list.add(temp);
            }
        }
        myCursor.close();
        EventBus.getDefault().post(new EventMessage(15, list));
        return list;
    }


    // Updates name and path of a renamed file in every table and moves its stored info to the new path
    public static void renameFileRecord(String newName, String oldPath, String newPath) {
        FileDao dbHelper = openDbHelper();

        // The same name and path values go to all four tables, matching rows by the old path, so a
        // file present in several tables stays consistent after renaming.
        SQLiteDatabase sqLiteDatabase = dbHelper.database = dbHelper.openHelper.getWritableDatabase();

        ContentValues contentValues = dbHelper.values = new ContentValues();
        contentValues.put("name", newName);
        contentValues.put("path", newPath);
        sqLiteDatabase.update("file_details", contentValues, "path =? ", new String[]{oldPath});
        sqLiteDatabase.update("file_lately", contentValues, "path =? ", new String[]{oldPath});
        sqLiteDatabase.update("file_collection", contentValues, "path =? ", new String[]{oldPath});
        sqLiteDatabase.update("file_cr", contentValues, "path =? ", new String[]{oldPath});
        sqLiteDatabase.close();
        // The stored user info must be read under oldPath before the next line blanks that key;
        // swapping the two lines would copy the empty string to newPath.
        PdfUtils.putUserInfo(newPath,  PdfUtils.getUserInfo(oldPath));
        PdfUtils.putUserInfo(oldPath,  "");
        EventBus.getDefault().post(new EventMessage(
               1
        ));
    }

    /**
     * Builds the same five-entry shape the database readers return, with index 3 formatted from
     * lastModified. If a step throws, the list keeps only the entries added before it; for
     * example, a failure in formatFileSize leaves just name and type.
     */
    public static List<String> buildFileInfo(File file, String type) {
        ArrayList<String> fileInfo = new ArrayList<>();
        try {


            fileInfo.add(file.getName());
            fileInfo.add(type);
            fileInfo.add(FileUtils.formatFileSize(file));
            fileInfo.add(FileUtils.formatDate(file.lastModified()));
            fileInfo.add(file.getPath());
        } catch (Exception e) {
            Log.e("pdfreader_getFileList", e.getMessage());
        }

        return fileInfo;
    }

    // Scans external storage for PDFs, then drops records whose files no longer exist
    public static void scanAndPruneMissingFiles() {
        // The scan and pruning run on a new background thread, so this method returns at once and
        // callers learn of completion through event 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = Environment.getExternalStorageDirectory()+"";
                ArrayList<String> paths = new ArrayList<>();
                String suffix = ".pdf";
                // FileUtils.index is reset to 0 before each scan starts, and a failure during the
                // scan is only logged, so pruning below still runs.
                FileUtils.index =0;
                try{
                    FileUtils.collectSuffixFiles(paths,path,suffix, MyApplication.getContext());
                }
                catch (Exception e){
                    Log.d("tools1111111", "run: "+e.getMessage());
                }

                String name, type, pathdb;
                FileDao dbHelper = openDbHelper();

                Cursor cursor = dbHelper.queryRecentDetails();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        name = cursor.getString(cursor.getColumnIndex("name"));
                        type = cursor.getString(cursor.getColumnIndex("type"));
                        pathdb = cursor.getString(cursor.getColumnIndex("path"));
                        cursor.getString(cursor.getColumnIndex("size"));
                        cursor.getLong(cursor.getColumnIndex("date"));

                        // A row whose path no longer exists on disk is removed from the details
                        // table (matched on name, type and path), file_collection and file_cr;
                        // file_lately is not touched. The writable database is opened and closed
                        // once for each missing file while the read cursor stays open.
                        if (!new File(pathdb).exists()) {

                            dbHelper.database = dbHelper.openHelper.getWritableDatabase();
                            dbHelper.database.delete("file_details", "name= ?  and type=? and path=? ",
                                    new String[]{name, type, pathdb});

                            dbHelper.database.delete("file_collection", "path=? ", new String[]{pathdb});

                            dbHelper.database.delete("file_cr", "path=? ", new String[]{pathdb});
                            dbHelper.database.close();

                        }
                    }
                    cursor.close();
                }
                // Posted after pruning finishes, also when the cursor was null.
                EventBus.getDefault().post(new EventMessage(1));


            }
        }).start();

    }
    /**
     * Each call creates a new FileDao on the application context, so callers never share one
     * helper's database or values fields.
     */
    public static FileDao openDbHelper() {
        return new FileDao(MyApplication.getContext());
    }



    /**
     * Returns false when the source is missing, is not a regular file or cannot be read, or when
     * any exception occurs during the copy. FileOutputStream truncates an existing file at
     * newPath, and both streams are closed by try-with-resources even when reading or writing
     * fails.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }
            try (FileInputStream fileInputStream = new FileInputStream(oldPath);    //读入原文件
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                int byteRead;
                // read returns -1 at end of file; only byteRead bytes are written because the last
                // chunk is usually short, e.g. a 2500-byte file is copied as 1024, 1024 and 452
                // bytes.
                while ((byteRead = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Collects the paths of the "signImg" files in the directory as JSON objects
    public static JSONArray collectSignImages(String path) {
        File fileDirectory = new File(path);
        if (!fileDirectory.exists()) {
            return null;
        }
        File[] files = fileDirectory.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        JSONArray itemsArray = new JSONArray();
        for (File currentFile : files) {
            if (currentFile.isFile() && currentFile.getName().startsWith("signImg")) {
                currentFile.getName();
                String currentPath = currentFile.getAbsolutePath();


                try {
                    JSONObject obj = new JSONObject();
                    obj.put("path", currentPath);
                    itemsArray.put(obj);

                } catch (Exception exception) {
                }
            } else if (currentFile.isDirectory()) {
                String currentPath = currentFile.getAbsolutePath();
                // Nested signImg files are added to this directory's list
                JSONArray nested = collectSignImages(currentPath);
                // nested is null for an empty subdirectory, so the null test in the loop condition
                // skips it instead of failing on length().
                for (int i = 0; nested != null && i < nested.length(); i++) {
                    itemsArray.put(nested.opt(i));
                }


            }
        }
        return itemsArray;
    }
}
