/*
 * Handles the result of one native feed load. An error is passed to the caller and to error
 * reporting. A success reports fill, then wraps each non-null KsNativeAd in a KsNativeAdItem with
 * a 1-based position. All items share a single NativeReportListener, which reaches the handler and
 * request item through this object.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.request.RequestResult;
import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoadListener implements IAdRequestManager.NativeAdListener {
    final ContentHandler contentHandler;
    final OnNativeAdLoadListener listener;
    final Context context;
    final RequestResult.SdkAdItem item;

    public NativeAdLoadListener(ContentHandler contentHandler, OnNativeAdLoadListener listener, Context context, RequestResult.SdkAdItem item){
        this.contentHandler = contentHandler;
        this.listener = listener;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onError(int errorCode, String msg) {
        Log.i("KsAdPlatform", "FeedVideo errorCode:" + errorCode + " msg:" + msg);
        listener.onAdLoadFail("FeedVideo errorCode " + errorCode + msg);
        contentHandler.reportOnRequestErr(context, item.filtrackUrls, "" + errorCode);
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
        // Empty or null data fails the caller's load but sends no reportOnRequestErr, unlike
        // onError.
        if(adList == null || adList.isEmpty()){
            listener.onAdLoadFail("FeedVideo AD load no data");
            return;
        }

        // Counted before null entries are skipped, so the reported fill can exceed the number of
        // items delivered.
        contentHandler.reportOnRequestOk(context, item.filtrackUrls, adList.size());

        int index = 1;
        // One listener serves every item, because each report callback receives the ad's own
        // position.
        NativeReportListener feedReportListener = new NativeReportListener(this);
        ArrayList<NativeAdItem> list = new ArrayList<>();
        for (KsNativeAd ad : adList){
            if(ad == null){
                continue;
            }

            // The local item shadows the field item; NativeReportListener reaches the request item
            // through the field.
            NativeAdItem item = new KsNativeAdItem(ad, index);
            item.setReportListener(feedReportListener);
            list.add(item);
            ++index;
        }

        listener.onAdLoad(list);
    }

}
