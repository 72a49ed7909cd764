package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad network SDK's dislike dialog type (stubs/, not the real SDK). The stand-in
 * shows no dislike dialog, so it never calls the callback.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
