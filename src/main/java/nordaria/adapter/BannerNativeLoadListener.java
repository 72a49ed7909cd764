/*
 * Receives the result of a banner feed request and renders it into the adapter's container. Only
 * the first returned item is used. A large-picture item goes through a new NordaRiaPlatform that
 * is stored as the adapter's banner handler; group-picture and video items go through a separate
 * local NordaRiaPlatform. Each rendered item then gets a BannerNativeAdListener and an impression
 * record, and every failure goes to the adapter's adListener, which may try the next queued ad.
 */
package nordaria.adapter;

import android.util.Log;

import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adPlatform.NordaRiaPlatform;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.request.RequestResult;

import java.util.List;

public class BannerNativeLoadListener implements OnNativeAdLoadListener {
    public final BannerAdAdapter adapter;
    public final RequestResult.SdkAdItem item;

    public BannerNativeLoadListener(BannerAdAdapter bannerAdAdapter, RequestResult.SdkAdItem sdkAdItem) {
        this.adapter = bannerAdAdapter;
        this.item = sdkAdItem;
    }

    @Override
    public void onAdLoad(List<? extends NativeAdItem> nativeAdItems) {
        // A null or empty list counts as a failed load.
        if (nativeAdItems == null || nativeAdItems.size() == 0) {
            BannerAdAdapter.getAdListener(adapter).onAdFailed("load ad is null ");
            return;
        }
        NativeAdItem adItem = nativeAdItems.get(0);
        if (adItem.getAdType() == NativeAdItem.AD_TYPE_LARGE_PIC_AD) {
            BannerAdAdapter.setAdData(adapter, adapter.createNativeAdData(adItem, item));
            // Storing the new handler sends later show reports and destroy to it rather than to
            // the handler that issued the feed request.
            BannerAdAdapter.setBannerHandler(adapter, new NordaRiaPlatform(adapter.nordaRiaCheckPermissions));
            BannerAdAdapter.getBannerHandler(adapter).showBannerAd(BannerAdAdapter.getContext(adapter),
                                                                BannerAdAdapter.getAdData(adapter),
                                                                BannerAdAdapter.getAdContainer(adapter), BannerAdAdapter.getAdListener(adapter), BannerAdAdapter.getPadding(adapter));
            adItem.bindAdToView(BannerAdAdapter.getAdContainer(adapter), null);

        } else if (adItem.getAdType() == NativeAdItem.AD_TYPE_GROUP_PIC_AD) {
            // This instance stays local, so the adapter's banner handler remains the one that made
            // the feed request.
            NordaRiaPlatform platform = new NordaRiaPlatform(adapter.nordaRiaCheckPermissions);
            // The size comes from the config item's banner dimensions, not from the container.
            platform.showGroupBannerAd(BannerAdAdapter.getContext(adapter), adItem,
                    BannerAdAdapter.getAdContainer(adapter), BannerAdAdapter.getAdListener(adapter),
                    item.banner.width, item.banner.height);
        } else if (adItem.getAdType() == NativeAdItem.AD_TYPE_VIDEO) {
            adItem.bindAdToView(BannerAdAdapter.getAdContainer(adapter), null);
            NordaRiaPlatform platform = new NordaRiaPlatform(adapter.nordaRiaCheckPermissions);
            platform.showVideoBannerAd(BannerAdAdapter.getContext(adapter), adItem,
                    BannerAdAdapter.getAdContainer(adapter), BannerAdAdapter.getAdListener(adapter),
                    item.banner.width, item.banner.height);
        } else {
            // Unknown types stop here as a failure, so no listener is attached and no impression
            // is recorded.
            BannerAdAdapter.getAdListener(adapter).onAdFailed("not supported ad type: " + adItem.getAdType());
            return;
        }
        adItem.setAdItemListener(new BannerNativeAdListener(this));
        adItem.recordImpression(BannerAdAdapter.getAdContainer(adapter), null);
    }


    @Override
    public void onAdLoadFail(String s) {
        // The error is routed through adListener so the failure can fall back to the next queued
        // ad.
        BannerAdAdapter.getAdListener(adapter).onAdFailed(s);
        Log.e("xxx", "load ad fail " + s);
    }
}
