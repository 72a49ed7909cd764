package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.kwad.sdk.export.i.KsNativeAd;

import java.util.Collections;
import java.util.List;

/**
 * A feed item over one Ks ad. The ad is told of its show and its clicks; the show is reported
 * once the card is more than 80% visible, and each click at once, both with the item's 1-based
 * position.
 */
public class KsNativeAdItem extends NativeAdItem {
    public final KsNativeAd ad;

    public KsNativeAdItem(KsNativeAd ad, int index) {
        this.ad = ad;
        this.adIndex = index;
    }

    @Override
    public void recordImpression(@NonNull ViewGroup currentPageAdView, View view) {
        ad.recordImpression(currentPageAdView);
        recordImpression(currentPageAdView, true);
    }

    /** Each click view records its touch point and reports its click. */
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
            view.setOnClickListener(v -> {
                ad.handleClick(v);
                if (reportListener != null) {
                    reportListener.nativeAdOnClicked(v.getContext(), adIndex, lastTouchDownXY);
                }
                if (adItemListener != null) {
                    adItemListener.onAdClick();
                }
            });
        }
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getDescription() {
        return ad.getDesc();
    }

    @Override
    public String getImageUrl() {
        return ad.getImageUrl();
    }

    @Override
    public String getIconUrl() {
        return ad.getIconUrl();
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
        return ad.isDownloadApp();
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
