/*
 * Shows a web page in a full-screen WebView, loading the URL passed under the "intent_key_url"
 * extra, with a back button that finishes the activity and a header that follows the page title.
 * The WebViewClient routes each navigation. Non-HTTP links go to deep-link handling. HTTP links
 * containing ".apk" start a download through NordaRiaPlatform with the static downloadAdItem and
 * then close the page. Other HTTP links load in place, and anything else goes to an ACTION_VIEW
 * intent. downloadAdItem is static state read at download time and cleared in onDestroy.
 */
package com.dalneno.adSdk.adAction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalneno.adSdk.adPlatform.NordaRiaPlatform;
import com.dalneno.adSdk.request.RequestResult;
import com.dalneno.felinksdk.R;

import java.lang.reflect.Method;

import unnamed.CompatUtils;
import unnamed.DeepLinkUtils;

public class WebViewActivityForJS extends Activity {

    /**
     * Static, so it is shared by every instance and outlives any single activity; it is passed
     * unchanged to startDownloadExecute, so whatever it holds when an .apk link is hit, null
     * included, is what the download receives.
     */
    public static RequestResult.NordaRiaItem.NordaRiaSubItem downloadAdItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Declared final because the anonymous WebChromeClient below captures it to update the
        // header.
        final TextView title = (TextView) findViewById(R.id.title);
        WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();

        // webview配置
        webSettings.setJavaScriptEnabled(true);                                 // 解析js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);             // 解析js的window.open()
        webSettings.setAllowFileAccess(true);                                   // 设置允许访问文件数据
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setPluginState(WebSettings.PluginState.ON);                 // 激活插件，如flash
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);                                   // 开启Database存储api
        webSettings.setGeolocationEnabled(true);                                // 定位信息
        // Geolocation data is kept in an app-private directory named "database", which getDir
        // creates if it does not exist yet.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());    // 定位信息存储地址
        webSettings.setTextZoom(100);                                           // 设置文字的缩放百分比
        webSettings.setSavePassword(false);                                     // 不保存password

        // These two setters were added in API level 16, which is why they sit behind a version
        // check.
        if (CompatUtils.isJellyBean()) {
            webSettings.setAllowFileAccessFromFileURLs(false);                  // 不允许file url中的js读取其他文件url
            webSettings.setAllowUniversalAccessFromFileURLs(false);             // 不允许file url中的js跨站访问
        }

        webSettings.setUseWideViewPort(true);                                   // 使用overview mode, 页面支持手动缩放 (需要body的viewport meta tag支持)
        webSettings.setLoadWithOverviewMode(true);                              // 使用overview mode加载页面
        webSettings.setSaveFormData(false);                                     // 不保存表单数据
        webSettings.setSupportZoom(false);                                      // 屏蔽掉webview的缩放功能
        webSettings.setSupportMultipleWindows(false);                           // 不允许webview支持多窗口
        webSettings.setDisplayZoomControls(false);
        // setMediaPlaybackRequiresUserGesture was added in API level 17, hence the version guard.
        if (!CompatUtils.isBeforeJellyBeanMr1()) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);             // 允许媒体自动播放
        }

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();


        // 辅助功能开启时，通过反射将其状态置为关闭
        if (CompatUtils.needsAccessibilityWorkaround()) {
            try {
                AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
                if (accessibilityManager.isEnabled()) {
                    Method muAccessibilityStateChanged;
                    // getDeclaredMethod looks up a non-public setState(int) on the runtime class;
                    // if it is absent or the call fails, the exception is caught and printed and
                    // the page still loads with accessibility untouched.
                    muAccessibilityStateChanged = accessibilityManager.getClass().getDeclaredMethod("setState", int.class);
                    muAccessibilityStateChanged.setAccessible(true);
                    muAccessibilityStateChanged.invoke(accessibilityManager, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that DeepLinkUtils reports as non-HTTP never reach the WebView: both
                // branches return true, so a failed deep link is only logged and the current page
                // stays as it is.
                if (DeepLinkUtils.isNotHttpUrl(url)) {
                    if (!DeepLinkUtils.openDeepLink(view.getContext(), url)) {
                        Log.e("xxx", "deepLink open fail " + url);
                        return true;
                    }
                    return true;
                }

                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
                    if (url.toLowerCase().contains(".apk")) {
                        NordaRiaPlatform.startDownloadExecute(url, view.getContext(),downloadAdItem);
                        // js跳转下载 这个页就不需要了 关闭
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Finishing leads to onDestroy, which nulls downloadAdItem; by
                                // then it has already been handed to startDownloadExecute, and the
                                // 400 ms delay keeps the page on screen briefly before it closes.
                                finish();
                            }
                        },400);
                        return true;
                    }

                    // Loading the URL here and returning true keeps ordinary http/https links
                    // inside this WebView.
                    view.loadUrl(url);
                    return true;
                }

                try {
                    // Other schemes go to whichever app handles ACTION_VIEW. If none does, the
                    // exception is caught and printed, and true is still returned so the WebView
                    // never tries the URL itself.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    view.getContext().startActivity(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return true;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Null titles are skipped, so the header keeps its previous text.
                if (pageTitle != null) {
                    title.setText(pageTitle);
                }
            }
        });

        // The launching intent must carry the URL under "intent_key_url"; getExtras() returns null
        // when the intent has no extras at all, and then this line throws.
        webView.loadUrl(getIntent().getExtras().getString("intent_key_url"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the shared static here limits the item to this page's lifetime, so a later
        // instance has to have it set again.
        if (downloadAdItem != null) {
            downloadAdItem = null;
        }
    }
}
