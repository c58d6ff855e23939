/*
 * Checks hostnames for the client built by HttpClient. A null or empty name fails, as does one
 * that exactly equals an entry of HttpClient.blockedHosts. Any other name passes only if the
 * platform's default verifier accepts it for the session.
 */
package app.network;

import android.text.TextUtils;

import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class BlockedHostVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (TextUtils.isEmpty(hostname)) {
            return false;
        }
        if (Arrays.asList(HttpClient.blockedHosts).contains(hostname)) {
            return false;
        }
        // Still require the certificate to match the host
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
