/*
 * Gives each ad network handler empty defaults for every load, show and lifecycle hook, so a
 * subclass overrides only the forms its network supports and the rest do nothing. All tracking
 * methods end in report, which fires each URL with a GET and ignores the replies. The click
 * variants first put the touch point into the URL macros. The layout helpers size banners and
 * interstitial popups from a width and a width:height ratio using integer arithmetic. The popup
 * helper builds a PopupWindow that sets the window alpha back to 1 when it is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.adListener.InteractionAdListener;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adListener.PreloadRewardVideoAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.request.RequestManager;

import java.util.ArrayList;

/**
 * Base of the ad network handlers: a controller hands each request-result item to the first
 * handler that takes it (isThisTypeAd) and calls the form's load/show method. The report methods
 * fire the server-given tracking URLs.
 */
public abstract class AdTypeHandler {

    /** Whether this handler takes the item (a NordaRiaSubItem/NordaRiaItem or an SdkAdItem). */
    public abstract boolean isThisTypeAd(Object adItem);

    /**
     * The default answer is always true; a handler whose network needs a runtime check overrides
     * this.
     */
    public boolean checkPermission(Context context) {
        return true;
    }

    public boolean isNeedShowSplashCountdownView() {
        return false;
    }

    /**
     * Null means there are no URLs; report treats a null list as nothing to fire.
     */
    public ArrayList<String> getAdShowUrls(Object adItem) {
        return null;
    }

    public ArrayList<String> getAdFillUrls(Object adItem) {
        return null;
    }

    /**
     * The default does nothing and never calls the listener, so a handler that takes an item must
     * override the form it is asked for.
     */
    public void showSplashAd(Context context, Object adItem, ViewGroup adContainer, ViewGroup splashView,
                             TextView skipView, SplashAdListener adListener, long timeoutMs) {
    }

    public void showBannerAd(Context context, Object adItem, ViewGroup container, BannerAdListener adListener,
                             Rect paddingDp) {
    }

    public void loadFeedAds(Context context, FeedRequest request, Object adItem, OnNativeAdLoadListener adListener) {
    }

    public void loadInterstitialAd(Context context, Object adItem, ViewGroup view, InterstitialAdListener adListener) {
    }

    public void showInterstitialAd(Activity activity) {
    }

    public void loadRewardVideoAd(Context context, Object adItem, RewardVideoAdListener adListener) {
    }

    public void showRewardVideoAd(Activity activity) {
    }

    public void showPreloadRewardVideoAd(Activity activity, PreloadRewardVideoAdListener adListener) {
    }

    public void loadFullScreenVideoAd(Context context, Object adItem, FlFullScreenVideoAdListener adListener) {
    }

    public void showFullScreenVideoAd(Activity activity) {
    }

    public void showInteractionAd(Context context, Object adItem, InteractionAdListener adListener) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    // ---- tracking ----

    public void report(Context context, ArrayList<String> urls) {
        // Every reportOn method reaches this line, directly or through the click path, so the
        // event name only matters to subclasses that override a reporter.
        executeReportDownloadAndInstall(context, urls);
    }

