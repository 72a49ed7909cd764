/*
 * Sends show and click reports from media feed items to the provider. It uses the impression and
 * click URL lists of the SdkAdItem held by the feed listener that created it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import com.dalneno.adSdk.adPlatform.NativeAdItem;

public class GdtMediaReportListener implements NativeAdItem.ReportListener {
    private final GdtFeedMediaListener mediaListener;

    public GdtMediaReportListener(GdtFeedMediaListener feedListener) {
        mediaListener = feedListener;
    }

    @Override
    public void nativeAdReportOnShow(Context context, int index) {
        mediaListener.provider.reportOnShow(context, mediaListener.item.imptrackUrls, index);
    }

    @Override
    public void nativeAdOnClicked(Context context, int index, float[] viewPos) {
        // viewPos must hold at least two values. Each one is truncated to int, so 12.7 becomes 12.
        mediaListener.provider.reportOnClick(context, mediaListener.item.ctrackUrls,
                index, new Point((int) viewPos[0], (int) viewPos[1]));
    }
}
