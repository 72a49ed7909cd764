/*
 * Handles SDK events for one unified feed ad. Exposure and click are reported through the item and
 * then passed to its listener, errors are passed on, and status changes are forwarded only for app
 * ads. The item and data object are fixed at construction, so events still reach their item after
 * a refresh empties the provider's list.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

public class GdtUnifiedEventListener implements NativeADEventListener {
    private final GdtFeedUnifiedListener feedListener;
    private final GdtNativeAdItem adItem;
    private final NativeUnifiedADData nativeData;

    public GdtUnifiedEventListener(GdtFeedUnifiedListener feedListener, GdtNativeAdItem adItem,
                                   NativeUnifiedADData nativeData) {
        this.feedListener = feedListener;
        this.adItem = adItem;
        this.nativeData = nativeData;
    }

    public void onADExposed() {
        // The context is the one the feed listener received from loadFeedAds.
        this.adItem.reportExposure(this.feedListener.context);
        if (this.adItem.getAdItemListener() != null) {
            this.adItem.getAdItemListener().onAdPresent();
        }
    }

    public void onADClicked() {
        this.adItem.reportClick(this.feedListener.context);
        if (this.adItem.getAdItemListener() != null) {
            this.adItem.getAdItemListener().onAdClick();
        }
    }

    public void onADError(AdError adError) {
        if ((this.adItem != null) && (this.adItem.getAdItemListener() != null)) {
            this.adItem.getAdItemListener().onADError("GDT AD " + adError.getErrorMsg());
        }
    }

    public void onADStatusChanged() {
        // Status changes of non-app ads are ignored.
        if (this.nativeData.isAppAd()) {
            if (this.adItem != null) {
                this.adItem.onStatusChanged();
            }
        }
    }
}
