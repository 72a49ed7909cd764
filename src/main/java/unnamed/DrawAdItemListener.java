/*
 * Forwards click and impression events of one draw-feed ad to the owning ContentHandler's
 * reporting. Each event is tagged with the ad's 1-based position from DrawAdLoadListener and uses
 * the request item's tracking URLs.
 */
package unnamed;

import com.dalneno.adSdk.adListener.DrawFeedVideoAdItemListener;

public class DrawAdItemListener implements DrawFeedVideoAdItemListener {
    private final DrawAdLoadListener loadListener;
    private final int index;

    public DrawAdItemListener(DrawAdLoadListener loadListener, int index){
        this.loadListener = loadListener;
        this.index = index;
    }

    @Override
    public void onAdClick() {
        // Draw-ad clicks carry no touch point here, so null is passed where NativeReportListener
        // passes coordinates.
        loadListener.contentHandler.reportOnClick(loadListener.context, loadListener.item.ctrackUrls, index, null);
    }

    @Override
    public void onAdShow() {
        loadListener.contentHandler.reportOnShow(loadListener.context, loadListener.item.imptrackUrls, index);
    }
}
