/*
 * Requests an interaction ad as soon as it is built and shows it through the first handler that
 * accepts it. The constructor registers handlers and calls requestInteractionAd, which stores the
 * config list in requestResult and calls onAdReady to start the inherited load. loadAd asks the
 * chosen handler to show the ad at once, passing adListener. adListener relays present and close
 * events to the caller on the main thread and, when a candidate fails, tries the rest on
 * AdExecutor.
 */
package nordaria.adapter;

import android.content.Context;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.adListener.InteractionAdListener;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.dalneno.adSdk.request.RequestResult;

import unnamed.AdExecutor;
import unnamed.AdNetworkSwitches;
import unnamed.AdTypeHandler;
import unnamed.BaseAdController;
import unnamed.RuntimeInitializer;

public class InteractionAd extends BaseAdController {

    public Context context;
    public String adId;
    public AdTypeHandler currentPlatform;
    public InteractionAdListener adListener = new InteractionAdListener() {
        @Override
        public void onAdPresent() {
            // Presentation cancels the pending timeout message with code 0.
            timeoutHandler.removeMessages(0);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((InteractionAdListener)userListener).onAdPresent();
                }
            });
        }

        // Clicks are not passed on to the caller's listener.
        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdFailed(final String reason) {
            // After a timeout, or with no candidates left, the failure goes to the caller on the
            // main thread.
            if(timedOut || adQueue.size() == 0) {
                runOnMainThread(new Runnable() {
                    public void run() {
                        userListener.onAdFailed(reason);
                    }
                });
                return;
            }

            // Remaining candidates are handed to AdExecutor and tried until one is accepted;
            // emptying the queue reports the failure.
            AdExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // This runs on AdExecutor. When the queue drains, calling onAdFailed again
                    // takes the early branch above and reports the failure on the main thread.
                    while (adQueue.size() != 0) {
                        if(loadAd(adQueue.poll())) {
                            return;
                        }
                    }
                    adListener.onAdFailed(reason);
                }
            });
        }

        @Override
        public void onAdActivityClose(final String reqId) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((InteractionAdListener)userListener).onAdActivityClose(reqId);
                }
            });
        }

        @Override
        public boolean onNordaRiaClickCallBack(String clickUrl, Object extFields) {

            // Always returns false and never consults the caller's listener.
            return false;
        }
    };

    public InteractionAd(AdSetting adSetting, InteractionAdListener adListener) {
        this.context = adSetting.context;
        this.userListener = adListener;
        this.adId = adSetting.adId;
        this.nordaRiaCheckPermissions = adSetting.nordaRiaCheckPermissions;
        this.timedOut = false;

        // init Platforms
        // This constructor adds only RuntimeInitializer, and only when that flag is enabled.
        if(AdNetworkSwitches.runtimeInitializerEnabled)
            platforms.add(new RuntimeInitializer());

        // The request starts inside the constructor, so building the object begins loading.
        requestInteractionAd(adSetting);
    }

    public final void requestInteractionAd(AdSetting adSetting) {
        RequestManager.getInstance().init(context);
        AdRequest adRequest = new AdRequest();
        int width = adSetting.getAdAcceptedSizeWidth();
        int height = adSetting.getAdAcceptedSizeHeight();
        // With no accepted size, a fixed 1280 by 1920 is requested instead of the screen size.
        if (width == 0 || height == 0) {
            width = 1280;
            height = 1920;
        }
        adRequest.requestAd(context,
                new AdRequest.OnGetAdListener() {

                    @Override
                    public void onGetAd(boolean isSuccess, final String msg,
                                        RequestResult object) {
                        if (!isSuccess || object.itemsList == null) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The request's message is added to the failure reason.
                                    userListener.onAdFailed("request ad config fail " + msg);
                                }
                            });
                            return;
                        }
                        InteractionAd.this.requestResult = object;
                        onAdReady();
                    }
                }, 1, 1, adSetting.getAdId(),
                width, height);
    }

    @Override
    public void onAdReady() {
        // onAdReady only starts the inherited load.
        super.startLoad();
    }

    @Override
    public boolean loadAd(Object object) {
        if (platforms != null && platforms.size() > 0) {

            for (AdTypeHandler platform : platforms) {
                if (!platform.isThisTypeAd(object)
                        || !platform.checkPermission(context))
                    continue;

                currentPlatform = platform;

                // Loading and showing are one step here: the handler is told to show the ad right
                // away.
                platform.showInteractionAd(context, object, adListener);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean supportsCache() {
        // Ads are never cached; each instance requests fresh.
        return false;
    }
}
