package app.network;

import d.y;

import java.util.concurrent.TimeUnit;

/**
 * Holds the single shared client, built once through getInstance.
 */
public class HttpClient {
    public static HttpClient instance = null;
    public static y client;

    // Hosts rejected by BlockedHostVerifier
    public static String[] blockedHosts = new String[0];


    public HttpClient() {
        y.a_2 builder = new y.a_2();
        builder.b(300L, TimeUnit.SECONDS);
        builder.a(10L, TimeUnit.SECONDS);
        builder.c(600L, TimeUnit.SECONDS);

        BlockedHostVerifier hostnameVerifier = new BlockedHostVerifier();
        // y_2 is cleared only when the new verifier differs from the builder's current one.
        if (!c.g.b.f_2.a(hostnameVerifier, builder.s_2)) {
            builder.y_2 = null;
        }
        builder.s_2 = hostnameVerifier;
        client = new y(builder);
    }

    public static HttpClient getInstance() {
        // Both null checks sit inside the lock, so every call takes it.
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
