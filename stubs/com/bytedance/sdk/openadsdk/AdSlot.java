// Stand-in for com.bytedance.sdk.openadsdk.AdSlot (the ad SDK): what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        final AdSlot mSlot = new AdSlot();

        // the app passes the screen size; no ad is ever served, so the stand-in does not keep it
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
