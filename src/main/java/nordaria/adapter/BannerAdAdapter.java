/*
 * Drives a banner ad from the config request through to display and the impression report. The
 * constructor registers the ad handlers and requests an ad config. When the config arrives,
 * onConfigReady calls dispatchAd, and each candidate ad reaches showAd, which gives it to the
 * first handler that recognises it and has its permissions. Handler callbacks come back through
 * adListener, which forwards them to the caller's listener on the main thread or, on failure,
 * tries the next ad in adQueue. Once an ad is present, visibilityHandler polls the container and
 * reports the show URLs; creative type 4 goes instead through requestFeed and
 * BannerNativeLoadListener.
 */
package nordaria.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.adListener.AdListener;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adPlatform.NordaRiaPlatform;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.dalneno.adSdk.request.RequestResult;

import unnamed.AdNetworkSwitches;
import unnamed.AdTypeHandler;
import unnamed.BannerHandler;
import unnamed.BaseAdController;
import unnamed.FeedRequest;
import unnamed.GdtAdProvider;
import unnamed.NativeHandler;
import unnamed.RuntimeInitializer;
import unnamed.ViewUtils;

public class BannerAdAdapter extends BaseAdController {

    /**
     * View the handlers draw into; it is also the view whose visible percentage is checked before
     * a show is reported.
     */
    public ViewGroup adContainer;
    /**
     * Ad data last given to a handler; visibility reporting waits until this is non-null.
     */
    public Object adData;
    public Context context;
    /**
     * While true, visibilityHandler stops rescheduling its check; after a show report the handler
     * sets it back to false.
     */
    public boolean loaded = false;
    /**
     * Set by showAd for creative type 4; while it is set, onAdPresent skips visibility polling,
     * because BannerNativeLoadListener records the feed item's impression itself.
     */
    public boolean pendingFeed = false;
    public Rect padding = null;//广告图片对于广告容器的边界

    /**
     * Handler that last accepted an ad; show reports and destroy go to it, and the large-picture
     * feed path replaces it with a NordaRiaPlatform.
     */
    public AdTypeHandler bannerHandler;

