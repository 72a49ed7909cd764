package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad network SDK's ad loader (stubs/, not the real SDK). It asks no server and
 * serves no content: each load answers later on the main thread, with ad objects for the slot, or
 * with onError(ERROR_NO_FILL, ...) when the slot has no code id.
 */
public class TTAdNative {
    public static final int ERROR_NO_FILL = 1;

    final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** The stand-in has no content to lay out, so a feed answers with the express ad objects. */
    public interface FeedAdListener extends NativeExpressAdListener {
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    /** Runs an SDK callback later on the main thread, as the network's answers arrive. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    static boolean noFill(AdSlot slot) {
        return TextUtils.isEmpty(slot.codeId);
    }

    static final String NO_FILL_MESSAGE = "no ad for an empty code id";

    /**
     * timeoutMs is ignored and onTimeout is never called here, while the SDK this imitates calls
     * onTimeout when no splash ad arrives within that time.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeoutMs) {
        post(() -> {
            if (noFill(slot)) {
                listener.onError(ERROR_NO_FILL, NO_FILL_MESSAGE);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        post(() -> {
            if (noFill(slot)) {
                listener.onError(ERROR_NO_FILL, NO_FILL_MESSAGE);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        post(() -> {
            if (noFill(slot)) {
                listener.onError(ERROR_NO_FILL, NO_FILL_MESSAGE);
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        post(() -> {
            if (noFill(slot)) {
                listener.onError(ERROR_NO_FILL, NO_FILL_MESSAGE);
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }
}
