/*
 * Adapts one server-sent sub item to the NativeAdItem interface. The text, image and icon getters
 * read the sub item's fields, and the ad type comes from how many screenshots it has. Clicks on
 * the bound views are reported to the report listener with the last touch-down point. The video
 * and lifecycle hooks do nothing, and destroy only clears messages pending on the show handler.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.request.RequestResult.NordaRiaItem.NordaRiaSubItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One own feed ad: the server's sub item as a NativeAdItem. Show and click go to the report
 * listener with the item's 1-based index.
 */
public class DalnenoNativeAdItem extends NativeAdItem {

    public final NordaRiaSubItem subItem;

    public DalnenoNativeAdItem(NordaRiaSubItem subItem, int index) {
        this.subItem = subItem;
        this.adIndex = index;
        this.nordaRiaExtendData = subItem;
    }

    @Override
    public String getTitle() {
        return subItem.title;
    }

    @Override
    public String getDescription() {
        return subItem.desc;
    }

    @Override
    public String getImageUrl() {
        // Uses the first screenshot, and gives null when there are none.
        List<String> images = getImgList();
        return images.isEmpty() ? null : images.get(0);
    }

    @Override
    public String getIconUrl() {
        // Null when the sub item has no icon object.
        return subItem.icon == null ? null : subItem.icon.src;
    }

    @Override
    public List<String> getImgList() {
        // Builds a new list on each call, so it is never null; a null screenshot list gives an
        // empty one.
        List<String> images = new ArrayList<>();
        if (subItem.screenshots != null) {
            for (NordaRiaSubItem.Screenshot screenshot : subItem.screenshots) {
                images.add(screenshot.src);
            }
        }
        return images;
    }

    @Override
    public int getImageWidth() {
        // Takes the size from the first screenshot only, and 0 when there is none.
        return subItem.screenshots == null || subItem.screenshots.isEmpty() ? 0 : subItem.screenshots.get(0).width;
    }

    @Override
    public int getImageHeight() {
        return subItem.screenshots == null || subItem.screenshots.isEmpty() ? 0 : subItem.screenshots.get(0).height;
    }

    /** By the images it carries: three or more a group, one or two a large picture, else the icon. */
    @Override
    public int getAdType() {
        // Example: two screenshots give 2, which is a large picture. No screenshots but an icon
        // give a small picture. Neither gives unknown.
        int images = getImgList().size();
        if (images >= 3) {
            return AD_TYPE_GROUP_PIC_AD;
        }
        if (images > 0) {
            return AD_TYPE_LARGE_PIC_AD;
        }
        return getIconUrl() != null ? AD_TYPE_SMALL_PIC : AD_TYPE_UNKNOWN;
    }

    @Override
    public String getLogoUrl() {
        return subItem.adPlatformIcon;
    }

    @Override
    public String getBrandName() {
        return subItem.packageTitle;
    }

    /** actionName 12 downloads the app, 13 resolves the click to a download. */
    @Override
    public boolean isDownloadApp() {
        return subItem.actionName == 12 || subItem.actionName == 13;
    }

    @Override
    public void recordImpression(@NonNull ViewGroup currentPageAdView, View view) {
        // Calls the two-argument overload with true; the view argument is not used.
        recordImpression(currentPageAdView, true);
    }

    @Override
    public void bindAdToView(ViewGroup adContainer, List<View> clickViewList) {
        // Stores the touch-down point and returns false so the event goes on to the click
        // listener. The click then reports the point stored here, so the touch listener must be
        // set on the same views.
        View.OnTouchListener touch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastTouchDownXY[0] = event.getX();
                    lastTouchDownXY[1] = event.getY();
                }
                return false;
            }
        };
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no report listener set, the click is ignored.
                if (reportListener != null) {
                    reportListener.nativeAdOnClicked(v.getContext(), adIndex, lastTouchDownXY);
                }
            }
        };
        // The container is always clickable, plus any extra views given; null entries are skipped.
        List<View> views = new ArrayList<>();
        views.add(adContainer);
        if (clickViewList != null) {
            views.addAll(clickViewList);
        }
        for (View view : views) {
            if (view != null) {
                view.setOnTouchListener(touch);
                view.setOnClickListener(click);
            }
        }
    }

    /** Own feed ads carry pictures only. */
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
        // Removes the messages with what 0 that are still pending on the show handler.
        onShowHandler.removeMessages(0);
    }

    @Override
    public AdPlatformLogo getAdPlatformLogo() {
        // Only the logo URL is filled in.
        AdPlatformLogo logo = new AdPlatformLogo();
        logo.adPlatformLogo = subItem.adPlatformIcon;
        return logo;
    }
}
