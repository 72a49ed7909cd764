/*
 * Receives the result of an interstitial feed request and loads it as an interstitial. Only the
 * first returned item is used. A large-picture item has its ad data built by the adapter, a new
 * NordaRiaPlatform loads it into the adapter's container, and the item records an impression and
 * gets an InterstitialNativeAdListener. Empty results, other item types and load failures go to
 * the adapter's adListener, which may try the next queued ad.
 */
package nordaria.adapter;

import android.util.Log;

import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adPlatform.NordaRiaPlatform;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.request.RequestResult;

import java.util.List;

public class InterstitialNativeLoadListener implements OnNativeAdLoadListener {
    public final InterstitialAdAdapter adapter;
    public final RequestResult.SdkAdItem item;

    public InterstitialNativeLoadListener(InterstitialAdAdapter adapter, RequestResult.SdkAdItem sdkAdItem) {
        this.adapter = adapter;
        this.item = sdkAdItem;
    }

    @Override
    public void onAdLoad(List<? extends NativeAdItem> nativeAdItems) {
        // A null or empty list counts as a failed load.
        if (nativeAdItems == null || nativeAdItems.size() == 0) {
            InterstitialAdAdapter.getAdListener(adapter).onAdFailed("load ad is null ");
            return;
        }
        NativeAdItem adItem = nativeAdItems.get(0);
        // Only ad type 1 is rendered as an interstitial; any other type counts as a failure.
        if (adItem.getAdType() == NativeAdItem.AD_TYPE_LARGE_PIC_AD) {
            InterstitialAdAdapter.setAdData(adapter, adapter.createNativeAdData(adItem, item));
            // A fresh NordaRiaPlatform replaces the handler that issued the feed request, so later
            // show, report and destroy calls go to it.
            InterstitialAdAdapter.setAdHandler(adapter, new NordaRiaPlatform(adapter.nordaRiaCheckPermissions));
            // Passing the adapter's adListener routes this handler's callbacks through the
            // adapter's timeout and retry logic.
            InterstitialAdAdapter.getAdHandler(adapter).loadInterstitialAd(InterstitialAdAdapter.getContext(adapter),
                    InterstitialAdAdapter.getAdData(adapter),
                    InterstitialAdAdapter.getAdContainer(adapter), InterstitialAdAdapter.getAdListener(adapter));
            nativeAdItems.get(0).recordImpression(InterstitialAdAdapter.getAdContainer(adapter), null);
            nativeAdItems.get(0).setAdItemListener(new InterstitialNativeAdListener(this));
        } else {
            InterstitialAdAdapter.getAdListener(adapter).onAdFailed("not supported ad type: " + adItem.getAdType());
        }
    }


    @Override
    public void onAdLoadFail(String s) {
        // The error is routed through adListener so the failure can fall back to the next queued
        // ad.
        InterstitialAdAdapter.getAdListener(adapter).onAdFailed(s);
        Log.e("xxx", "load ad fail " + s);
    }
}
