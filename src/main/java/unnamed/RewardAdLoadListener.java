/*
 * Handles the outcome of one reward video load. Failures reach the caller and error reporting. A
 * success stores the first ad on the ContentHandler for showRewardVideoAd and attaches a
 * RewardInteractionListener that reuses this object's fields.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.request.RequestResult;
import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsRewardVideoAd;

import java.util.List;

public class RewardAdLoadListener implements IAdRequestManager.RewardVideoAdListener {
    final ContentHandler contentHandler;
    final RewardVideoAdListener listener;
    final Context context;
    final RequestResult.SdkAdItem item;

    public RewardAdLoadListener(ContentHandler contentHandler, RewardVideoAdListener listener, Context context, RequestResult.SdkAdItem item){
        this.contentHandler = contentHandler;
        this.listener = listener;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onError(int code, String msg) {
        // The caller gets only msg; the code goes to the log and to the error report.
        listener.onAdFailed(msg);
        Log.e("KsAdPlatform", "RewardVideo onError:" + code + msg);
        contentHandler.reportOnRequestErr(context, item.filtrackUrls, "" + code);
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
        // No data fails the caller but sends no reportOnRequestErr.
        if (adList == null || adList.size() == 0) {
            Log.e("KsAdPlatform", "RewardVideo no data");
            listener.onAdFailed("RewardVideo no data");
            return;
        }

        contentHandler.reportOnRequestOk(context, item.filtrackUrls);
        // Only the first ad is kept, filling the field that loadRewardVideoAd cleared.
        contentHandler.rewardVideoAd = adList.get(0);
        contentHandler.rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
        // onAdPresent runs once the ad is stored, so a showRewardVideoAd call made inside it plays
        // this ad.
        listener.onAdPresent();
    }
}
