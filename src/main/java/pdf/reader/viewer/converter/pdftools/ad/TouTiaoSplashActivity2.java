/*
 * Requests a full-screen splash ad and starts a timer as a fallback. SplashAdCallback receives the
 * ad result together with this activity. If the timeout message arrives while hasLoaded is still
 * false, finishSplash closes the screen and uncovers the main screen below.
 */
package pdf.reader.viewer.converter.pdftools.ad;

import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import app.ads.SplashAdCallback;
import app.ads.WeakMessageHandler;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;

/**
 * Splash screen over the main screen: asks for a splash ad and closes when the ad ends, fails or
 * does not answer in time.
 */
public class TouTiaoSplashActivity2 extends BaseActivity implements WeakMessageHandler.MessageCallback {
    public static final int MSG_TIMEOUT = 1;
    /**
     * A time in milliseconds, used both as the SDK's load timeout and as the delay of the fallback
     * timer.
     */
    public static final int AD_TIME_OUT = 3000;

    public boolean hasLoaded;
    /**
     * The handler is built with this activity as its MessageCallback, so delayed messages come
     * back to onMessage.
     */
    public WeakMessageHandler handler = new WeakMessageHandler(this);
    public FrameLayout splashContainer;

    public static void finishSplash(TouTiaoSplashActivity2 activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.splash_container);
        AdSlot adSlot = new AdSlot.Builder()
                .setImageAcceptedSize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels)
                .build();
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new SplashAdCallback(this), AD_TIME_OUT);
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, AD_TIME_OUT);
    }

    @Override
    public void onMessage(Message msg) {
        // Once hasLoaded is true, the late timer message does nothing.
        if (msg.what == MSG_TIMEOUT && !hasLoaded) {
            finishSplash(this);
        }
    }
}
