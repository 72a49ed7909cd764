/*
 * Receives the outcome of a splash load started by showSplashAd. An error reports failure and the
 * request error with the code as text, and a timeout only tells the caller's listener. A loaded ad
 * is reported as filled and announced through onAdPresent. Its view then replaces the contents of
 * the sdk_splash_ad_contain container inside the group, and a SplashAdInteractionListener is
 * attached for clicks, skips and the end of the countdown.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.request.RequestResult;
import com.dalneno.felinksdk.R;

public class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    public final SplashAdListener listener;
    public final Context context;
    public final BannerHandler bannerHandler;
    public final RequestResult.SdkAdItem item;
    public final ViewGroup group;

    public SplashAdLoadListener(BannerHandler bannerHandler, SplashAdListener listener,
                                Context context, RequestResult.SdkAdItem item, ViewGroup group) {
        super();
        this.bannerHandler = bannerHandler;
        this.listener = listener;
        this.context = context;
        this.item = item;
        this.group = group;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        listener.onAdFailed(message);
        bannerHandler.reportOnRequestErr(context, item.filtrackUrls, code + "");
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        // A null ad counts as a failure for the caller, but no request error is reported for it.
        if (ttSplashAd == null) {
            listener.onAdFailed("TT AD AD NULL");
            return;
        }
        bannerHandler.reportOnRequestOk(context, item.filtrackUrls);
        listener.onAdPresent();
        // Earlier content is removed first, so only this splash view remains in the container.
        View view = ttSplashAd.getSplashView();
        ((ViewGroup) group.findViewById(R.id.sdk_splash_ad_contain)).removeAllViews();
        ((ViewGroup) group.findViewById(R.id.sdk_splash_ad_contain)).addView(view);
        ttSplashAd.setSplashInteractionListener(new SplashAdInteractionListener(this));
    }

    @MainThread
    @Override
    public void onTimeout() {
        listener.onAdFailed("TT AD time out");
    }
}
