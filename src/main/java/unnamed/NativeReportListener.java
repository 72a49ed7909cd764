/*
 * One instance serves every native ad from a single load. Each callback receives the ad's position
 * and reports against the request item's tracking URLs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import com.dalneno.adSdk.adPlatform.NativeAdItem;

public class NativeReportListener implements NativeAdItem.ReportListener {
    final NativeAdLoadListener loadListener;

    public NativeReportListener(NativeAdLoadListener loadListener){
        this.loadListener = loadListener;
    }

    @Override
    public void nativeAdOnClicked(Context context, int position, float[] touchEventInfo) {
        // touchEventInfo needs at least two entries; the first two are truncated to int as x and
        // y, so 12.7 becomes 12.
        loadListener.contentHandler.reportOnClick(context, loadListener.item.ctrackUrls, position,
                new Point((int)touchEventInfo[0], (int)touchEventInfo[1]));
    }

    @Override
    public void nativeAdReportOnShow(Context context, int position) {
        loadListener.contentHandler.reportOnShow(context, loadListener.item.imptrackUrls, position);
    }
}
