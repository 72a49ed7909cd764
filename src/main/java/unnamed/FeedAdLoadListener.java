package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.request.RequestResult;

/**
 * Receives a feed load of BannerHandler.loadFeedAds. The feed delivers express ads, which are
 * wrapped and reported as NativeExpressLoadListener does.
 */
public class FeedAdLoadListener extends NativeExpressLoadListener implements TTAdNative.FeedAdListener {
    public FeedAdLoadListener(BannerHandler bannerHandler, Context context, RequestResult.SdkAdItem item,
                              OnNativeAdLoadListener listener) {
        // The superclass takes the listener before the context, a different order from this
        // constructor.
        super(bannerHandler, listener, context, item);
    }
}
