package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalneno.adSdk.adListener.AdListener;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.request.RequestResult;
import com.dalneno.adSdk.request.RequestResult.NordaRiaItem.NordaRiaSubItem;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Base of the ad-form controllers: holds the request result, the handler list and the queue of
 * items still to try, and runs the queue until a handler takes an item. A load still pending after
 * getTimeout() is marked timed out: the controllers then report late events as failures and stop
 * falling back to further items.
 */
public class BaseAdController {

    /** The app's listener. */
    public AdListener userListener;
    /** The app's listener, for controllers that keep it under this name. */
    public AdListener adListener;
    public boolean nordaRiaCheckPermissions = true;

    public RequestResult adConfig;
    public RequestResult requestResult;

    public long startTime;
    /**
     * Set only by timeout message 0; subclasses read it to stop falling back to further items.
     */
    public boolean timedOut;
    /**
     * Makes notifyAdFailed report once per prepare().
     */
    public boolean failureReported;

    public ArrayList<AdTypeHandler> adPlatforms = new ArrayList<>();
    /**
     * This is the same list object as adPlatforms, so an add through either name is seen through
     * both.
     */
    public ArrayList<AdTypeHandler> platforms = adPlatforms;
    public LinkedList<Object> adQueue = new LinkedList<>();

    /** Message 0 is the pending timeout. */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // This only raises the flag. Nothing is reported to the app here; the controllers act
            // on timedOut.
            if (msg.what == 0) {
                timedOut = true;
            }
        }
    };
    /**
     * This is the same Handler, so removing message 0 through either field cancels the timeout.
     */
    public Handler handler = timeoutHandler;

    public boolean checkContext(Context context, AdListener listener) {
        if (context == null) {
            fail(listener, "context is null");
            return false;
        }
        return true;
    }

    public boolean checkListener(Context context, AdListener listener) {
        // The context is not checked here. Without a listener the check fails silently, since
        // there is nobody to tell.
        return listener != null;
    }

    public boolean checkParams(Context context, AdListener listener) {
        // The listener is checked first, so with no listener the check fails without any report.
        return checkListener(context, listener) && checkContext(context, listener);
    }

    /** An ad needs the network. */
    public boolean checkEnvironment(Context context, AdListener listener) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            fail(listener, "network unavailable");
            return false;
        }
        return true;
    }

    public boolean checkPermissions(Context context, AdListener listener) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            fail(listener, "permission android.permission.INTERNET denied");
            return false;
        }
        return true;
    }

    private void fail(final AdListener listener, final String reason) {
        if (listener != null) {
            // These early failures go through runOnMainThread, whereas notifyAdFailed calls the
            // listener directly on the current thread.
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed(reason);
                }
            });
        }
    }

    public void runOnMainThread(Runnable runnable) {
        AdUiUtils.runOnMainThread(runnable);
    }

    /** Reports a failure to the app's listener, once per controller. */
    public void notifyAdFailed(String reason) {
        AdListener listener = userListener != null ? userListener : adListener;
        // userListener wins when both listeners are set.
        if (failureReported || listener == null) {
            return;
        }
        failureReported = true;
        listener.onAdFailed(reason);
    }

    public boolean isAutoRefresh() {
        return false;
    }

    public boolean supportsCache() {
        return false;
    }

    /** True when a handler takes a whole own item (all its ads) rather than one ad of it. */
    public boolean isFeedLayout() {
        return false;
    }

    public long getTimeout() {
        // Milliseconds, passed to sendEmptyMessageDelayed in runQueue.
        return 5000;
    }

    public void prepare() {
        // Must run before each load; otherwise a previous run's timeout or failure flag would cut
        // this one short.
        startTime = System.currentTimeMillis();
        timedOut = false;
        failureReported = false;
    }

    // ---- flow A: adConfig → showAd ----

    public void onConfigReady() {
        dispatchAd();
    }

    public void dispatchAd() {
        runQueue(adConfig, 0);
    }

    public boolean showAd(Object adItem) {
        return false;
    }

    // ---- flow B: requestResult → loadAd ----

    public void onAdReady() {
        startLoad();
    }

    public void startLoad() {
        runQueue(requestResult, 1);
    }

    public boolean loadAd(Object adItem) {
        return false;
    }

    // ---- flow C: requestResult → tryLoad ----

    public void onConfigLoaded() {
        runQueue(requestResult, 2);
    }

    public boolean tryLoad(Object adItem) {
        return false;
    }

    /**
     * Fills the queue from the result (own items split into their ads unless isFeedLayout) and
     * hands items to the form's method until one is taken; the timeout runs from here.
     */
    private void runQueue(RequestResult result, int flow) {
        // Drops items left over from an earlier run.
        adQueue.clear();
        if (result != null) {
            for (RequestResult.AdItem item : result.itemsList) {
                // Outside feed layout, each ad of an own item becomes its own queue entry; in feed
                // layout, the whole item is one entry. An own item with null ads adds nothing.
                if (item instanceof RequestResult.NordaRiaItem && !isFeedLayout()) {
                    ArrayList<NordaRiaSubItem> ads = ((RequestResult.NordaRiaItem) item).ads;
                    if (ads != null) {
                        adQueue.addAll(ads);
                    }
                } else {
                    adQueue.add(item);
                }
            }
        }
        // Removing first restarts the timeout instead of leaving two pending.
        timeoutHandler.removeMessages(0);
        timeoutHandler.sendEmptyMessageDelayed(0, getTimeout());
        while (adQueue.size() != 0) {
            Object item = adQueue.poll();
            // Flow 0 goes to showAd, 1 to loadAd, any other value to tryLoad. True means the item
            // was taken, so the run stops with the timeout still pending. Polled items are gone,
            // so later fallbacks continue from what remains in adQueue.
            if (flow == 0 ? showAd(item) : flow == 1 ? loadAd(item) : tryLoad(item)) {
                return;
            }
        }
        // Nothing was taken, or the queue was empty (for example, a null result). The timeout is
        // cancelled and a single failure reported.
        timeoutHandler.removeMessages(0);
        notifyAdFailed("no ad to show");
    }

    /**
     * An own ad standing in for a network's native item (banner/interstitial feed path): the
     * native item's image with the network item's tracking URLs.
     */
    public Object createNativeAdData(NativeAdItem nativeItem, RequestResult.SdkAdItem sdkItem) {
        NordaRiaSubItem item = new NordaRiaSubItem();
        // Marks this own item as built from a network item.
        item.isCopyFormSdkItem = true;
        NordaRiaSubItem.Screenshot screenshot = new NordaRiaSubItem.Screenshot();
        screenshot.src = nativeItem.getImageUrl();
        screenshot.width = nativeItem.getImageWidth();
        screenshot.height = nativeItem.getImageHeight();
        item.screenshots = new ArrayList<>();
        item.screenshots.add(screenshot);
        item.title = nativeItem.getTitle();
        item.desc = nativeItem.getDescription();
        // Only the image, title and description come from the native item; the four tracking
        // fields come from the network item.
        item.imptrackUrls = sdkItem.imptrackUrls;
        item.ctrackUrls = sdkItem.ctrackUrls;
        item.dsuccesstrackUrls = sdkItem.dsuccesstrackUrls;
        item.dfailtrackUrls = sdkItem.dfailtrackUrls;
        return item;
    }
}
