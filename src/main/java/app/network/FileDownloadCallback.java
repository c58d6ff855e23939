/*
 * Saves an OkHttp response body as fileName inside StoragePaths.externalFilesPath, then reports
 * the path to a StringListener. A failed call, or any exception while copying, reaches onFailure
 * with its message.
 */
package app.network;

import android.util.Log;

import app.storage.StoragePaths;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileDownloadCallback implements Callback {
    public final StringListener listener;
    public final String fileName;

    public FileDownloadCallback(StringListener listener, String fileName) {
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        InputStream inputStream = null;
        // Copies in 2048-byte chunks, so memory use stays fixed whatever the download size.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = response.body().byteStream();
            response.body().contentLength();
            File file = new File(StoragePaths.externalFilesPath, fileName);
            Log.w("pdfreader", "最终路径：" + file);
            // Opening the stream truncates any existing file of the same name. The HTTP status is
            // not checked, so an error body is saved as well.
            fileOutputStream = new FileOutputStream(file);
            while ((len = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
            }
            fileOutputStream.flush();
            // onSuccess runs once the whole body is written and flushed, before the streams are
            // closed in finally.
            listener.onSuccess(StoragePaths.externalFilesPath + fileName);

        } catch (Exception e) {
            listener.onFailure(e.getMessage());
        } finally {
            // Both streams close on every path. Close errors are ignored, so they cannot turn a
            // reported success into a failure.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }

    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.listener.onFailure(e.getMessage());
    }
}
