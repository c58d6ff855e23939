// Stand-in for com.bytedance.sdk.openadsdk.AdSlot (the ad SDK): what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    int mImgAcceptedWidth;
    int mImgAcceptedHeight;

    public static class Builder {
        final AdSlot mSlot = new AdSlot();

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImgAcceptedWidth = width;
            mSlot.mImgAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
