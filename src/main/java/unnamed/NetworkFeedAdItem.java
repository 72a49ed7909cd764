package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalneno.adSdk.adPlatform.NativeAdItem;

import java.util.Collections;
import java.util.List;

/**
 * A feed item over one network's ad that is told of its show and its clicks; the show is reported
 * once the card is more than 80% visible, and each click at once, both with the item's 1-based
 * position.
 */
public abstract class NetworkFeedAdItem extends NativeAdItem {

    /** Tells the network's ad that it is shown in this view. */
    protected abstract void onShown(ViewGroup adView);

    /** Tells the network's ad that this view was clicked. */
    protected abstract void onClicked(View view);

    @Override
    public void recordImpression(@NonNull ViewGroup currentPageAdView, View view) {
        // The network is told first, then the item's own show report is made.
        onShown(currentPageAdView);
        recordImpression(currentPageAdView, true);
    }

    /** Each click view records its touch point and reports its click. */
    @Override
    public void bindAdToView(ViewGroup adContainer, List<View> clickViewList) {
        // No click views: nothing is bound.
        if (clickViewList == null) {
            return;
        }
        for (View view : clickViewList) {
            // Null entries in the list are skipped.
            if (view == null) {
                continue;
            }
            // The touch point recorded here is what the click report sends.
            recordTouchDown(view);
            // Replaces any click listener the view already had.
            view.setOnClickListener(v -> {
                // The network hears first; the app's report and listener follow, each only when
                // set.
                onClicked(v);
                if (reportListener != null) {
                    reportListener.nativeAdOnClicked(v.getContext(), adIndex, lastTouchDownXY);
                }
                if (adItemListener != null) {
                    adItemListener.onAdClick();
                }
            });
        }
    }

    /** The view keeps its touch-down point for the click report. */
    protected void recordTouchDown(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Coordinates are relative to the touched view; each press overwrites the last, so
                // the click report carries the latest one.
                lastTouchDownXY[0] = event.getX();
                lastTouchDownXY[1] = event.getY();
            }
            // false leaves the event unconsumed, so the click listener still fires.
            return false;
        });
    }

    @Override
    public List<String> getImgList() {
        // Zero images or one: the single image URL when there is one.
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
        // An image URL makes a large-picture card; without one the item is a small-picture card.
        return getImageUrl() != null ? AD_TYPE_LARGE_PIC_AD : AD_TYPE_SMALL_PIC;
    }

    @Override
    public String getLogoUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        // The title doubles as the brand name.
        return getTitle();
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
