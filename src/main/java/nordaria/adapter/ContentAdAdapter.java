/*
 * Loads content-alliance material and delivers it to the caller as a Fragment. The constructor
 * stores the caller's listener and the screen size, and creates a ContentHandler when
 * AdNetworkSwitches.contentSupported allows it. loadContent then requests an ad config sized to
 * the screen, and a good response leads through onConfigReady and dispatchAd to showAd. showAd
 * hands each ad to the ContentHandler along with contentListener, which posts the fragment to the
 * caller on the main thread or tries the next queued ad after a failure.
 */
package nordaria.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.adListener.ContentAllianceListener;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.dalneno.adSdk.request.RequestResult;

import unnamed.AdNetworkSwitches;
import unnamed.BaseAdController;
import unnamed.ContentHandler;

public class ContentAdAdapter extends BaseAdController {
    public Context context;
    public Object contentData;
    public int screenWidth;
    public int screenHeight;
    public String adId;
    public ContentHandler contentHandler;

    /**
     * The context must be non-null here, because display metrics are read from it before
     * loadContent runs its checks.
     */
    public ContentAdAdapter(AdSetting setting, ContentAllianceListener contentAllianceListener) {
        this.context = setting.context;
        this.userListener = contentAllianceListener;
        adId = setting.adId;
        nordaRiaCheckPermissions = setting.nordaRiaCheckPermissions;
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        // The full display width and height in pixels become the requested ad size in loadContent.
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        init(context);
    }

    public final void init(Context context) {
        startTime = System.currentTimeMillis();
        timedOut = false;
        adConfig = null;
        if (AdNetworkSwitches.contentSupported) {
            // Without this switch, contentHandler stays null and showAd passes nothing on.
            contentHandler = new ContentHandler();
        }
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
     * Always returns true, so a dispatch or retry never moves past this ad; when contentHandler is
     * null nothing is loaded and no callback follows.
     */
    @Override
    public boolean showAd(Object adData) {
        contentData = adData;
        if (contentHandler != null) {
            contentHandler.loadContent(context, adData, contentListener);
        }
        return true;
    }

    public void loadContent() {
        // Returns without any request when the context or listener check fails.
        if (!checkContext(context, userListener) || !checkListener(context, userListener)) {
            return;
        }
        RequestManager.getInstance().init(context);
        new AdRequest().requestAd(context, new AdRequest.OnGetAdListener() {
            @Override
            public void onGetAd(boolean success, String msg, RequestResult requestResult) {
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
        }, 0, 1, adId, screenWidth, screenHeight);
    }

    public ContentAllianceListener contentListener = new ContentAllianceListener() {
        @Override
        public void onGetContentFragment(final Fragment fragment) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((ContentAllianceListener) userListener).onGetContentFragment(fragment);
                }
            });
        }

        @Override
        public void onAdFailed(final String s) {
            // A timeout or an empty queue ends retries and reports this error to the caller.
            if (timedOut || adQueue.size() == 0) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        userListener.onAdFailed(s);
                    }
                });
                return;
            }
            // Because showAd always returns true, each failure consumes exactly one queued ad;
            // that ad's own failure re-enters here for the next one.
            while (adQueue.size() != 0) {
                if (showAd(adQueue.poll())) {
                    break;
                }
            }
        }


    };

}
