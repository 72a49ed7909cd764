/*
 * Adapts one Ks ad to the feed item type. The getters read title, description, image, icon and
 * download flag straight from the ad. onShown and onClicked pass impressions and clicks to the
 * ad's own recordImpression and handleClick.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.export.i.KsNativeAd;

/**
 * A feed item over one Ks ad.
 */
public class KsNativeAdItem extends NetworkFeedAdItem {
    public final KsNativeAd ad;

    public KsNativeAdItem(KsNativeAd ad, int index) {
        // The position is kept in the inherited adIndex field.
        this.ad = ad;
        this.adIndex = index;
    }

    @Override
    protected void onShown(ViewGroup adView) {
        ad.recordImpression(adView);
    }

    @Override
    protected void onClicked(View view) {
        ad.handleClick(view);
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
    public boolean isDownloadApp() {
        return ad.isDownloadApp();
    }
}
