/*
 * Starts the ad SDK with a default config. It then opens MainActivity and the splash screen, in
 * that order so the splash sits on top, and finishes itself.
 */
package pdf.reader.viewer.converter.pdftools.ad;

import android.content.Intent;
import android.os.Bundle;

import app.ads.SdkInitCallback;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import pdf.reader.viewer.converter.pdftools.activity.MainActivity;
import pdf.reader.viewer.converter.pdftools.base.BaseActivity;

/**
 * The launcher: starts the ad SDK, opens the main screen with the splash screen over it, and
 * closes.
 */
public class TouTiaoSplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens below are started right after this call, without waiting for
        // SdkInitCallback.
        TTAdSdk.init(this, new TTAdConfig.Builder().build(), new SdkInitCallback(this));
        startActivity(new Intent(this, MainActivity.class));
        startActivity(new Intent(this, TouTiaoSplashActivity2.class));
        finish();
    }
}
