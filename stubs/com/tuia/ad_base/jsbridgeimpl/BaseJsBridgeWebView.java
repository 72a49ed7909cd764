package com.tuia.ad_base.jsbridgeimpl;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the com.tuia ad library's JS-bridge web view: a WebView with JavaScript enabled
 * that knows which page type it carries.
 */
public class BaseJsBridgeWebView extends WebView {

    private final int webViewType;

    public BaseJsBridgeWebView(Context context, int webViewType) {
        super(context);
        this.webViewType = webViewType;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public int getWebViewType() {
        return webViewType;
    }
}
