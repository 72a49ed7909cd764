/*
 * Relays events from a banner feed item back into the owning adapter's adListener, so they get the
 * same main-thread delivery and queued-ad retry as banners shown directly. Clicks and the click
 * callback pass through unchanged, a video error counts as a failure and a video load counts as
 * presentation. The remaining events are ignored.
 */
package nordaria.adapter;

import com.dalneno.adSdk.adListener.NativeAdListener;

public class BannerNativeAdListener implements NativeAdListener {
    public final BannerNativeLoadListener loadListener;

    public BannerNativeAdListener(BannerNativeLoadListener bannerNativeLoadListener) {
        this.loadListener = bannerNativeLoadListener;
    }

    @Override
    public void onADError(String errorMsg) {

    }

    @Override
    public void onAdFailed(String erroMsg) {

    }

    @Override
    public void onAdPresent() {

    }

    @Override
    public void onAdClick() {
        BannerAdAdapter.getAdListener(loadListener.adapter).onAdClick();
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public boolean onNordaRiaClickCallBack(String clickParams, Object data) {
        return BannerAdAdapter.getAdListener(loadListener.adapter).onNordaRiaClickCallBack(clickParams, data);
    }

    @Override
    public void onVideoError(String msg) {
        // A video error is treated as a failed ad, which can move on to the next queued ad.
        BannerAdAdapter.getAdListener(loadListener.adapter).onAdFailed(msg);
    }

    @Override
    public void onVideoLoad() {
        // On the feed path pendingFeed is set, so this onAdPresent skips visibility polling.
        BannerAdAdapter.getAdListener(loadListener.adapter).onAdPresent();
    }
}
