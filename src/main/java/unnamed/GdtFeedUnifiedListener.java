/*
 * Handles NativeUnifiedAD load results for one feed request. It wraps each NativeUnifiedADData in
 * a GdtNativeAdItem marked unified, gives the batch to the caller, then appends it to the
 * provider's adItems and reports the fill. Each item also gets its own GdtUnifiedEventListener
 * bound to its data object, so later events need no search of adItems.
 */
package unnamed;

import android.content.Context;

import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.request.RequestResult.SdkAdItem;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtFeedUnifiedListener implements NativeADUnifiedListener {
    /**
     * Package-private so that the report and event listeners can read the provider, context and
     * tracking URLs.
     */
    final GdtAdProvider provider;
    final OnNativeAdLoadListener listener;
    final Context context;
    final SdkAdItem item;


    public GdtFeedUnifiedListener(GdtAdProvider provider, OnNativeAdLoadListener listener, Context context, SdkAdItem item) {
        this.provider = provider;
        this.listener = listener;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (list == null || list.isEmpty()) {
            listener.onAdLoadFail("GTD AD load fail ad is null!");
            return;
        }

        ArrayList adItemList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            GdtUnifiedReportListener reportListener = new GdtUnifiedReportListener(this);
            // Every entry is kept, so indexes run from 1 to list.size(), and the fill count equals
            // list.size().
            int index = 1;
            for (NativeUnifiedADData nad : list) {
                GdtNativeAdItem model = new GdtNativeAdItem(nad, index++);
                model.setReportListener(reportListener);
                model.setUnified(true);
                adItemList.add(model);
                nad.setNativeAdEventListener(new GdtUnifiedEventListener(this, model, nad));
            }
        }

        listener.onAdLoad(adItemList);
        provider.adItems.addAll(adItemList);
        provider.reportOnRequestOk(context, item.filtrackUrls, adItemList.size());
    }

    @Override
    public void onNoAD(AdError adError) {
        listener.onAdLoadFail("GTD errorCode " + adError.getErrorMsg());
        provider.reportOnRequestErr(context, item.filtrackUrls, adError.getErrorMsg());
    }
}
