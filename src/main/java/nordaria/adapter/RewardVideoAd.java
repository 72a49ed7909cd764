/*
 * Drives one reward-video ad. The constructor settles a requested size and registers candidate
 * platform handlers. loadAd fetches an ad config through AdRequest and hands off to
 * onConfigLoaded. tryLoad picks the first registered handler that recognizes a queued ad object
 * and passes checkPermission, storing it in adHandler and adData. show, showPreloaded, pause,
 * resume and destroy then act on that handler. Handler events arrive at rewardListener, which
 * re-posts them to the caller's listener through runOnMainThread, falls back to the next queued ad
 * on failure, and sends a failure through failWithMessage.
 */
package nordaria.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.adListener.PreloadRewardVideoAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adPlatform.NordaRiaPlatform;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.dalneno.adSdk.request.RequestResult;

import unnamed.AdNetworkSwitches;
import unnamed.AdTypeHandler;
import unnamed.BaseAdController;
import unnamed.GdtAdProvider;
import unnamed.ContentHandler;
import unnamed.BannerHandler;
import unnamed.NativeHandler;

public class RewardVideoAd extends BaseAdController {

    public Context context;

    /**
     * Set by tryLoad to the handler that accepted the ad and null until then, so pause, resume,
     * destroy, show and showPreloaded do nothing before a successful tryLoad.
     */
    public AdTypeHandler adHandler;
    /**
     * The ad object accepted together with adHandler; getAdShowUrls reads it whenever a show is
     * reported.
     */
    public Object adData;
    /**
     * Becomes true in rewardListener.onAdPresent; apart from that, only setPresented changes it.
     */
    public boolean presented;
    public String adId;
    public int adWidth;
    public int adHeight;

    public RewardVideoAd(AdSetting setting, RewardVideoAdListener listener) {
        this.context = setting.context;
        this.adListener = listener;
        this.adId = setting.adId;
        this.nordaRiaCheckPermissions = setting.nordaRiaCheckPermissions;

        // A zero in either accepted dimension makes both fall back to the full display size. For
        // example, 720 wide with 0 high gives the screen's width and height, not 720 by the screen
        // height.
        int screenWidth = setting.adAcceptedSizeWidth;
        int screenHeight = setting.adAcceptedSizeHeight;
        if (screenHeight == 0 || screenWidth == 0) {
            DisplayMetrics metric = new DisplayMetrics();
            WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metric);
            screenWidth = metric.widthPixels;
            screenHeight = metric.heightPixels;
        }
        adWidth = screenWidth;
        adHeight = screenHeight;

