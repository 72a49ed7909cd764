/*
 * Takes the SDK's draw-ad result for one request and reports fill or error against the request
 * item's filtrackUrls. On success it wraps each returned ad in a DrawFeedVideoAdItem for the
 * caller's listener. The fields are package-visible so each DrawAdItemListener can reach the
 * handler, context and request item through this object.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dalneno.adSdk.adListener.DrawFeedVideoAdLoadListener;
import com.dalneno.adSdk.adPlatform.item.DrawFeedVideoAdItem;
import com.dalneno.adSdk.request.RequestResult;
import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.KsDrawAd;

import java.util.ArrayList;
import java.util.List;

public class DrawAdLoadListener implements IAdRequestManager.DrawAdListener {
    final ContentHandler contentHandler;
    final DrawFeedVideoAdLoadListener listener;
    final Context context;
    final RequestResult.SdkAdItem item;

    public DrawAdLoadListener(ContentHandler contentHandler, DrawFeedVideoAdLoadListener listener, Context context, RequestResult.SdkAdItem item){
        this.contentHandler = contentHandler;
        this.listener = listener;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
        // A null or empty list fails the caller's load but, unlike onError, sends no
        // reportOnRequestErr.
        if (adList == null || adList.isEmpty()){
            listener.onAdLoadFail("loadDrawFeedVideoAd fail : no ad");
            return;
        }

        // Fill is reported with the SDK's list size, counted before null entries are skipped, so
        // it can exceed the number of items delivered.
        contentHandler.reportOnRequestOk(context, item.filtrackUrls, adList.size());

        // Positions start at 1 and advance only for non-null ads; a list [a, null, b] gives a
        // position 1 and b position 2.
        int index = 1;
        List<DrawFeedVideoAdItem> list = new ArrayList<>();
        for (KsDrawAd ad : adList) {
            if (ad == null) {
                continue;
            }
            // This local item shadows the field item; DrawAdItemListener still reads the request
            // item through the field.
            DrawFeedVideoAdItem item = new DrawFeedVideoAdItem(ad);
            item.setReportListener(new DrawAdItemListener(this, index));

            list.add(item);
            ++index;
        }

        listener.onAdLoad(list);
    }

    @Override
    public void onError(int code, String msg) {
        listener.onAdLoadFail("loadDrawFeedVideoAd fail : " + code + " " + msg);
        contentHandler.reportOnRequestErr(context, item.filtrackUrls, "" + code);
    }
}
