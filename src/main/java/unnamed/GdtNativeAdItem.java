package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.qq.e.ads.nativ.NativeADData;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.Collections;
import java.util.List;

/**
 * A feed item over one GDT media or unified ad. The item tells the ad of its show and its clicks;
 * the ad's listener calls back reportExposure and reportClick, which go to the report listener
 * with the item's 1-based position.
 */
public class GdtNativeAdItem extends NativeAdItem {
    public final NativeADData data;
    public boolean unified;

    public GdtNativeAdItem(NativeMediaADData data, int index) {
        this.data = data;
        this.adIndex = index;
    }

    public GdtNativeAdItem(NativeUnifiedADData data, int index) {
        this.data = data;
        this.adIndex = index;
    }

    public void setUnified(boolean unified) {
        this.unified = unified;
    }

    public boolean matchesMediaData(NativeMediaADData mediaData) {
        return !unified && data == mediaData;
    }

    /** Reports the show once, however often the ad tells of its exposure. */
    public void reportExposure(Context context) {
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
    public void recordImpression(@NonNull ViewGroup currentPageAdView, View view) {
        data.onExposured(currentPageAdView);
    }

    /** Each click view passes its touch point and its click to the ad. */
    @Override
    public void bindAdToView(ViewGroup adContainer, List<View> clickViewList) {
        if (clickViewList == null) {
            return;
        }
        for (View view : clickViewList) {
            if (view == null) {
                continue;
            }
            view.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchDownXY[0] = event.getX();
                    lastTouchDownXY[1] = event.getY();
                }
                return false;
            });
            view.setOnClickListener(data::onClicked);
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
    public List<String> getImgList() {
        return getImageUrl() == null ? Collections.<String>emptyList() : Collections.singletonList(getImageUrl());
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
        return getImageUrl() != null ? AD_TYPE_LARGE_PIC_AD : AD_TYPE_SMALL_PIC;
    }

    @Override
    public String getLogoUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        return getTitle();
    }

    @Override
    public boolean isDownloadApp() {
        return unified ? ((NativeUnifiedADData) data).isAppAd() : ((NativeMediaADData) data).isAPP();
    }

    /** Items of this class are never of the video type, so there is no video to bind or load. */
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
    }

    @Override
    public AdPlatformLogo getAdPlatformLogo() {
        return null;
    }
}
