/*
 * Lets the WebView load every link itself, because returning false means the app does not take
 * over the navigation. The activity argument is not kept.
 */
package app.ui.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import pdf.reader.viewer.converter.pdftools.activity.WebActivity;

public class WebClient extends WebViewClient {
    public WebClient(WebActivity activity) {

    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);
        return false;
    }
}
