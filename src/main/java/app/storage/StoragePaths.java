/*
 * Resolves the app's external files directory once, when the class loads, both as a path ending in
 * a separator and as an absolute path.
 */
package app.storage;

import java.io.File;

import pdf.reader.viewer.converter.pdftools.MyApplication;

public class StoragePaths {
    public static String externalFilesPath = MyApplication.getContext().getExternalFilesDir("").getPath()+ File.separator;
    public static final String externalFilesDir = MyApplication.getContext().getExternalFilesDir(null).getAbsolutePath();

}
