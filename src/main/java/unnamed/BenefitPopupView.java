package unnamed;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.tuia.ad_base.xpopup.core.BasePopupView;

/**
 * The popup of the full-screen style: a web view of its own filling the popup.
 */
public class BenefitPopupView extends BasePopupView {

    private final WebView webView;

    public BenefitPopupView(Activity activity) {
        super(activity);
        webView = new WebView(activity);
        // JavaScript is on for every page this view loads.
        webView.getSettings().setJavaScriptEnabled(true);
        // Matches the popup content in both directions, so the page fills the whole popup.
        getPopupContentView().addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }
}
