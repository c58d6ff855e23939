/*
 * Displays a web page with a title and a back button. onCreate takes the title and the address
 * from the intent's "title" and "url" extras. It hands loading events to WebClient and progress
 * events to WebProgressChromeClient, and both of them receive this activity.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.ui.listeners.WebClient;
import app.ui.listeners.WebProgressChromeClient;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.HProgressBarLoading;

/**
 * Shows the page in the "url" extra under the "title" extra, with a progress bar that fills while
 * the page loads and hides once it is full.
 */
public class WebActivity extends BaseActivity {
    public HProgressBarLoading progressBar;
    // The bar sits at the top of the page, so it is also the bar that is hidden at the end
    public View topBar;
    public boolean progressFinished;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        progressBar = findViewById(R.id.web_progress);
        topBar = progressBar;
        ((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebClient(this));
        webView.setWebChromeClient(new WebProgressChromeClient(this));
        // The page starts loading only after both clients are attached, so its first events reach
        // them.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
