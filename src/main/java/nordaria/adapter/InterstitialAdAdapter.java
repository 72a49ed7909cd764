/*
 * Loads an interstitial ad in advance and shows it when asked. loadAd requests a config sized to
 * the accepted width and height; a good response stores the config and calls onConfigReady. showAd
 * gives each ad to the first handler that recognises it and has its permissions, and that handler
 * loads the ad into a container inflated from interstitial_ad_layout. Handler callbacks come back
 * through adListener, which sets loaded, cancels the timeout on presentation and forwards events
 * to the caller on the main thread, or tries the next queued ad on failure. showInterstitial later
 * displays the ad and reports its show URLs.
 */
package nordaria.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adPlatform.NordaRiaPlatform;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.dalneno.adSdk.request.RequestResult;
import com.dalneno.felinksdk.R;

import unnamed.AdTypeHandler;
import unnamed.BaseAdController;
import unnamed.BannerHandler;
import unnamed.FeedRequest;
import unnamed.GdtAdProvider;
import unnamed.NativeHandler;

public class InterstitialAdAdapter extends BaseAdController {
    public Context context;
    public ViewGroup adContainer;
    /**
     * Handler that last accepted an ad; showInterstitial, requestFeed and destroy all act through
     * it.
     */
    public AdTypeHandler adHandler;
    public Object adData;
    public int acceptedWidth;
    public int acceptedHeight;
    public String adId;
    /**
     * Set by adListener on either ready or present, and read through isLoaded.
     */
    public boolean loaded;

    public InterstitialAdAdapter(AdSetting setting, InterstitialAdListener interstitialAdListener) {
        context = setting.context;
        userListener = interstitialAdListener;
        adId = setting.adId;
        nordaRiaCheckPermissions = setting.nordaRiaCheckPermissions;

        int acceptedWidth = setting.adAcceptedSizeWidth;
        int acceptedHeight = setting.adAcceptedSizeHeight;
        // If either size is 0, both default to 320x280; for example, 0x250 becomes 320x280.
        if (acceptedWidth == 0 || acceptedHeight == 0) {
            acceptedWidth = 320;
            acceptedHeight = 280;
        }

        this.acceptedWidth = acceptedWidth;
        this.acceptedHeight = acceptedHeight;
        init(context);
    }

    /**
     * Static accessors used by InterstitialNativeLoadListener and InterstitialNativeAdListener;
     * each setter returns the value it stores.
     */
    public static boolean markLoaded(InterstitialAdAdapter adapter, boolean loaded) {
        adapter.loaded = loaded;
        return loaded;
    }

    public static Object getAdData(InterstitialAdAdapter adapter) {
        return adapter.adData;
    }

    public static AdTypeHandler getAdHandler(InterstitialAdAdapter adapter) {
        return adapter.adHandler;
    }

    public static Context getContext(InterstitialAdAdapter adapter) {
        return adapter.context;
    }

    public static ViewGroup getAdContainer(InterstitialAdAdapter adapter) {
        return adapter.adContainer;
    }

    public static InterstitialAdListener getAdListener(InterstitialAdAdapter adapter) {
        return adapter.adListener;
    }

    public static Object setAdData(InterstitialAdAdapter adapter, Object adData) {
        adapter.adData = adData;
        return adData;
    }

    public static AdTypeHandler setAdHandler(InterstitialAdAdapter adapter, AdTypeHandler adHandler) {
        adapter.adHandler = adHandler;
        return adHandler;
    }

