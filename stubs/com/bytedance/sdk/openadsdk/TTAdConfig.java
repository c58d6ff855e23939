// Stand-in for com.bytedance.sdk.openadsdk.TTAdConfig (the ad SDK): the settings init takes.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
