package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.InteractionAdListener;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.request.RequestResult;
import com.tuia.ad_base.xpopup.core.BasePopupView;

/**
 * Handler of the interactive H5 ads: a third-party item with an app key is shown as the engine
 * page of {@link AdManager} in its popup, for that app key and the item's ad slot (adPid). Only
 * the interaction form is offered; splash and banner report a failure so their controllers move
 * on to the next item.
 */
public class RuntimeInitializer extends AdTypeHandler {

    private static final String UNSUPPORTED = "runtime ad: only the interaction form is supported";

    /**
     * Reads the screen metrics the H5 pages are laid out with.
     */
    public static void init(Context context) {
        ScreenUtils.init((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    @Override
    public boolean isThisTypeAd(Object adItem) {
        // Only an SdkAdItem with both an app key and an ad slot is handled here; null or any other
        // item gives false.
        if (!(adItem instanceof RequestResult.SdkAdItem)) {
            return false;
        }
        RequestResult.SdkAdItem item = (RequestResult.SdkAdItem) adItem;
        return !TextUtils.isEmpty(item.appKey) && !TextUtils.isEmpty(item.adPid);
    }

    @Override
    public void showInteractionAd(final Context context, Object adItem, final InteractionAdListener adListener) {
        final RequestResult.SdkAdItem item = (RequestResult.SdkAdItem) adItem;
        // The engine page is built on an Activity, so any other context fails at once, before any
        // work is posted to the main thread.
        if (!(context instanceof Activity)) {
            adListener.onAdFailed("runtime ad needs an activity");
            return;
        }
        // AdManager and its popup are views, so they are created, shown and focused on the main
        // thread.
        AdUiUtils.runOnMainThread(() -> {
            final AdManager manager = new AdManager(item.appKey, item.adPid);
            manager.init((Activity) context, null, new AdListener() {
                @Override
                public void onAdShow() {
                    // The impression URLs are reported before the listener hears that the ad is
                    // showing.
                    reportOnShow(context, item.imptrackUrls);
                    adListener.onAdPresent();
                }

                @Override
                public void onAdDismiss() {
                    // The slot id is read here, before the posted destroy releases the manager.
                    adListener.onAdActivityClose(manager.getSlotId());
                    // Released once the dismissing call (e.g. AdManager.onKeyDown) has returned.
                    new Handler(Looper.getMainLooper()).post(manager::destroy);
                }

                @Override
                public void onLoadingShow() {
                }

                @Override
                public void onLoadingDismiss() {
                }

                @Override
                public void onRewardShow() {
                }

                @Override
                public void onRewardDismiss() {
                }
            });
            // The main popup keeps the key focus (the reward popup is not focusable), so the back
            // key reaches AdManager.onKeyDown, which closes the topmost page.
            BasePopupView popup = manager.getAdPopup();
            // Without this, requestFocus below fails while the device is in touch mode, and the
            // key listener gets no events.
            popup.setFocusableInTouchMode(true);
            // Only ACTION_DOWN is passed on. The matching ACTION_UP returns false, so a back press
            // closes one page, not two.
            popup.setOnKeyListener((v, keyCode, event) ->
                    event.getAction() == KeyEvent.ACTION_DOWN && manager.onKeyDown(keyCode, event));
            manager.show();
            // Focus is taken only after show(), once the popup is on screen.
            popup.requestFocus();
        });
    }

    @Override
    public void showSplashAd(Context context, Object adItem, ViewGroup adContainer, ViewGroup splashView,
                             TextView skipView, SplashAdListener adListener, long timeoutMs) {
        // The failure is immediate, so the splash controller can go on to its next item without
        // waiting.
        adListener.onAdFailed(UNSUPPORTED);
    }

    @Override
    public void showBannerAd(Context context, Object adItem, ViewGroup container, BannerAdListener adListener,
                             Rect paddingDp) {
        adListener.onAdFailed(UNSUPPORTED);
    }
}
