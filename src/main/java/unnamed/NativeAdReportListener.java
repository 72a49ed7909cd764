/*
 * Forwards click and impression events of native express items to the handler's report methods,
 * using the loading item's click or impression URLs and the ad's position. A click also passes its
 * touch point, truncated to int.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import com.dalneno.adSdk.adPlatform.NativeAdItem;

public class NativeAdReportListener implements NativeAdItem.ReportListener {
    public final NativeExpressLoadListener loader;

    public NativeAdReportListener(NativeExpressLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void nativeAdOnClicked(Context context, int position, float[] pos) {
        loader.bannerHandler.reportOnClick(context, loader.item.ctrackUrls, position, new Point((int) pos[0], (int) pos[1]));
    }

    @Override
    public void nativeAdReportOnShow(Context nativeContext, int position) {
        loader.bannerHandler.reportOnShow(nativeContext, loader.item.imptrackUrls, position);
    }
}
