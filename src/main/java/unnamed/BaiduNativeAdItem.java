/*
 * Wraps one Baidu NativeResponse as a feed item. The text, image, icon and download getters read
 * straight from the response, and the shown and clicked hooks pass the impression and the click to
 * it so the Baidu SDK records both.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.NativeResponse;

/**
 * A feed item over one Baidu ad.
 */
public class BaiduNativeAdItem extends NetworkFeedAdItem {
    public final NativeResponse response;
    public NativeAdCallback nativeAdCallback;

    public BaiduNativeAdItem(NativeResponse response, int index) {
        this.response = response;
        // The index sets the adIndex field this class inherits.
        this.adIndex = index;
    }

    public void setNativeAdCallback(NativeAdCallback nativeAdCallback) {
        this.nativeAdCallback = nativeAdCallback;
    }

    @Override
    protected void onShown(ViewGroup adView) {
        // The impression is recorded against the container passed to onShown.
        response.recordImpression(adView);
    }

    @Override
    protected void onClicked(View view) {
        response.handleClick(view);
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public String getDescription() {
        return response.getDesc();
    }

    @Override
    public String getImageUrl() {
        return response.getImageUrl();
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public boolean isDownloadApp() {
        return response.isDownloadApp();
    }
}
