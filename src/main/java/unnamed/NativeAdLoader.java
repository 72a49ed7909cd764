/*
 * Loads a native ad feed. loadAds stores the listener, fills feedRequest with the pid, the count
 * and the refresh flag, and fetches the ad config for count ads. Each result item goes whole
 * through tryLoad to the first platform handler that claims it and has its permission. That
 * handler answers through itemListener, which trims and delivers the ads on the main thread. On a
 * failure, itemListener polls the next queued item until one is taken, the load has timed out or
 * the queue is empty, and then reports a single failure.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.adPlatform.NordaRiaPlatform;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.dalneno.adSdk.request.RequestResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Native feed: requests count ads, hands each result item whole to the first handler that takes
 * it, and falls through to the next item when that handler fails.
 */
public class NativeAdLoader extends BaseAdController {

    public Context context;
    public String adId;
    public boolean adCountNotLimit;
    public FeedRequest feedRequest = new FeedRequest();
    public OnNativeAdLoadListener loadListener;

    public NativeAdLoader(AdSetting setting) {
        context = setting.context;
        adId = setting.adId;
        adCountNotLimit = setting.adCountNotLimit;
        nordaRiaCheckPermissions = setting.nordaRiaCheckPermissions;
        // tryLoad walks this list in insertion order, so when several handlers claim the same
        // item, the earlier one wins. ContentHandler joins only if the switch is on when the
        // loader is built.
        adPlatforms.add(new NordaRiaPlatform(nordaRiaCheckPermissions));
        adPlatforms.add(new NativeHandler());
        adPlatforms.add(new GdtAdProvider());
        adPlatforms.add(new BannerHandler());
        if (AdNetworkSwitches.contentAdEnabled) {
            adPlatforms.add(new ContentHandler());
        }
    }

    /** firstLoad: a fresh feed (the networks drop their earlier items). */
    public void loadAds(boolean firstLoad, final int count, OnNativeAdLoadListener listener) {
        // The listener is replaced on every call, so a load still running from an earlier call
        // reports to the newest listener.
        loadListener = listener;
        feedRequest.adPid = adId;
        feedRequest.adCount = count;
        feedRequest.setRefresh(firstLoad);
        prepare();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        RequestManager.getInstance().init(context);
        new AdRequest().requestAd(context, new AdRequest.OnGetAdListener() {
            @Override
            public void onGetAd(boolean success, String msg, RequestResult result) {
                // A successful answer with a null itemsList counts as a config failure.
                if (success && result.itemsList != null) {
                    requestResult = result;
                    onConfigLoaded();
                } else {
                    notifyAdFailed("request ad config fail " + msg);
                }
            }
        }, 0, count, adId, dm.widthPixels, dm.heightPixels);
    }

    @Override
    public boolean isFeedLayout() {
        return true;
    }

    @Override
    public boolean tryLoad(Object adItem) {
        for (AdTypeHandler handler : adPlatforms) {
            // A handler must both claim the item and pass its permission check. It returns true as
            // soon as it hands the item over, without waiting for the outcome.
            if (handler.isThisTypeAd(adItem) && handler.checkPermission(context)) {
                handler.loadFeedAds(context, feedRequest, adItem, itemListener);
                return true;
            }
        }
        // False means no handler took the item, so onAdLoadFail polls the next one.
        return false;
    }

    @Override
    public void notifyAdFailed(final String reason) {
        // While failureReported stays set, later failures are dropped, so the listener hears at
        // most one failure.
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

    public OnNativeAdLoadListener itemListener = new OnNativeAdLoadListener() {
        @Override
        public void onAdLoad(List<? extends NativeAdItem> items) {
            // An empty answer fails like an error, which moves the load on to the next queued
            // item.
            if (items == null || items.isEmpty()) {
                onAdLoadFail("no ad");
                return;
            }
            timeoutHandler.removeMessages(0);
            // The copy lets trimming leave the handler's own list untouched.
            final List<NativeAdItem> delivered = new ArrayList<>(items);
            // More than asked is cut to the count unless the setting lifts the limit.
            while (!adCountNotLimit && delivered.size() > feedRequest.adCount) {
                // For example, with adCount 3 and 5 items, the last two are removed and the first
                // three are delivered.
                delivered.remove(delivered.size() - 1);
            }
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    loadListener.onAdLoad(delivered);
                }
            });
        }

        @Override
        public void onAdLoadFail(String reason) {
            // Each poll removes the item from the queue. Once timedOut is set, no further item is
            // tried, and the reason passed to notifyAdFailed is the last one received.
            while (!timedOut && adQueue.size() != 0) {
                if (tryLoad(adQueue.poll())) {
                    return;
                }
            }
            notifyAdFailed(reason);
        }
    };
}
