/*
 * Receives the result of a native express batch load and turns it into NativeAdItem objects for
 * the caller. A load error goes to the caller's listener and to the request-error report, with the
 * code as text. A null or empty list fails with a message and is not reported. On success the fill
 * is reported with the list size, and each ad is wrapped, given the one shared report listener and
 * asked to render before the whole list is delivered.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.request.RequestResult;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BannerHandler bannerHandler;
    public final OnNativeAdLoadListener listener;
    public final Context context;
    public final RequestResult.SdkAdItem item;

    public NativeExpressLoadListener(BannerHandler bannerHandler, OnNativeAdLoadListener listener,
                                     Context context, RequestResult.SdkAdItem item) {
        super();
        this.bannerHandler = bannerHandler;
        this.listener = listener;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        listener.onAdLoadFail("TT AD onError code: " + code + " msg:" + message);
        bannerHandler.reportOnRequestErr(context, item.filtrackUrls, "" + code);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.size() == 0) {
            listener.onAdLoadFail("TT AD load fail ad is null!");
            return;
        }
        bannerHandler.reportOnRequestOk(context, item.filtrackUrls, list.size());
        NativeAdReportListener reportListener = new NativeAdReportListener(this);

        // Positions start at 1, so a list of three ads yields items numbered 1, 2 and 3 in list
        // order.
        int position = 1;
        ArrayList<NativeAdItem> nativeAds = new ArrayList<>();
        for (TTNativeExpressAd ad : list) {
            ExpressNativeAdItem adItem = new ExpressNativeAdItem(context, ad, position++);
            adItem.setReportListener(reportListener);
            nativeAds.add(adItem);
            ad.render();
        }
        listener.onAdLoad(nativeAds);
    }
}
