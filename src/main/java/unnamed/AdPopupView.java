package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tuia.ad.R;
import com.tuia.ad_base.xpopup.core.BasePopupView;

/**
 * The main H5 ad popup: its content is the ad web view, found again under R.id.ad_webView.
 */
public class AdPopupView extends BasePopupView {

    public AdPopupView(Activity activity, AdWebView webView) {
        super(activity);
        // The id lets code find the web view again in the popup by R.id.ad_webView.
        webView.setId(R.id.ad_webView);
        // MATCH_PARENT both ways, so the page fills the popup's content view.
        getPopupContentView().addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
