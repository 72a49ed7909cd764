/*
 * Relays events from an interstitial feed item to the owning adapter's adListener. Only clicks and
 * the click callback are passed on, and they reach the caller on the main thread. Failure,
 * presentation and video events from the item are ignored.
 */
package nordaria.adapter;

import com.dalneno.adSdk.adListener.NativeAdListener;

public class InterstitialNativeAdListener implements NativeAdListener {
    public final InterstitialNativeLoadListener loadListener;

    public InterstitialNativeAdListener(InterstitialNativeLoadListener interstitialNativeLoadListener) {
        this.loadListener = interstitialNativeLoadListener;
    }

    @Override
    public void onADError(String errorMsg) {
    }

    @Override
    public void onAdPresent() {

    }

    @Override
    public void onAdClick() {
        InterstitialAdAdapter.getAdListener(loadListener.adapter).onAdClick();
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
        // The caller's return value passes back unchanged through adListener.
        return InterstitialAdAdapter.getAdListener(loadListener.adapter).onNordaRiaClickCallBack(clickParams, data);
    }

    @Override
    public void onVideoError(String msg) {
    }

    @Override
    public void onAdFailed(String erroMsg) {
    }

    @Override
    public void onVideoLoad() {

    }
}
