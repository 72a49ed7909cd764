/*
 * Does for unified feed items what GdtMediaReportListener does for media items. Show and click
 * reports go to the provider with the feed's impression and click URL lists and the value passed
 * as requestId.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import com.dalneno.adSdk.adPlatform.NativeAdItem;

public class GdtUnifiedReportListener implements NativeAdItem.ReportListener {
    private final GdtFeedUnifiedListener feedListener;

    public GdtUnifiedReportListener(GdtFeedUnifiedListener feedListener) {
        this.feedListener = feedListener;
    }

    public void nativeAdReportOnShow(Context context, int requestId) {
        feedListener.provider.reportOnShow(context, feedListener.item.imptrackUrls, requestId);
    }

    public void nativeAdOnClicked(Context context, int requestId, float[] viewPos) {
        // viewPos[0] and viewPos[1] must both exist, and each is truncated to int for the click
        // point.
        feedListener.provider.reportOnClick(context, feedListener.item.ctrackUrls, requestId, new Point((int) viewPos[0], (int) viewPos[1]));
    }
}
