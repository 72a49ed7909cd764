/*
 * Passes the banner handler, listener, context, SDK item, container and four margins unchanged to
 * ExpressBannerLoadListener and adds no behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.request.RequestResult;

/**
 * The banner express load of BannerHandler.showBannerAd; it is handled as ExpressBannerLoadListener.
 */
public class BannerExpressLoadListener extends ExpressBannerLoadListener {
    /**
     * The margins come in left, right, top, bottom order, which differs from Rect's order.
     */
    public BannerExpressLoadListener(BannerHandler bannerHandler, BannerAdListener listener, Context context,
                                     RequestResult.SdkAdItem item, ViewGroup group,
                                     int left, int right, int top, int bottom) {
        super(bannerHandler, listener, context, item, group, left, right, top, bottom);
    }
}