    public void reportOnRequest(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    /**
     * The base ignores count and fires the URLs once.
     */
    public void reportOnRequest(Context context, ArrayList<String> urls, int count) {
        report(context, urls);
    }

    public void reportOnRequestOk(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    public void reportOnRequestOk(Context context, ArrayList<String> urls, int count) {
        report(context, urls);
    }

    /**
     * The base does not use the reason; only the URLs are fired.
     */
    public void reportOnRequestErr(Context context, ArrayList<String> urls, String reason) {
        report(context, urls);
    }

    public void reportOnShow(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    /** index: 1-based position of the item in its feed. */
    public void reportOnShow(Context context, ArrayList<String> urls, int index) {
        // The base ignores index and fires the URLs as for any show.
        report(context, urls);
    }

    /** Fires the click URLs with the click macros replaced by the touch point (when known). */
    public void reportOnClick(Context context, ArrayList<String> urls, Point point) {
        // Without a touch point the URLs go out with their macros left as literal text; a null
        // list ends early in executeReportDownloadAndInstall.
        if (urls == null || point == null) {
            report(context, urls);
            return;
        }
        // The replaced URLs go into a new list, so the caller's list keeps its macros.
        ArrayList<String> replaced = new ArrayList<>();
        for (String url : urls) {
            // Null entries stay in place and are skipped later by the isEmpty check.
            replaced.add(url == null ? null : replaceClickMacros(url, point));
        }
        report(context, replaced);
    }

    /** The url with its click macros replaced by the touch point. */
    protected static String replaceClickMacros(String url, Point point) {
        // The down and up macros both take the one known point. For example, point (120, 480)
        // turns "x=__CLICK_DOWN_X__&y=__CLICK_UP_Y__" into "x=120&y=480".
        return url
                .replace("__CLICK_DOWN_X__", point.x + "")
                .replace("__CLICK_DOWN_Y__", point.y + "")
                .replace("__CLICK_UP_X__", point.x + "")
                .replace("__CLICK_UP_Y__", point.y + "");
    }

    /**
     * The feed index plays no part in the base reporting.
     */
    public void reportOnClick(Context context, ArrayList<String> urls, int index, Point point) {
        reportOnClick(context, urls, point);
    }

    public void reportOnVideoStart(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    public void reportOnVideoEnd(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    public void reportOnVideoClosed(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    public void reportOnDalnenoVideoStart(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    public void reportOnDalnenoVideoInterrupt(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    public void reportOnDalnenoVideoComplete(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    public void reportOnDalnenoVideoAdShow(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    public void reportOnDalnenoEndcardClose(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    public void reportOnDalnenoVideoTracking(Context context, ArrayList<String> urls) {
        report(context, urls);
    }

    /** Fires each URL once with a GET on the SDK's request queue; the answers are ignored. */
    public static void executeReportDownloadAndInstall(Context context, ArrayList<String> urls) {
        // Null or empty input sends nothing and never touches the request manager.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // The shared manager is initialised with this context on every call, before any request is
        // added.
        RequestManager manager = RequestManager.getInstance();
        manager.init(context);
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                // With null listeners the answers and errors are dropped, so each URL gets one GET
                // and no retry.
                manager.addRequest(new StringRequest(Request.Method.GET, url, null, null));
            }
        }
    }

    public static void showToast(final Context context, final String text) {
        // The toast is always posted, even from the main thread, so it appears after the current
        // main-thread work ends.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ---- layout ----

    /** Full width, height by the width:height ratio. */
    public ViewGroup.LayoutParams getBannerViewLayoutParams(Context context, int ratioW, int ratioH) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // ratioW must not be zero. For example, a width of 1080 and a ratio of 16:9 gives a height
        // of 1080*9/16 = 607, truncated.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * ratioH / ratioW);
    }

    /** The group's width less the margins, height by the ad's w:h. */
    public ViewGroup.LayoutParams getBannerViewLayoutParams(Context context, int groupWidth, Rect marginPx, int w, int h) {
        // The margins are subtracted only from a measured group width; the screen-width fallback
        // keeps them out.
        int width = groupWidth > 0 ? groupWidth - marginPx.left - marginPx.right
                : context.getResources().getDisplayMetrics().widthPixels;
        // For example, a group of 1000 with 20 px side margins gives a width of 960, and a 640x100
        // ad gives 960*100/640 = 150. When w is 0 or less, h is used as the height in pixels.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, w > 0 ? width * h / w : h);
        params.setMargins(marginPx.left, marginPx.top, marginPx.right, marginPx.bottom);
        return params;
    }

    /** The available width (screen width when not laid out yet), height by the image's ratio. */
    public ViewGroup.LayoutParams getImageBannerLayoutParams(Context context, int availWidth, int imgW, int imgH) {
        int width = availWidth > 0 ? availWidth : context.getResources().getDisplayMetrics().widthPixels;
        // An unknown image width (0 or less) leaves the height to WRAP_CONTENT instead of dividing
        // by zero.
        int height = imgW > 0 ? width * imgH / imgW : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new ViewGroup.LayoutParams(width, height);
    }

    /**
     * A popup for the content, at most 80 % of the screen width and keeping w:h; dismissing it
     * restores the window's alpha. The caller shows it.
     */
    public PopupWindow showInterstitialPopup(final Activity activity, ViewGroup content, int w, int h) {
        // For example, a screen 1080 wide gives a cap of 864. An ad with w 600 stays 600 wide; an
        // ad of 1000x500 becomes 864 wide and 864*500/1000 = 432 high.
        int maxWidth = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        int width = w > 0 ? Math.min(w, maxWidth) : maxWidth;
        int height = w > 0 ? width * h / w : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The true argument makes the popup focusable, so it takes key events such as back while
        // it is open.
        PopupWindow popup = new PopupWindow(content, width, height, true);
        // A fully transparent drawable, so only the content shows.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(false);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The alpha goes back to 1 whatever value setBackgroundAlpha set while the popup
                // was up.
                setBackgroundAlpha(activity, 1f);
            }
        });
        return popup;
    }

    public void setBackgroundAlpha(Activity activity, float alpha) {
        // The alpha applies to the whole activity window, with 1 meaning fully opaque, and takes
        // effect only when the changed attributes are set back on the window.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
