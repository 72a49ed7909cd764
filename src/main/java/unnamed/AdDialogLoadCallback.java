package unnamed;

import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dallara.mobile.view.AdDialogFragment;

import java.util.List;

/**
 * Hands the feed ad loaded for a dialog to that dialog; a failed or empty load leaves it without
 * an ad.
 */
public class AdDialogLoadCallback implements ResultCallback<List<? extends NativeAdItem>> {
    private final AdDialogFragment fragment;

    public AdDialogLoadCallback(AdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<? extends NativeAdItem> ads) {
        // A null or empty list leaves the dialog as it was, without an ad.
        if (ads != null && !ads.isEmpty()) {
            fragment.showAds(ads);
        }
    }

    @Override
    public void onError(Throwable error) {
        // The failure is only logged; the fragment is not told of it.
        LogUtil.error("dialog ad load failed: " + error.getMessage());
    }
}
