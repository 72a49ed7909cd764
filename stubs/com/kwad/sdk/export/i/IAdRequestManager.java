package com.kwad.sdk.export.i;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.protocol.model.AdScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad network SDK's ad loader (stubs/, not the real SDK). It asks no server and
 * serves no content: each load answers later on the main thread with ad objects for the scene
 * (adNum of them for feeds), or with onError(ERROR_NO_FILL, ...) when the scene's position id is
 * not positive.
 */
public class IAdRequestManager {
    public static final int ERROR_NO_FILL = 1;
    static final String NO_FILL_MESSAGE = "no ad for a position id below 1";

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface DrawAdListener {
        void onDrawAdLoad(List<KsDrawAd> ads);

        void onError(int code, String message);
    }

    static boolean noFill(AdScene scene) {
        return scene.posId <= 0;
    }

    public void loadNativeAd(final AdScene scene, final NativeAdListener listener) {
        KsAdSDK.post(() -> {
            if (noFill(scene)) {
                listener.onError(ERROR_NO_FILL, NO_FILL_MESSAGE);
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) {
                ads.add(new KsNativeAd(scene.posId));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(final AdScene scene, final RewardVideoAdListener listener) {
        KsAdSDK.post(() -> {
            if (noFill(scene)) {
                listener.onError(ERROR_NO_FILL, NO_FILL_MESSAGE);
            } else {
                listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
            }
        });
    }

    public void loadFullScreenVideoAd(final AdScene scene, final FullScreenVideoAdListener listener) {
        KsAdSDK.post(() -> {
            if (noFill(scene)) {
                listener.onError(ERROR_NO_FILL, NO_FILL_MESSAGE);
            } else {
                listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
            }
        });
    }

    public void loadDrawAd(final AdScene scene, final DrawAdListener listener) {
        KsAdSDK.post(() -> {
            if (noFill(scene)) {
                listener.onError(ERROR_NO_FILL, NO_FILL_MESSAGE);
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) {
                ads.add(new KsDrawAd());
            }
            listener.onDrawAdLoad(ads);
        });
    }

    /** The content page is handed over at once; the stand-in's page is empty. */
    public KsContentPage loadContentAllianceAd(AdScene scene) {
        return new KsContentPage();
    }
}
