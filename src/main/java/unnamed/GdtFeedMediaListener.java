/*
 * Handles NativeMediaAD callbacks for one feed load. onADLoaded wraps the entries of ad type in
 * GdtNativeAdItem objects, hands them to the caller, then appends them to the provider's adItems
 * and reports the fill. Later per-ad callbacks identify the ad only by its NativeMediaADData, so
 * each one looks up the item with provider.findAdItem. It then forwards exposure, click, error,
 * video-loaded or status events only when an item is found.
 */
package unnamed;

import android.content.Context;

import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.request.RequestResult.SdkAdItem;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtFeedMediaListener implements NativeMediaAD.NativeMediaADListener {
    /**
     * provider and item are package-private so that GdtMediaReportListener can reach the report
     * methods and tracking URLs.
     */
    final GdtAdProvider provider;
    private final OnNativeAdLoadListener listener;
    private final Context context;
    final SdkAdItem item;

    public GdtFeedMediaListener(GdtAdProvider provider, OnNativeAdLoadListener listener, Context context, SdkAdItem item) {
        this.provider = provider;
        this.listener = listener;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onNoAD(AdError adError) {
        listener.onAdLoadFail("GTD errorCode " + adError.getErrorMsg());
        provider.reportOnRequestErr(context, item.filtrackUrls, adError.getErrorMsg());
    }

    @Override
    public void onADExposure(NativeMediaADData nativeMediaADData) {
        // No item matches once a refresh has cleared the list.
        GdtNativeAdItem adItem = provider.findAdItem(nativeMediaADData);
        if (adItem != null) {
            adItem.reportExposure(context);
        }
        if (adItem != null && adItem.getAdItemListener() != null) {
            adItem.getAdItemListener().onAdPresent();
        }
    }

    @Override
    public void onADClicked(NativeMediaADData nativeMediaADData) {
        GdtNativeAdItem adItem = provider.findAdItem(nativeMediaADData);
        if (adItem != null) {
            adItem.reportClick(context);
        }
        if (adItem != null && adItem.getAdItemListener() != null) {
            adItem.getAdItemListener().onAdClick();
        }
    }

    @Override
    public void onADError(NativeMediaADData nativeMediaADData, AdError adError) {
        NativeAdItem adItem = provider.findAdItem(nativeMediaADData);
        if (adItem != null && adItem.getAdItemListener() != null) {
            adItem.getAdItemListener().onADError("GDT AD " + adError.getErrorMsg());
        }
    }

    @Override
    public void onADVideoLoaded(NativeMediaADData nativeMediaADData) {
        GdtNativeAdItem adItem = provider.findAdItem(nativeMediaADData);
        if (adItem != null) {
            adItem.onVideoLoaded();
        }
    }

    @Override
    public void onADLoaded(List<NativeMediaADData> list) {
        // A null or empty list fails the load, and nothing is appended or reported as filled.
        if (list == null || list.isEmpty()) {
            listener.onAdLoadFail("GTD AD load fail ad is null!");
            return;
        }

        ArrayList adItemList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // One report listener is shared by every item of this batch.
            GdtMediaReportListener reportListener = new GdtMediaReportListener(this);
            // Indexes start at 1 in each batch and count only ContentAdType.AD entries. For
            // example, AD, non-AD, AD gives items 1 and 2, and the non-AD entry is dropped.
            int index = 1;
            for (NativeMediaADData nad : list) {
                if (nad.getType() == ContentAdType.AD) {
                    NativeAdItem model = new GdtNativeAdItem(nad, index++);
                    model.setReportListener(reportListener);
                    adItemList.add(model);
                }
            }
        }

        listener.onAdLoad(adItemList);
        provider.adItems.addAll(adItemList);
        // The fill count is the number of items kept, which is below list.size() when non-ad
        // entries were skipped.
        provider.reportOnRequestOk(context, item.filtrackUrls, adItemList.size());
    }

    @Override
    public void onADStatusChanged(NativeMediaADData nativeMediaADData) {
        // Status changes are forwarded only for app ads.
        if (nativeMediaADData.isAPP()) {
            GdtNativeAdItem adItem = provider.findAdItem(nativeMediaADData);
            if (adItem != null) {
                adItem.onStatusChanged();
            }
        }
    }
}
