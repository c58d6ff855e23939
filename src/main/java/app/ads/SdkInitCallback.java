/*
 * Init callback for the ad SDK; its constructor ignores the activity, and its success and failure
 * methods do nothing.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import pdf.reader.viewer.converter.pdftools.ad.TouTiaoSplashActivity;

public class SdkInitCallback implements TTAdSdk.InitCallback {
    public SdkInitCallback(TouTiaoSplashActivity activity) {

    }

    @Override
    public void success() {

    }

    @Override
    public void fail(int i, String s) {

    }
}