    public BannerAdAdapter(AdSetting setting, AdListener adListener) {
        this.context = setting.getContext();
        // If either check fails, the constructor returns before any handler is registered or any
        // config is requested.
        if (!checkContext(context, adListener) || !checkListener(context, adListener)) {
            return;
        }
        pendingFeed = false;
        adContainer = setting.getAdContainer();
        this.userListener = adListener;
        nordaRiaCheckPermissions = setting.nordaRiaCheckPermissions;
        init(context);
        RequestManager.getInstance().init(context);
        AdRequest request = new AdRequest();
        int acceptedWidth = setting.getAdAcceptedSizeWidth();
        int acceptedHeight = setting.getAdAcceptedSizeHeight();
        if (acceptedWidth == 0 || acceptedHeight == 0) {
            adContainer.getWidth();
            adContainer.getHeight();
        }
        // If either size is 0, both fall back to 600x300; for example, 640x0 becomes 600x300.
        if (acceptedWidth == 0 || acceptedHeight == 0) {
            acceptedWidth = 600;
            acceptedHeight = 300;
        }
        // Only a successful response with a non-null itemsList is used; anything else reports
        // "request ad config fail" plus the message on the main thread.
        request.requestAd(context, new AdRequest.OnGetAdListener() {
            @Override
            public void onGetAd(boolean success, String msg, RequestResult requestResult) {
                if (success && requestResult.itemsList != null) {
                    adConfig = requestResult;
                    onConfigReady();
                } else {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            userListener.onAdFailed("request ad config fail " + msg);
                        }
                    });
                }
            }

        }, 1, 1, setting.getAdId(), acceptedWidth, acceptedHeight);
        // This rectangle is passed to each show call made by showAd and by
        // BannerNativeLoadListener.
        padding = new Rect(setting.getPaddingLeft(), setting.paddingTop, setting.getPaddingRight(), setting.getPaddingBottom());
    }

    /**
     * Static accessors let the listener classes reach adapter state; each setter returns the value
     * it stores.
     */
    public static ViewGroup getAdContainer(BannerAdAdapter adapter) {
        return adapter.adContainer;
    }

    public static Object getAdData(BannerAdAdapter adapter) {
        return adapter.adData;
    }

    public static AdTypeHandler getBannerHandler(BannerAdAdapter adapter) {
        return adapter.bannerHandler;
    }

    public static boolean isLoaded(BannerAdAdapter adapter) {
        return adapter.loaded;
    }

    public static boolean isPendingFeed(BannerAdAdapter adapter) {
        return adapter.pendingFeed;
    }

    public static BannerAdListener getAdListener(BannerAdAdapter adapter) {
        return adapter.adListener;
    }

    public static Context getContext(BannerAdAdapter adapter) {
        return adapter.context;
    }

    public static Rect getPadding(BannerAdAdapter adapter) {
        return adapter.padding;
    }

    public static Object setAdData(BannerAdAdapter adapter, Object adData) {
        adapter.adData = adData;
        return adData;
    }

    public static AdTypeHandler setBannerHandler(BannerAdAdapter adapter, AdTypeHandler bannerHandler) {
        adapter.bannerHandler = bannerHandler;
        return bannerHandler;
    }

    public static boolean markLoaded(BannerAdAdapter adapter, boolean loaded) {
        adapter.loaded = loaded;
        return loaded;
    }

    /**
     * Resets the timing and config state held by BaseAdController, then registers the handlers;
     * showAd tries them in this order, so NordaRiaPlatform gets first chance at every ad.
     */
    public final void init(Context context) {
        startTime = System.currentTimeMillis();
        timedOut = false;
        adConfig = null;

        adPlatforms.add(new NordaRiaPlatform(nordaRiaCheckPermissions));
        adPlatforms.add(new NativeHandler());
        adPlatforms.add(new GdtAdProvider());
        adPlatforms.add(new BannerHandler());
        // The runtime handler is added only when AdNetworkSwitches allows it, and it is checked last.
        if (AdNetworkSwitches.runtimeSupported) {
            adPlatforms.add(new RuntimeInitializer());
        }
        adData = null;
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public void onConfigReady() {
        dispatchAd();
    }

    /**
     * Handler() binds to the Looper of the thread that constructs the adapter, so that thread must
     * have one. Because dispatchMessage is overridden, every message sent here runs the visibility
     * check whatever its what value.
     */
    public Handler visibilityHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            //可视比例超过80时上报展示，否则500ms后重新检查
            if (ViewUtils.getVisiblePercent(adContainer) > 80 && adData != null) {
                bannerHandler.reportOnShow(adContainer.getContext(), bannerHandler.getAdShowUrls(adData));
                // Clearing loaded ends this cycle; nothing is reposted here, so only a later
                // onAdPresent starts a new poll.
                loaded = false;
            } else if (!loaded) {
                visibilityHandler.sendMessageDelayed(visibilityHandler.obtainMessage(0), 500);
            }
        }
    };

    /**
     * Listener handed to every handler. It moves callbacks onto the main thread before calling
     * userListener, and turns failures into attempts to show the next queued ad.
     */
    public BannerAdListener adListener = new BannerAdListener() {

        @Override
        public void onAdFailed(final String error) {
            // Retries run only while the container exists, the load has not timed out and ads
            // remain queued; otherwise the error goes straight to userListener.
            if (adContainer != null && !timedOut && adQueue.size() != 0) {
                // The retry is posted to the container so that showAd's view work for the next ad
                // runs on the UI thread.
                adContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        // The first queued ad that a handler accepts ends the retry. showAd
                        // returns true even when it then reports an unsupported creative type, and
                        // that report re-enters this method.
                        while (adQueue.size() != 0) {
                            if (showAd(adQueue.poll())) {
                                return;
                            }
                        }
                        // The queue is empty by now, so this re-entry takes the direct-report
                        // branch and the caller receives the last error.
                        adListener.onAdFailed(error);

                    }
                });
                return;
            }
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    userListener.onAdFailed(error);
                }
            });
        }

        @Override
        public void onAdClick() {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((BannerAdListener) userListener).onAdClick();
                }
            });
        }

        @Override
        public void onAdClosed() {
            if (userListener instanceof BannerAdListener) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BannerAdListener) userListener).onAdClosed();
                    }
                });
            }
        }

        @Override
        public void onAdPresent() {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((BannerAdListener) userListener).onAdPresent();
                }
            });
            // Feed ads skip visibility polling. Any pending check is removed first, so only one
            // poll chain runs.
            if (!pendingFeed) {
                visibilityHandler.removeMessages(0);
                visibilityHandler.sendMessageDelayed(visibilityHandler.obtainMessage(0), 500);
            }
        }

        @Override
        public boolean onNordaRiaClickCallBack(final String clickUrl, final Object extFields) {
            return ((BannerAdListener) userListener).onNordaRiaClickCallBack(clickUrl, extFields);
        }
    };

    /**
     * Returns true once a handler takes the ad, even if that handler then rejects the creative
     * type through adListener.onAdFailed. Returns false when no registered handler both recognises
     * the ad and passes its permission check.
     */
    @Override
    public boolean showAd(Object adData) {
        if (adPlatforms == null || adPlatforms.size() <= 0) {
            return false;
        }
        for (AdTypeHandler handler : adPlatforms) {
            if (handler.isThisTypeAd(adData)) {
                // A handler that recognises the ad but lacks permissions is skipped, so a later
                // handler in the list can try the same ad.
                if (!handler.checkPermission(context)) {
                    continue;
                }
                bannerHandler = handler;
                if (adData instanceof RequestResult.SdkAdItem) // sdk广告
                {
                    RequestResult.SdkAdItem sdkAdItem = (RequestResult.SdkAdItem) adData;

                    int creativeType = sdkAdItem.sdkCreativeType;
                    // Creative types 1 and 3 are shown directly and type 4 goes through a feed
                    // request. Type 31 is shown only when the chosen handler is a BannerHandler;
                    // type 31 with any other handler, or any other type, is reported as
                    // unsupported.
                    if (creativeType == 1 || creativeType == 3) {
                        handler.showBannerAd(context, adData, adContainer, adListener, padding);
                        this.adData = adData;
                    } else if (creativeType == 4) { //feed
                        pendingFeed = true;
                        requestFeed(sdkAdItem.adPid, sdkAdItem);
                    } else if (creativeType == 31 && handler instanceof BannerHandler) {
                        ((BannerHandler) handler).showCustomBannerAd(context, sdkAdItem, adContainer, adListener, padding);
                        this.adData = adData;
                    } else {
                        adListener.onAdFailed("not supported sdkCreativeType: " + sdkAdItem.sdkCreativeType);
                    }
                } else {
                    handler.showBannerAd(context, adData, adContainer, adListener, padding);
                    this.adData = adData;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the chosen handler for one feed ad; the result reaches BannerNativeLoadListener
     * together with this adapter and the original config item.
     */
    public final void requestFeed(String adPid, RequestResult.SdkAdItem sdkAdItem) {
        FeedRequest request = new FeedRequest();
        request.setFromSdk(true);
        request.adPid = adPid;
        request.adCount = 1;
        bannerHandler.loadFeedAds(context, request, sdkAdItem, new BannerNativeLoadListener(this, sdkAdItem));
    }

    /**
     * Removing pending messages keeps the visibility check from firing after destroy.
     */
    public void destroy() {
        visibilityHandler.removeMessages(0);
        if (bannerHandler != null) {
            bannerHandler.onDestroy();
        }
    }
}
