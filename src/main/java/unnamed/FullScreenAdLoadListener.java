/*
 * Handles the outcome of one full-screen video load. Failures go to the caller and to error
 * reporting. A success stores the first ad on the ContentHandler so showFullScreenVideoAd can play
 * it, and attaches a FullScreenInteractionListener that reuses this object's handler, listener,
 * context and item for playback events.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.request.RequestResult;
import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsFullScreenVideoAd;

import java.util.List;

public class FullScreenAdLoadListener implements IAdRequestManager.FullScreenVideoAdListener {
    final ContentHandler contentHandler;
    final FlFullScreenVideoAdListener listener;
    final Context context;
    final RequestResult.SdkAdItem item;

    public FullScreenAdLoadListener(ContentHandler contentHandler, FlFullScreenVideoAdListener listener, Context context, RequestResult.SdkAdItem item){
        this.contentHandler = contentHandler;
        this.listener = listener;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onError(int code, String msg) {
        // The caller sees only msg; the numeric code goes to the error report and the log.
        listener.onAdFailed(msg);
        contentHandler.reportOnRequestErr(context, item.filtrackUrls, "" + code);
        Log.e("KsAdPlatform", "FullScreenVideo onError:" + code + msg);
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        // The no-data case fails the caller but sends no reportOnRequestErr.
        if (adList == null || adList.size() == 0) {
            Log.e("KsAdPlatform", "FullScreenVideo no data");
            listener.onAdFailed("FullScreenVideo no data");
            return;
        }

        contentHandler.reportOnRequestOk(context, item.filtrackUrls);
        if (adList.size() > 0) {
            // Only the first ad is kept; any further ads in the list are dropped.
            contentHandler.fullScreenVideoAd = adList.get(0);
            contentHandler.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
        }
        // The caller hears of the ad once it is stored, so a show made from inside onAdPresent
        // plays it.
        listener.onAdPresent();
    }
}