        // init reads nordaRiaCheckPermissions, assigned above, when it builds the platform handler
        // list.
        init(context);
    }

    public boolean isPresented() {
        return presented;
    }

    /**
     * Stops without further action when checkContext or checkEnvironment returns false; both
     * receive adListener. A result whose itemsList is null counts as a failure, just like an
     * unsuccessful request.
     */
    public void loadAd() {
        if (!checkContext(context, adListener)) {
            return;
        }

        if (!checkEnvironment(context, adListener)) {
            return;
        }

        // RequestManager is initialized with the same context before every request made here.
        RequestManager.getInstance().init(context);
        new AdRequest().requestAd(context, new AdRequest.OnGetAdListener() {
            public void onGetAd(boolean success, String message, RequestResult result) {
                if (success && result.itemsList != null) {
                    // The result is stored in the inherited requestResult before onConfigLoaded is
                    // called.
                    RewardVideoAd.this.requestResult = result;
                    onConfigLoaded();
                } else {
                    failWithMessage("request ad config fail");
                }
            }
        }, 0, 1, adId, adWidth, adHeight);
    }

    public void destroy() {
        if (adHandler != null) {
            adHandler.onDestroy();
        }
    }

    public void pause() {
        if (adHandler != null) {
            adHandler.onPause();
        }
    }

    public void resume() {
        if (adHandler != null) {
            adHandler.onResume();
        }
    }

    // Reports a failure to the listener only once
    public final void failWithMessage(final String message) {
        // init does not reset failureReported, so once one failure has reached the listener, every
        // later failure for this instance is dropped.
        if (failureReported) {
            return;
        }
        failureReported = true;
        runOnMainThread(new Runnable() {
            public void run() {
                adListener.onAdFailed(message);
            }
        });
    }

    /**
     * Receives the callbacks from whichever handler tryLoad chose. Each event is forwarded through
     * runOnMainThread after adListener is cast to RewardVideoAdListener.
     */
    public RewardVideoAdListener rewardListener = new RewardVideoAdListener() {
        public void onAdFailed(final String message) {
            // After a timeout, or with an empty adQueue, no fallback is tried. Otherwise queued
            // ads are polled in order, and a false from tryLoad just moves on to the next one. The
            // original message is reported only when the queue runs dry. For example, three queued
            // ads that no handler accepts end in a single failWithMessage call.
            if (timedOut || adQueue.size() == 0) {
                failWithMessage(message);
            } else {
                // try the remaining queued ads until one of them starts loading
                while (true) {
                    if (adQueue.size() == 0) {
                        failWithMessage(message);
                        break;
                    }
                    if (!tryLoad(adQueue.poll())) {
                        continue;
                    }
                    break;
                }
            }

        }

        @Override
        public boolean onNordaRiaClickCallBack(String id, Object object) {
            // Unlike the other callbacks, this one runs directly on the calling thread, because
            // its boolean result has to go back to the handler.
            return ((RewardVideoAdListener) adListener).onNordaRiaClickCallBack(id, object);
        }

        public void onAdPresent() {
            // presented is set even after a timeout. Only the removal of pending what-0 messages
            // from handler and the forwarded onAdPresent depend on timedOut.
            presented = true;
            if (!timedOut) {
                handler.removeMessages(0);
                runOnMainThread(new Runnable() {
                    public void run() {
                        ((RewardVideoAdListener) adListener).onAdPresent();
                    }
                });
            }
        }

        public void onAdClick() {
            runOnMainThread(new Runnable() {
                public void run() {
                    ((RewardVideoAdListener) adListener).onAdClick();
                }
            });
        }

        public void onAdDismissed() {
            runOnMainThread(new Runnable() {
                public void run() {
                    ((RewardVideoAdListener) adListener).onAdDismissed();
                }
            });
        }

        public void onReward() {
            runOnMainThread(new Runnable() {
                public void run() {
                    ((RewardVideoAdListener) adListener).onReward();
                }
            });
        }

        public void onVideoDownloadSuccess(){
            runOnMainThread(new Runnable() {
                public void run() {
                    ((RewardVideoAdListener) adListener).onVideoDownloadSuccess();
                }
            });
        }

        public void onVideoDownloadFailed() {
            runOnMainThread(new Runnable() {
                public void run() {
                    ((RewardVideoAdListener) adListener).onVideoDownloadFailed();
                }
            });
        }

        public void onVideoComplete(){
            runOnMainThread(new Runnable() {
                public void run() {
                    ((RewardVideoAdListener) adListener).onVideoComplete();
                }
            });
        }
    };

    /**
     * Resets the start time, timeout flag and stored result, then appends the handlers. tryLoad
     * checks them in this order, so NordaRiaPlatform is chosen first when more than one handler
     * accepts an ad. ContentHandler is added only when AdNetworkSwitches.contentAdEnabled is true.
     */
    public final void init(Context context) {
        this.startTime = System.currentTimeMillis();
        this.timedOut = false;
        this.requestResult = null;
        adPlatforms.add(new NordaRiaPlatform(this.nordaRiaCheckPermissions));
        adPlatforms.add(new NativeHandler());
        adPlatforms.add(new GdtAdProvider());
        adPlatforms.add(new BannerHandler());
        if (AdNetworkSwitches.contentAdEnabled) {
            adPlatforms.add(new ContentHandler());
        }
    }

    /**
     * The show is reported through reportOnShow right after showRewardVideoAd is called, using the
     * show URLs derived from adData.
     */
    public void show(Activity activity) {
        if (adHandler != null) {
            Log.e("xxx", "show rewardVideo ad " + adHandler.getClass().getName());
            adHandler.showRewardVideoAd(activity);
        }
        if (adHandler != null) {
            adHandler.reportOnShow(context, adHandler.getAdShowUrls(adData));
        }
    }

    /**
     * With a listener, the show is reported only when the wrapped onShow receives status 0, and
     * only after the caller's listener has seen it. With a null listener, the handler receives
     * null and the show is reported at once.
     */
    public void showPreloaded(Activity activity, final PreloadRewardVideoAdListener listener) {
        if (adHandler != null) {
            if (listener != null) {
                adHandler.showPreloadRewardVideoAd(activity, new PreloadRewardVideoAdListener() {
                    @Override
                    public void onShow(int status, String id) {
                        listener.onShow(status, id);
                        if (status == 0) {
                            adHandler.reportOnShow(context, adHandler.getAdShowUrls(adData));
                            Log.e("xxxx", "reportOnShow rewardVideo ad ");
                        }
                    }
                });
            } else {
                adHandler.showPreloadRewardVideoAd(activity, listener);
                adHandler.reportOnShow(context, adHandler.getAdShowUrls(adData));
            }
        }
    }

    public void setPresented(boolean p) {
        this.presented = p;
    }

    @Override
    public boolean tryLoad(final Object object) {
        if (adPlatforms != null && adPlatforms.size() > 0) {
            for (AdTypeHandler handler : adPlatforms) {
                if (handler.isThisTypeAd(object) && handler.checkPermission(context)) {
                    adHandler = handler;
                    adData = object;
                    handler.loadRewardVideoAd(context, object, rewardListener);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isFeedLayout() {
        return false;
    }
}
