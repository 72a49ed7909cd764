package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dalneno.adSdk.adPlatform.NativeAdItem;

import java.util.Collections;
import java.util.List;

/**
 * A feed item over one express ad, which draws its own content: the item binds the ad's view into
 * the card, and the ad reports its own show and clicks, which go to the report listener (with the
 * item's 1-based position) and to the item listener.
 */
public class ExpressNativeAdItem extends NativeAdItem implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final Context context;
    public final TTNativeExpressAd ad;

    public ExpressNativeAdItem(Context context, TTNativeExpressAd ad, int index) {
        this.context = context;
        this.ad = ad;
        this.adIndex = index;
        this.isNativeExpress = true;
        // Registering here means show and click events reach this item from construction on.
        ad.setExpressInteractionListener(this);
    }

    @Override
    public void onAdShow(View view, int type) {
        if (reportListener != null) {
            // The report listener runs before the item listener.
            reportListener.nativeAdReportOnShow(context, adIndex);
        }
        if (adItemListener != null) {
            adItemListener.onAdPresent();
        }
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (reportListener != null) {
            // The last touch-down point goes with the click report.
            reportListener.nativeAdOnClicked(context, adIndex, lastTouchDownXY);
        }
        if (adItemListener != null) {
            adItemListener.onAdClick();
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        if (adItemListener != null) {
            // A render failure reaches only the item listener; nothing goes to the report
            // listener.
            adItemListener.onADError("TT AD onRenderFail msg:" + message + " code:" + code);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
    }

    /** The express view replaces the card's content. */
    @Override
    public void bindAdToView(ViewGroup adContainer, List<View> clickViewList) {
        View view = ad.getExpressAdView();
        // Binding again to the same container does nothing, so the view is not torn down and
        // re-added on each bind.
        if (view.getParent() == adContainer) {
            return;
        }
        // A view may have only one parent; addView throws IllegalStateException if it still has
        // one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The card is emptied so the express view is its only child. clickViewList is unused
        // because the ad handles its own clicks.
        adContainer.removeAllViews();
        adContainer.addView(view);
    }

    /** The ad reports its own show once its view is on screen. */
    @Override
    public void recordImpression(@NonNull ViewGroup currentPageAdView, View view) {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public List<String> getImgList() {
        return Collections.emptyList();
    }

    @Override
    public int getImageWidth() {
        return 0;
    }

    @Override
    public int getImageHeight() {
        return 0;
    }

    @Override
    public int getAdType() {
        // The type is always large picture; the text, image and size getters stay empty because
        // the express view draws its own content.
        return AD_TYPE_LARGE_PIC_AD;
    }

    @Override
    public String getLogoUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public boolean isDownloadApp() {
        return false;
    }

    /** The express view plays its own video. */
    @Override
    public void bindVideoView(ViewGroup container, boolean autoVideo) {
    }

    @Override
    public void preLoadVideo() {
    }

    @Override
    public void onScroll(int lastVisibleAdPosition, View historyDataList) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void destroy() {
        // This releases the express ad; the item is not usable afterwards.
        ad.destroy();
    }

    @Override
    public AdPlatformLogo getAdPlatformLogo() {
        return null;
    }
}
