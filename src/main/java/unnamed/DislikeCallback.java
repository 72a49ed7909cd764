/*
 * Handles a user's dislike choice on an express banner: picking any option empties the loader's
 * container and reports the ad closed, and cancelling does nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressBannerLoadListener loader;

    public DislikeCallback(ExpressBannerLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onSelected(int position, String value) {
        loader.group.removeAllViews();
        loader.listener.onAdClosed();
    }

    @Override
    public void onCancel() {
    }
}
