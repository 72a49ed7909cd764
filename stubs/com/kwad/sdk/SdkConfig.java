package com.kwad.sdk;

/**
 * Stand-in for the ad network SDK's init settings (stubs/, not the real SDK). Only the app id is
 * kept; the stand-in shows no notifications and writes no debug log.
 */
public class SdkConfig {
    final String appId;

    SdkConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(appId);
        }
    }
}
