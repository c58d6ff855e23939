/*
 * Wraps the three HTTP steps of a conversion on OkHttp, all asynchronous through the shared
 * HttpClient. The steps are upload, then query with the returned id, then download from the
 * returned address. Each step reports back through a StringListener wrapped in a step-specific
 * callback, so the caller chains the calls from inside each listener.
 */
package app.remote;

import java.io.File;

import app.network.BodyStringCallback;
import app.network.FileDownloadCallback;
import app.network.HttpClient;
import app.network.StringCallback;
import app.network.StringListener;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Talks to the conversion server: upload a PDF with the wanted type ("5" Word, "6" Excel,
 * "7" PowerPoint), ask for the result, download it. Replies are JSON with code, message and data.
 * The server's base address is the system property convert.server (ending in "/").
 */
public class ConvertClient {

    public static String baseUrl() {
        // Falls back to a local server when the property is unset.
        return System.getProperty("convert.server", "http://localhost:8090/");
    }

    // The reply's data is the id of the uploaded file
    public static void uploadFile(String type, String path, StringListener listener) {
        Request request = new Request.Builder()
                .url(baseUrl() + "upload?type=" + type)
                .post(RequestBody.create(new File(path), MediaType.parse("application/pdf")))
                .build();
        enqueue(request, new StringCallback(listener));
    }

    // The reply's data is the address of the converted file
    public static void queryResult(String type, String data, StringListener listener) {
        Request request = new Request.Builder()
                .url(baseUrl() + "query?type=" + type + "&id=" + data)
                .build();
        enqueue(request, new BodyStringCallback(listener));
    }

    // Saves the file at address data as fileName under StoragePaths.externalFilesPath
    public static void download(String data, String fileName, StringListener listener) {
        // data is used as the complete URL, not joined to baseUrl.
        enqueue(new Request.Builder().url(data).build(), new FileDownloadCallback(listener, fileName));
    }

    public static void enqueue(Request request, Callback callback) {
        // Called for its side effect of creating the shared client before the static field below
        // is read.
        HttpClient.getInstance();
        HttpClient.client.newCall(request).enqueue(callback);
    }
}
