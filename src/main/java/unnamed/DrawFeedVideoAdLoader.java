/*
 * Loads draw-feed video ads. load asks the ad server for adCount items for adId, sized to the
 * screen, and on a usable reply stores it and calls onConfigLoaded. tryLoad accepts only items the
 * content handler recognizes and starts their load with itemListener. When a load fails,
 * itemListener tries the queued items in turn, and if none is accepted the failure reaches the
 * caller's listener once, on the main thread.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.adListener.DrawFeedVideoAdLoadListener;
import com.dalneno.adSdk.adPlatform.item.DrawFeedVideoAdItem;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.dalneno.adSdk.request.RequestResult;

import java.util.List;

/**
 * Draw-feed videos (full-screen short videos, content network only): requests the setting's count
 * and loads the first item the content handler takes, falling through on failure.
 */
public class DrawFeedVideoAdLoader extends BaseAdController {

    public Context context;
    public String adId;
    public int adCount;
    public DrawFeedVideoAdLoadListener loadListener;
    public ContentHandler contentHandler = new ContentHandler();

    public DrawFeedVideoAdLoader(AdSetting setting, DrawFeedVideoAdLoadListener listener) {
        context = setting.context;
        adId = setting.adId;
        adCount = setting.adCount;
        loadListener = listener;
    }

    public void load() {
        prepare();
        // The screen's width and height in pixels go with the request.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        RequestManager.getInstance().init(context);
        new AdRequest().requestAd(context, new AdRequest.OnGetAdListener() {
            @Override
            public void onGetAd(boolean success, String msg, RequestResult result) {
                // A reply with no items list counts as a failure even when success is true.
                if (success && result.itemsList != null) {
                    requestResult = result;
                    onConfigLoaded();
                } else {
                    notifyAdFailed("request ad config fail " + msg);
                }
            }
        }, 0, adCount, adId, dm.widthPixels, dm.heightPixels);
    }

    @Override
    public boolean tryLoad(Object adItem) {
        // Returning false lets the caller move on to the next queued item.
        if (!contentHandler.isThisTypeAd(adItem)) {
            return false;
        }
        contentHandler.loadDrawFeedVideoAd(context, adItem, adCount, itemListener);
        return true;
    }

    @Override
    public void notifyAdFailed(final String reason) {
        // The inherited flag lets a failure reach the listener only once per loader, so later
        // failures are dropped.
        if (failureReported) {
            return;
        }
        failureReported = true;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadListener.onAdLoadFail(reason);
            }
        });
    }

    public DrawFeedVideoAdLoadListener itemListener = new DrawFeedVideoAdLoadListener() {
        @Override
        public void onAdLoad(final List<DrawFeedVideoAdItem> items) {
            // Cancels the pending timeout message before the result is posted to the main thread.
            timeoutHandler.removeMessages(0);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    loadListener.onAdLoad(items);
                }
            });
        }

        @Override
        public void onAdLoadFail(String reason) {
            // Items that tryLoad rejects are dropped. The first one it accepts ends the loop, and
            // its own result comes back to this listener. If the queue runs out or the timeout
            // flag is set, the last reason is reported.
            while (!timedOut && adQueue.size() != 0) {
                if (tryLoad(adQueue.poll())) {
                    return;
                }
            }
            notifyAdFailed(reason);
        }
    };
}
