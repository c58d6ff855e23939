/*
 * Holds one lazily built OkHttpClient in the static client field, with 10 s connect, 300 s read
 * and 600 s write timeouts, and BlockedHostVerifier checking TLS hostnames.
 */
package app.network;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class HttpClient {
    public static HttpClient instance = null;
    public static OkHttpClient client;

    // Hosts rejected by BlockedHostVerifier
    public static String[] blockedHosts = new String[0];


    /**
     * Each construction replaces the static client, so client stays null until an HttpClient is
     * first built.
     */
    public HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(300L, TimeUnit.SECONDS);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(600L, TimeUnit.SECONDS);

        BlockedHostVerifier hostnameVerifier = new BlockedHostVerifier();
        builder.hostnameVerifier(hostnameVerifier);
        client = builder.build();
    }

    public static HttpClient getInstance() {
        synchronized (HttpClient.class) {
            if (instance == null) {
                synchronized (HttpClient.class) {
                    if (instance == null) {
                        instance = new HttpClient();
                    }
                }
            }
            return instance;
        }
    }
}
