package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.NativeADData;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

/**
 * A feed item over one GDT media or unified ad. The item tells the ad of its show and its clicks;
 * the ad's listener calls back reportExposure and reportClick, which go to the report listener
 * with the item's 1-based position.
 */
public class GdtNativeAdItem extends NetworkFeedAdItem {
    public final NativeADData data;
    /**
     * This starts false. It chooses the cast in isDownloadApp and the match in matchesMediaData,
     * so it must agree with the constructor used.
     */
    public boolean unified;

    public GdtNativeAdItem(NativeMediaADData data, int index) {
        this.data = data;
        this.adIndex = index;
    }

    /**
     * This constructor leaves unified false; callers must also call setUnified(true).
     */
    public GdtNativeAdItem(NativeUnifiedADData data, int index) {
        this.data = data;
        this.adIndex = index;
    }

    public void setUnified(boolean unified) {
        this.unified = unified;
    }

    public boolean matchesMediaData(NativeMediaADData mediaData) {
        // Identity match. A unified item never matches, even when handed the same object.
        return !unified && data == mediaData;
    }

    /** Reports the show once, however often the ad tells of its exposure. */
    public void reportExposure(Context context) {
        // The flag is set before the call, so an exposure arriving during the report is not
        // counted twice.
        if (!hasReportOnShow && reportListener != null) {
            hasReportOnShow = true;
            reportListener.nativeAdReportOnShow(context, adIndex);
        }
    }

    public void reportClick(Context context) {
        if (reportListener != null) {
            reportListener.nativeAdOnClicked(context, adIndex, lastTouchDownXY);
        }
    }

    public void onVideoLoaded() {
        if (adItemListener != null) {
            adItemListener.onVideoLoad();
        }
    }

    /** Passes the ad's app download state on to the download listener. */
    public void onStatusChanged() {
        if (onDownloadListener == null) {
            return;
        }
        // Any other status, including an unknown one, is reported as idle.
        switch (data.getAppStatus()) {
            case NativeADData.APP_STATUS_DOWNLOADING:
                onDownloadListener.onDownloadActive(data.getProgress());
                break;
            case NativeADData.APP_STATUS_DOWNLOADED:
                onDownloadListener.onDownloadFinished();
                break;
            case NativeADData.APP_STATUS_INSTALLED:
                onDownloadListener.onInstalled();
                break;
            case NativeADData.APP_STATUS_FAILED:
                onDownloadListener.onDownloadFailed();
                break;
            default:
                onDownloadListener.onIdle();
                break;
        }
    }

    @Override
    protected void onShown(ViewGroup adView) {
        data.onExposured(adView);
    }

    @Override
    protected void onClicked(View view) {
        data.onClicked(view);
    }

    /** The ad reports its exposure back through reportExposure. */
    @Override
    public void recordImpression(@NonNull ViewGroup currentPageAdView, View view) {
        // The ad then calls back reportExposure, which reports at most once.
        onShown(currentPageAdView);
    }

    /** Each click view passes its touch point and its click to the ad. */
    @Override
    public void bindAdToView(ViewGroup adContainer, List<View> clickViewList) {
        // A null list binds nothing, and null entries are skipped.
        if (clickViewList == null) {
            return;
        }
        for (View view : clickViewList) {
            if (view == null) {
                continue;
            }
            // The touch point is recorded before the click listener is set, so a click has its
            // lastTouchDownXY.
            recordTouchDown(view);
            // This replaces any click listener the view had before.
            view.setOnClickListener(this::onClicked);
        }
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }

    @Override
    public String getImageUrl() {
        return data.getImgUrl();
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public boolean isDownloadApp() {
        // If unified does not match the constructor used, this cast throws ClassCastException.
        return unified ? ((NativeUnifiedADData) data).isAppAd() : ((NativeMediaADData) data).isAPP();
    }
}
