/*
 * Receives click and render events for an express banner loaded through ExpressBannerLoadListener,
 * reading that loader's listener, context, item, margins and container. A click is forwarded and
 * reported with a (0, 0) point, and a render failure becomes onAdFailed with the message and code.
 * A successful render places the view in the container and reports the fill.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressBannerLoadListener loader;

    public ExpressAdInteractionListener(ExpressBannerLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loader.listener.onAdClick();
        loader.bannerHandler.reportOnClick(loader.context, loader.item.ctrackUrls, new Point(0, 0));
    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        loader.listener.onAdFailed("TT AD onRenderFail msg:" + message + " code:" + code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The container is emptied first, so a new render replaces any earlier banner instead of
        // stacking. The dp margins become px through AdExecutor.dpToPx and serve as both the
        // view's padding and the layout-params margins.
        loader.group.removeAllViews();
        int viewLeft = AdExecutor.dpToPx(loader.context, loader.left);
        int viewRight = AdExecutor.dpToPx(loader.context, loader.right);
        int viewTop = AdExecutor.dpToPx(loader.context, loader.top);
        int viewBottom = AdExecutor.dpToPx(loader.context, loader.bottom);
        view.setPadding(viewLeft, viewTop, viewRight, viewBottom);
        loader.group.addView(view, loader.bannerHandler.getBannerViewLayoutParams(loader.context, loader.group.getWidth(), new Rect(viewLeft, viewTop, viewRight, viewBottom), (int) width, (int) height));
        loader.listener.onAdPresent();
        loader.bannerHandler.reportOnRequestOk(loader.context, loader.item.filtrackUrls);
    }
}
