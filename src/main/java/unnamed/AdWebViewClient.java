package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tuia.ad_base.xpopup.core.BasePopupView;

/**
 * Client of one H5 ad web view: takes the page's bridge calls (see {@link JsMessage}) to its
 * handlers, and closes the loading popup once the page that is on show has loaded.
 */
public class AdWebViewClient extends WebViewClient {

    private final AdManager manager;
    private final JsBridgeHandler jsBridgeHandler;
    /**
     * Only the view on show may close the loading popup; false until setVisible(true).
     */
    private boolean visible;

    public AdWebViewClient(AdManager manager, AdWebView webView, JsBridgeHandler jsBridgeHandler,
            JsBridgeCallback jsBridgeCallback) {
        this.manager = manager;
        this.jsBridgeHandler = jsBridgeHandler;
        // The handler is bound to this web view and registered once per client.
        jsBridgeHandler.register(new ChangeActivityHandler(webView, jsBridgeCallback));
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Newer WebViews pass a request; both forms go through the same bridge check.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        JsMessage message = JsMessage.parse(url);
        if (message == null) {
            // Not a bridge message: returning false lets the WebView load the URL itself.
            return false;
        }
        jsBridgeHandler.handle(message);
        // The bridge URL is consumed and never loaded as a page.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        BasePopupView loadingPopup = manager.getLoadingPopup();
        // A page that finishes while hidden leaves the loading popup open.
        if (visible && loadingPopup != null && loadingPopup.m()) {
            loadingPopup.b();
        }
    }
}