    /**
     * Resets the timing and config state from BaseAdController, inflates the container and
     * registers four handlers, which showAd tries in this order.
     */
    public final void init(Context context) {
        startTime = System.currentTimeMillis();
        timedOut = false;
        adConfig = null;
        // With a null root, attachToRoot has no effect and inflate returns the layout's own root
        // view.
        adContainer  = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.interstitial_ad_layout, null, true);
        adPlatforms.add(new NordaRiaPlatform(nordaRiaCheckPermissions));
        adPlatforms.add(new NativeHandler());
        adPlatforms.add(new GdtAdProvider());
        adPlatforms.add(new BannerHandler());
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    /**
     * 请求广告配置并开始加载广告
     */
    public void loadAd() {
        // Returns without a request when the context or listener check fails.
        if (!checkContext(context, userListener) || !checkListener(context, userListener)) {
            return;
        }
        RequestManager.getInstance().init(context);
        new AdRequest().requestAd(context, new AdRequest.OnGetAdListener() {
            @Override
            public void onGetAd(boolean success, String msg, RequestResult requestResult) {
                // Only a successful response with a non-null itemsList is used; otherwise the
                // caller gets a fixed failure message on the main thread.
                if (success && requestResult.itemsList != null) {
                    adConfig = requestResult;
                    onConfigReady();
                } else {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            userListener.onAdFailed("request ad config fail");
                        }
                    });
                }
            }

        }, 0, 1, this.adId, this.acceptedWidth, this.acceptedHeight);
    }

    /**
     * Returns true once a handler takes the ad, even if that handler then rejects the creative
     * type. Returns false when no handler both recognises the ad and passes its permission check.
     */
    @Override
    public boolean showAd(Object adData) {
        if (adPlatforms != null && adPlatforms.size() > 0) {
            for (AdTypeHandler handler : adPlatforms) {
                if (handler.isThisTypeAd(adData)) {
                    if (handler.checkPermission(context)) {
                        adHandler = handler;
                        if (adData instanceof RequestResult.SdkAdItem) // sdk广告
                        {
                            RequestResult.SdkAdItem sdkAdItem = (RequestResult.SdkAdItem) adData;
                            int creativeType = sdkAdItem.sdkCreativeType;
                            // Creative types 2 and 3 load as interstitials and type 4 goes through
                            // a feed request; any other type is reported as unsupported through
                            // adListener.
                            if (creativeType == 2 || creativeType == 3) {
                                handler.loadInterstitialAd(context, adData, adContainer, adListener);
                                this.adData = adData;
                            } else if (creativeType == 4) { // feed
                                requestFeed(sdkAdItem.adPid, sdkAdItem);
                            } else {
                                adListener.onAdFailed("not supported sdkCreativeType: " + sdkAdItem.sdkCreativeType);
                            }

                        } else
                        {
                            handler.loadInterstitialAd(context, adData, adContainer, adListener);
                            this.adData = adData;
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Does nothing until showAd has chosen a handler; the show report uses the URLs of the stored
     * adData.
     */
    public void showInterstitial(Activity activity) {
        if (adHandler != null) {
            Log.e("xxx", "show interstitial ad " + adHandler.getClass().getName());
            adHandler.showInterstitialAd(activity);
            adHandler.reportOnShow(context, adHandler.getAdShowUrls(adData));
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Requests one feed ad from the chosen handler; the result arrives at
     * InterstitialNativeLoadListener together with this adapter and the original config item.
     */
    public final void requestFeed(String adPid, RequestResult.SdkAdItem sdkAdItem) {
        FeedRequest request = new FeedRequest();
        request.setFromSdk(true);
        request.adPid = adPid;
        request.adCount = 1;
        adHandler.loadFeedAds(context, request, sdkAdItem, new InterstitialNativeLoadListener(this, sdkAdItem));
    }

    public void destroy() {
        if (adHandler != null) {
            adHandler.onDestroy();
        }
    }

    public InterstitialAdListener adListener = new InterstitialAdListener() {

        @Override
        public void onAdPresent() {
            // loaded is set even after a timeout, but in that case the caller receives a timeout
            // failure instead of onAdPresent.
            loaded = true;
            if (timedOut) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        userListener.onAdFailed("load ad time out");
                    }
                });
                return;
            }
            // Cancels the pending timeout message, since the ad arrived in time.
            timeoutHandler.removeMessages(0);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((InterstitialAdListener) userListener).onAdPresent();
                }
            });

        }

        @Override
        public void onAdDismissed() {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((InterstitialAdListener) userListener).onAdDismissed();
                }
            });
        }


        @Override
        public void onAdFailed(final String error) {
            // A timeout or an empty queue ends retries and passes this error to the caller.
            if (timedOut || adQueue.size() == 0) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        userListener.onAdFailed(error);
                    }
                });
                return;
            }
            // Queued ads are tried in turn until a handler accepts one. For example, if both of
            // two queued ads match no handler, both are polled away, and the recursive call below
            // then finds the queue empty and reports the error.
            while (adQueue.size() != 0) {
                if (showAd(adQueue.poll())) {
                    return;
                }
            }
            onAdFailed(error);
        }

        @Override
        public void onAdClick() {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((InterstitialAdListener) userListener).onAdClick();
                }
            });

        }

        @Override
        public void onAdReady() {
            // Ready also marks the ad loaded, so isLoaded is true after either callback.
            loaded = true;
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((InterstitialAdListener) userListener).onAdReady();
                }
            });
        }

        @Override
        public boolean onNordaRiaClickCallBack(final String clickUrl, final Object extFields) {
            return ((InterstitialAdListener) userListener).onNordaRiaClickCallBack(clickUrl, extFields);
        }
    };

}
