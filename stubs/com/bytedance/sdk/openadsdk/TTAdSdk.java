// Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk (the ad SDK): starts at once, and its ad
// manager makes ad loaders of an ad service that has no ad to give.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Never calls fail, unlike the real SDK.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager() {
            @Override
            public TTAdNative createAdNative(Context context) {
                return new TTAdNative() {
                    // Every request is answered, on the main thread, with the service's "no ad" error.
                    @Override
                    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
                        // Ignores timeout, so onTimeout never comes, unlike the real SDK.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(20001, "no ad");
                            }
                        });
                    }
                };
            }
        };
    }
}
