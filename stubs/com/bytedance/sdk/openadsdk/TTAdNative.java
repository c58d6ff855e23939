// Stand-in for com.bytedance.sdk.openadsdk.TTAdNative (the ad SDK): an ad loader.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);
}
