/*
 * Scans one folder in the background for PDF files. The folder's entries are sorted, and each name
 * ending in pdf, in any case, becomes a five-item list of name, type, size text, formatted date
 * and path, sent to the handler as message 0. After the loop the activity's loading flag is
 * cleared, and message 1 marks the end of the scan.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import app.file.manager.FileUtils;

import pdf.reader.viewer.converter.pdftools.activity.LocalFilesAct;

public class LocalFilesScanThread extends Thread {

    public final Handler handler;
    public final LocalFilesAct activity;
    public final String path;

    public LocalFilesScanThread(final LocalFilesAct localFilesAct, final String path, final Handler handler) {

        this.activity = localFilesAct;
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Only the folder's direct children are listed; subfolders are not entered.
        File[] listFiles = new File(path).listFiles();
        // null for a folder that is missing or cannot be read: nothing to list
        if (listFiles == null) {
            listFiles = new File[0];
        }
        // newest first
        Arrays.sort(listFiles, new Comparator() {

            @Override
            public int compare(Object obj, Object obj2) {

                // Returning the sign of the long difference avoids casting it to int, which could
                // overflow when timestamps are far apart.
                long lastModified = ((File) obj).lastModified() - ((File) obj2).lastModified();
                if (lastModified > 0) {
                    return -1;
                }
                return lastModified == 0 ? 0 : 1;
            }


            @Override
            public boolean equals(Object obj) {
                return true;
            }
        });

        for (final File file : listFiles) {
            String name = file.getName();
            if (name.toLowerCase().endsWith("pdf")) {

                long length = file.length();
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                // Sizes are counted in whole kilobytes with the remainder truncated. For example,
                // 500 bytes gives 0KB, while 2621440 bytes gives 2560, which is at least 1024 and
                // so prints as 2.50M.
                long j = length / 1024;

                String str = null;
                if (j < 1024) {
                    str = j + "KB";
                }

                if (j >= 1024) {
                    str = decimalFormat.format(((double) j) / 1024.0d) + "M";
                }
                final long lastModified = file.lastModified();
                String path = file.getPath();
                ArrayList list = new ArrayList();
                list.add(name);
                list.add("pdf");
                list.add(str);
                list.add(FileUtils.formatDate(lastModified));
                list.add(path);
                Message message = new Message();
                message.what = 0;
                message.obj = list;
                handler.sendMessage(message);
            }

        }

        // The flag is cleared before the finish message is sent.
        activity.isLoading = false;
        handler.sendEmptyMessage(1);
    }
}
