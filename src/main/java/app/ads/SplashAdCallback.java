/*
 * Ends the splash activity on a load error or timeout, or shows the loaded splash ad inside it.
 * Each outcome first sets the activity's hasLoaded flag. A successful load also clears the
 * activity's handler and swaps the ad view into splashContainer. It then finishes the splash
 * through finishSplash when the ad is skipped or its time runs out.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import pdf.reader.viewer.converter.pdftools.ad.TouTiaoSplashActivity2;

public class SplashAdCallback implements TTAdNative.SplashAdListener {

    public final TouTiaoSplashActivity2 activity;

    public SplashAdCallback(TouTiaoSplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Log.d("SplashActivity", message);
        activity.hasLoaded = true;
        activity.finish();
    }

    @Override
    public void onTimeout() {
        activity.hasLoaded = true;
        activity.finish();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        Log.d("SplashActivity", "开屏广告请求成功");
        activity.hasLoaded = true;
        // Passing null removes every pending callback and message on the handler, so nothing
        // queued earlier runs once the ad has arrived.
        activity.handler.removeCallbacksAndMessages(null);

        if (ad == null) {
            // A null ad returns with the activity still open and hasLoaded already set.
            return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        // Clearing the container first keeps only one splash view in it.
        activity.splashContainer.removeAllViews();
        //把SplashView 添加到ViewGroup中
        activity.splashContainer.addView(view);
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("SplashActivity", "onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("SplashActivity", "onAdShow");
            }

            @Override
            public void onAdSkip() {
                Log.d("SplashActivity", "onAdSkip");
                TouTiaoSplashActivity2.finishSplash(activity);
            }

            @Override
            public void onAdTimeOver() {
                Log.d("SplashActivity", "onAdTimeOver");
                TouTiaoSplashActivity2.finishSplash(activity);
            }
        });
    }

}
