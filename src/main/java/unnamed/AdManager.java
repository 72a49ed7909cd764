/*
 * Runs a web-page ad flow inside one Activity, in one of two modes picked by whether init receives
 * a container. With no container, the main web view sits in a main popup, and a reward popup holds
 * its own web view. With a container, a full-screen web view fills that container, and a reward
 * popup and a benefit popup are created beside it. init fills in missing ids, builds the two
 * engine URLs, creates web views before the popups that wrap them, and then attaches bridge
 * clients. show loads the engine URL, onKeyDown and hide close whatever is open, and destroy tears
 * everything down, so init must run again before the next show.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.tuia.ad.R;
import com.tuia.ad_base.xpopup.core.BasePopupView;

import org.json.JSONObject;

public class AdManager {
    public static final String LOG_TAG = "Ad";
    // 弹框内嵌的WebView
    public AdWebView webView;
    /**
     * Bridge client for webView, set in setupWebClients; stays null in container mode because
     * webView is not created there.
     */
    public AdWebViewClient webClient;
    /**
     * Main popup wrapping webView; only built when init gets no container, and destroyed on
     * dismiss.
     */
    public BasePopupView adPopup;
    /**
     * Built in both modes around rewardWebView; dismissing it does not destroy it, so the same
     * instance is reused.
     */
    public BasePopupView rewardPopup;
    public BasePopupView loadingPopup;
    public Activity activity;
    /**
     * Falls back to "000000" when empty in the constructor; after init, change it through
     * setSlotId so both URLs are rebuilt.
     */
    public String slotId;
    public String appKey;
    /**
     * Scene-0 URL loaded by show; rebuilt by init and setSlotId from the current appKey, slotId,
     * userId and deviceId.
     */
    public String engineUrl;
    public String rewardUrl;
    /**
     * If empty when init runs, it is replaced by ScreenUtils.getDeviceId before the URLs are
     * built.
     */
    public String deviceId;
    /**
     * If empty when init runs, it copies deviceId, so the URL's userId and device_id are then the
     * same value.
     */
    public String userId;
    /**
     * Only stored and returned by setExtra/getExtra in this class.
     */
    public String extra;
    public AdListener mListener;
    /**
     * Type codes given to AdWebView; updatePopupSize, updateWebViewLayout and createPopup treat
     * any value other than MAIN_POPUP_TYPE as the reward popup.
     */
    public static final int MAIN_POPUP_TYPE = 100;
    public static final int REWARD_POPUP_TYPE = 200;

    /**
     * The two templates differ only in returnScene (0 here, 2 below). Format arguments in order
     * are version name, version code, appKey, slotId, userId, deviceId. String.format does not
     * URL-encode them, so userId is passed encoded.
     */
    public static final String ENGINE_URL_SCENE_0 = "https://engine.adsdk.example/index/activity?" +
            "sdkVersionName=%s&sdkVersionCode=%s&returnScene=0&appKey=%s&adslotId=%s&userId=%s&device_id=%s";
    public static final String ENGINE_URL_SCENE_2 = "https://engine.adsdk.example/index/activity?" +
            "sdkVersionName=%s&sdkVersionCode=%s&returnScene=2&appKey=%s&adslotId=%s&userId=%s&device_id=%s";
    /**
     * Loaded into a web view when the back key closes its popup, so the old page does not stay
     * loaded.
     */
    public static final String ABOUT_BLANK_URL = "about:blank";

    //===============全屏样式使用参数-start=================
    public FrameLayout container;
    /**
     * Exists only in container mode, where it is added straight to container instead of a popup.
     */
    public AdWebView fullWebView;
    public AdWebView rewardWebView;
    /**
     * Full-screen mode's popup; onKeyDown and the keyboard listener read its web view through
     * BenefitPopupView.getWebView.
     */
    public BasePopupView benefitPopup;
    public AdWebViewClient fullWebClient;
    public AdWebViewClient rewardWebClient;
    //===============全屏样式使用参数-end=================

    private void createWebViews() {
        // 创建弹框内嵌的webView
        if (container == null) {
            // No container means popup mode, so only webView is built here; otherwise only
            // fullWebView is. rewardWebView is built in both modes.
            webView = new AdWebView(activity, MAIN_POPUP_TYPE);
            webView.setHorizontalScrollBarEnabled(false);//水平不显示
            webView.setVerticalScrollBarEnabled(false); //垂直不显示
            webView.setScrollContainer(false);
        } else {
            fullWebView = new AdWebView(activity, 300);
            fullWebView.setHorizontalScrollBarEnabled(false);//水平不显示
            fullWebView.setVerticalScrollBarEnabled(false); //垂直不显示
            fullWebView.setScrollContainer(false);
        }
        rewardWebView = new AdWebView(activity, REWARD_POPUP_TYPE);
        rewardWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        rewardWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        rewardWebView.setScrollContainer(false);
    }

    //初始化全屏样式的webView并加入容器
    private void createFullWebView() {
        // Each web view gets its own handler/callback pair bound to this manager, the same wiring
        // setupWebClients gives the other two views.
        JsBridgeCallback jsBridgeCallback = new JsBridgeCallback(this);
        JsBridgeHandler jsBridgeHandler = new JsBridgeHandler(this);
        fullWebView.setWebChromeClient(new AdWebChromeClient(this));
        fullWebClient = new AdWebViewClient(this, fullWebView, jsBridgeHandler, jsBridgeCallback);
        fullWebView.setWebViewClient(fullWebClient);
        // addView rejects a view that already has a parent, so the old parent is emptied first;
        // removeAllViews removes every child of that parent, not just this view.
        if (fullWebView.getParent() != null) {
            ((ViewGroup) fullWebView.getParent()).removeAllViews();
        }
        container.addView(fullWebView);
        // After addView the params come from container, so the FrameLayout cast matches the
        // declared container type.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fullWebView.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        fullWebView.setLayoutParams(params);
    }

    // 加载中的popup
    private void createLoadingPopup() {
        // Popups are not built for a missing or finishing Activity; loadingPopup then stays null,
        // which show and onKeyDown check for.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Not destroyed on dismiss, so show can reuse the same loading popup on every call.
        loadingPopup = new PopupBuilder.Builder(activity)
                .setDismissOnTouchOutside(true)
                .setDismissOnBackPressed(false)
                .setHasShadowBg(false)
                .setAutoOpenSoftInput(false)
                .setDestroyOnDismiss(false)
                .setHasBlur(true)
                .asLoading("页面加载中...");
    }

    // 全屏样式使用的带webView的popup
    private void createBenefitPopup() {
        // Its show/dismiss events are reported to the listener as loading callbacks
        // (onLoadingShow/onLoadingDismiss).
        benefitPopup = new PopupBuilder.Builder(activity)
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setHasShadowBg(false)
                .setAutoOpenSoftInput(false)
                .setDestroyOnDismiss(true)
                .setListener(new PopupListener() {
                    @Override
                    public void onShow() {
                        if (mListener != null) {
                            mListener.onLoadingShow();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        if (mListener != null) {
                            mListener.onLoadingDismiss();
                        }
                    }
                })
                .asCustom(new BenefitPopupView(activity));
    }

    public BasePopupView getAdPopup() {
        return adPopup;
    }

    public AdWebView getWebView() {
        return webView;
    }

    /**
     * Sizes the popup's ad_webView to the screen minus system bars; onShow calls it each time a
     * popup opens, and refresh calls it too.
     */
    private void updateWebViewLayout(int popupType){
        AdWebView adWebView;
        if (popupType == MAIN_POPUP_TYPE){
            // Any type other than MAIN_POPUP_TYPE reads from rewardPopup, which must already be
            // built.
            adWebView = adPopup.findViewById(R.id.ad_webView);
        }else{
            adWebView = rewardPopup.findViewById(R.id.ad_webView);
        }

        if(adWebView != null){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adWebView.getLayoutParams();
            // Landscape, e.g. long side 2400, short side 1080, status bar 80, nav bar 120: width
            // 2400, and height 1080-80-120=880 on a notched device, otherwise 1000; the view sits
            // below the status bar.
            if (OrientationUtils.isLandscape()) {
                params.width = ScreenUtils.getLongSide();
                int h;
                if (BarUtils.isNotchScreen() && BarUtils.hasNotch(activity)) {
                    h = (ScreenUtils.getShortSide() - BarUtils.getStatusBarHeight()) - BarUtils.getNavBarHeight();
                } else {
                    h = ScreenUtils.getShortSide() - BarUtils.getStatusBarHeight();
                }
                params.height = h;
                params.topMargin = BarUtils.getStatusBarHeight();
                params.gravity = Gravity.TOP;
            }else{
                // Portrait with the same numbers: height 2400-80=2320; width 2400*(1080/2400)=1080
                // without a notch, or (2400-120)*((1080-120)/2400)=912 with one, centred
                // horizontally below the status bar.
                params.height = (ScreenUtils.getLongSide() - BarUtils.getStatusBarHeight());
                float widthRatio = (float) ScreenUtils.getShortSide() / (float) ScreenUtils.getLongSide();
                if (BarUtils.isNotchScreen()) {
                    widthRatio = (float) (ScreenUtils.getShortSide() - BarUtils.getNavBarHeight()) / (float) ScreenUtils.getLongSide();
                    params.width = (int) ((ScreenUtils.getLongSide() - BarUtils.getNavBarHeight()) * widthRatio);
                } else {
                    params.width = (int) (ScreenUtils.getLongSide() * widthRatio);
                }
                params.topMargin = BarUtils.getStatusBarHeight();
                params.gravity = Gravity.CENTER_HORIZONTAL;
            }
            adWebView.setLayoutParams(params);
        }
    }

    /**
     * Call once before show, after setting ids. The order matters: deviceId is settled before
     * userId copies it, URLs are built after both, and web views are created before the popups
     * that wrap them.
     */
    public void init(Activity activity, FrameLayout container, AdListener listener) {
        this.activity = activity;
        this.container = container;

        this.mListener = listener;
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = ScreenUtils.getDeviceId(activity);
        }
        if (TextUtils.isEmpty(userId)) {
            userId = deviceId;
        }
        AdLogger.debug(LOG_TAG, "deviceId====>" + deviceId);
        // Only userId is passed through Uri.encode, e.g. "a b" becomes "a%20b"; the other
        // arguments go in as they are.
        engineUrl = String.format(ENGINE_URL_SCENE_0, "1.0.4.5", 1045, appKey, slotId, Uri.encode(userId), deviceId);
        rewardUrl = String.format(ENGINE_URL_SCENE_2, "1.0.4.5", 1045, appKey, slotId, Uri.encode(userId), deviceId);
        AdLogger.debug(LOG_TAG, "mCommEngineUrl====>" + engineUrl);
        // 创建弹框内嵌的webView
        createWebViews();
        // 创建loading的popup
        createLoadingPopup();
        // Popup mode builds the main and reward popups. Container mode builds the reward popup,
        // puts fullWebView into the container, and adds the benefit popup.
        if (this.container == null) {
            // 创建弹框
            createPopup(MAIN_POPUP_TYPE);
            // 创建奖励弹框
            createPopup(REWARD_POPUP_TYPE);
        } else {
            createPopup(REWARD_POPUP_TYPE);
            createFullWebView();
            createBenefitPopup();
        }
        // Runs after the popups exist; the web view checks skip webView in container mode, whose
        // fullWebView got its clients in createFullWebView.
        setupWebClients();
        AdEventReporter.report("init", this).send();
        registerKeyboardListener(activity);
    }

    private void setupWebClients() {
        if (webView != null) {
            webView.setWebChromeClient(new AdWebChromeClient(this));
            JsBridgeCallback jsBridgeCallback = new JsBridgeCallback(this);
            JsBridgeHandler jsBridgeHandler = new JsBridgeHandler(this);
            webClient = new AdWebViewClient(this, webView, jsBridgeHandler, jsBridgeCallback);
            webView.setWebViewClient(webClient);
        }
        if (rewardWebView != null) {
            rewardWebView.setWebChromeClient(new AdWebChromeClient(this));
            JsBridgeCallback jsBridgeCallback = new JsBridgeCallback(this);
            JsBridgeHandler jsBridgeHandler = new JsBridgeHandler(this);
            rewardWebClient = new AdWebViewClient(this, rewardWebView, jsBridgeHandler, jsBridgeCallback);
            rewardWebView.setWebViewClient(rewardWebClient);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    @Deprecated
    public void refresh(int popupType) {
        // Container mode has no popups to resize, so this does nothing there; otherwise it
        // reapplies the orientation-based sizes to each popup that exists.
        if (container != null) return;
        if (rewardPopup != null) {
            updatePopupSize(REWARD_POPUP_TYPE);
            updateWebViewLayout(REWARD_POPUP_TYPE);
        }
        if (adPopup != null) {
            updatePopupSize(MAIN_POPUP_TYPE);
            updateWebViewLayout(MAIN_POPUP_TYPE);
        }
    }

    /**
     * On each soft-keyboard height change, moves the FrameLayout parent of each matching web view
     * up by half the height over 200 ms. For example, 800 gives translationY -400, 801 also gives
     * -400 through integer division, and 0 puts it back.
     */
    private void registerKeyboardListener(Activity activity) {
        KeyboardUtils.a(activity);
        //注册键盘监听事件
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> {
            // 获取benefitPopup的webView
            if (adPopup == null && benefitPopup != null && benefitPopup.m()) {
                // Runs only without a main popup, i.e. in full-screen mode, when benefitPopup's
                // m() check passes.
                BenefitPopupView benefitPopupView = (BenefitPopupView) benefitPopup;
                WebView wv = benefitPopupView.getWebView();
                if (wv != null && wv.getParent() != null && wv.getParent() instanceof FrameLayout) {
                    FrameLayout parent = (FrameLayout) wv.getParent();
                    parent.animate()
                            .translationY(-(height / 2))
                            .setDuration(200)
                            .setInterpolator(new OvershootInterpolator(0))
                            .start();
                }
            }
            // 获取rewardWebView
            if (rewardPopup != null && rewardWebView.getParent() != null
                    && rewardWebView.getParent() instanceof FrameLayout) {
                // Shifted whenever rewardPopup exists and rewardWebView has a FrameLayout parent.
                FrameLayout parent = (FrameLayout) rewardWebView.getParent();
                parent.animate()
                        .translationY(-(height / 2))
                        .setDuration(200)
                        .setInterpolator(new OvershootInterpolator(0))
                        .start();
            }
            // 获取弹框内嵌的webView
            if (rewardPopup != null && rewardPopup.l() && webView != null &&
                    webView.getParent() != null && webView.getParent() instanceof FrameLayout) {
                // The main web view is shifted only while rewardPopup's l() check passes.
                FrameLayout parent = (FrameLayout) webView.getParent();
                parent.animate()
                        .translationY(-(height / 2))
                        .setDuration(200)
                        .setInterpolator(new OvershootInterpolator(0))
                        .start();
            }
        });
    }

    /**
     * Rebuilds both URLs right away. Called before init, they use the raw constructor
     * userId/deviceId, but init rebuilds them with the fallbacks. Unlike the constructor, an empty
     * value is not replaced, and show then throws.
     */
    public void setSlotId(String slotId) {
        this.slotId = slotId;
        // 重新生成引擎的url

        engineUrl = String.format(ENGINE_URL_SCENE_0, "1.0.4.5",
                1045, appKey, this.slotId, Uri.encode(userId), deviceId);
        rewardUrl = String.format(ENGINE_URL_SCENE_2, "1.0.4.5",
                1045, appKey, this.slotId, Uri.encode(userId), deviceId);

    }


    /**
     * The destroy event is reported first, while the fields are still set. Each web view is
     * blanked, has its history cleared, and is detached from its parent before destroy, then set
     * to null. The popups are handled next and nulled, and KeyboardUtils.b is called with the
     * activity.
     */
    public void destroy() {
        AdEventReporter.report("destroy", this).send();
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }

            webView.destroy();
            webView = null;
        }
        if (rewardWebView != null) {
            rewardWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            rewardWebView.clearHistory();

            ViewGroup parent = (ViewGroup) rewardWebView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }

            rewardWebView.destroy();
            rewardWebView = null;
        }
        if (fullWebView != null) {
            fullWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            fullWebView.clearHistory();

            ViewGroup fullParent = (ViewGroup) fullWebView.getParent();
            if (fullParent != null) {
                fullParent.removeAllViews();
            }

            fullWebView.destroy();
            fullWebView = null;
        }
        if (adPopup != null) {
            adPopup.b();
            adPopup = null;
        }
        if (rewardPopup != null) {
            rewardPopup.b();
            rewardPopup = null;
        }
        if (benefitPopup != null) {
            benefitPopup.b();
            benefitPopup = null;
        }
        if (loadingPopup != null) {
            loadingPopup.b();
            loadingPopup = null;
        }
        if (activity != null) {
            KeyboardUtils.b(activity);
        }
    }

    /**
     * Forward the Activity's back key here; true means the key was consumed. Checks run in order:
     * the loading popup (never consumes), then the benefit popup, the reward popup and the main
     * popup, and the first that applies returns.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (loadingPopup != null && loadingPopup.m()) {
                loadingPopup.b();
            }
            if (benefitPopup != null && benefitPopup.m()) {
                BenefitPopupView benefitPopupView = (BenefitPopupView) benefitPopup;
                // This local shadows the webView field and refers to the benefit popup's own web
                // view.
                final WebView webView = benefitPopupView.getWebView();
                // Back steps through the page history first; only with no history left is the
                // popup closed and its view reset to about:blank.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    benefitPopup.b();
                    if (webView != null) {
                        webView.loadUrl(ABOUT_BLANK_URL);
                        webView.clearHistory();
                    }
                }
                return true;
            }
            // The reward popup is closed outright, with no in-page back navigation.
            if (rewardPopup != null &&  rewardPopup.m()) {
                rewardPopup.b();
                if (rewardWebView != null)
                    rewardWebView.clearHistory();
                return true;
            }

            if (adPopup != null && adPopup.m()) {
                if (webView != null && webView.canGoBack()) {
                    if (webView.getUrl().startsWith("file://")) {
                        adPopup.b();
                        if (webView != null)
                            webView.clearHistory();
                    } else {
                        webView.goBack();
                    }
                    return true;
                }
                adPopup.b();
                webView.loadUrl(ABOUT_BLANK_URL);
                return true;
            }
        }
        return false;
    }

    public AdWebViewClient getWebClient() {
        return webClient;
    }

    public AdListener getListener() {
        return mListener;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getEngineUrl() {
        return engineUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public AdWebViewClient getFullWebClient() {
        return fullWebClient;
    }

    public AdWebView getFullWebView() {
        return fullWebView;
    }

    public BasePopupView getLoadingPopup() {
        return loadingPopup;
    }

    public String getRewardUrl() {
        return rewardUrl;
    }

    public BasePopupView getBenefitPopup() {
        return benefitPopup;
    }

    public BasePopupView getRewardPopup() {
        return rewardPopup;
    }

    public AdWebView getRewardWebView() {
        return rewardWebView;
    }

    public AdWebViewClient getRewardWebClient() {
        return rewardWebClient;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getUserId() {
        return userId;
    }

    public AdManager(String appKey, String slotId) {
        // Empty userId/deviceId here let init apply its device-id and user-id fallbacks.
        this(appKey, slotId, "", "");
    }

    public AdManager(String appKey, String slotId, String userId) {
        this(appKey, slotId, userId, "");
    }

    public AdManager(String appKey, String slotId, String userId, String deviceId) {
        // An empty appKey or slotId becomes "000000"; userId and deviceId are kept as given until
        // init.
        this.appKey = TextUtils.isEmpty(appKey) ? "000000" : appKey;
        this.slotId = TextUtils.isEmpty(slotId) ? "000000" : slotId;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    /**
     * Wraps the web view matching the type in a popup: webView for MAIN_POPUP_TYPE, rewardWebView
     * otherwise. So createWebViews must have run first.
     */
    private void createPopup(int type) {
        final AdWebView wv;
        if (type == MAIN_POPUP_TYPE) {
            wv = webView;
        } else {
            wv = rewardWebView;
        }

        if (type == MAIN_POPUP_TYPE) {
            adPopup = new PopupBuilder.Builder(activity)
                    .setDismissOnTouchOutside(false)
                    .setDismissOnBackPressed(false)
                    .setHasShadowBg(false)
                    .setAutoOpenSoftInput(false)
                    .setDestroyOnDismiss(true)
                    .setListener(new PopupListener() {
                        @Override
                        public void onShow() {
                            // On each show, the popup is forced to full size and its web view
                            // resized before onAdShow. Any exception is printed and swallowed, so
                            // onAdShow is skipped if layout fails.
                            try {
                                if (adPopup != null) {
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.MATCH_PARENT,
                                            FrameLayout.LayoutParams.MATCH_PARENT);
                                    adPopup.setLayoutParams(params);
                                    updateWebViewLayout(MAIN_POPUP_TYPE);
                                    if (mListener != null) {
                                        mListener.onAdShow();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDismiss() {
                            if (mListener != null) {
                                mListener.onAdDismiss();
                            }
                        }
                    })
                    .asCustom(new AdPopupView(activity, wv));
            // Sized once straight after creation, so the content has screen-sized params before
            // the first show.
            updatePopupSize(MAIN_POPUP_TYPE);
        } else {
            rewardPopup = new PopupBuilder.Builder(activity)
                    .setDismissOnTouchOutside(false)
                    .setDismissOnBackPressed(false)
                    .setHasShadowBg(false)
                    .setAutoOpenSoftInput(false)
                    .setDestroyOnDismiss(false)
                    .setHasBlur(true)
                    .setFocusable(false)
                    .setDarkTheme(false)
                    .setListener(new PopupListener() {
                        @Override
                        public void onShow() {
                            if (rewardPopup != null) {
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.MATCH_PARENT);
                                rewardPopup.setLayoutParams(params);
                                updateWebViewLayout(REWARD_POPUP_TYPE);
                                if (mListener != null) {
                                    mListener.onRewardShow();
                                }
                            }

                        }

                        @Override
                        public void onDismiss() {
                            // On reward dismissal: hide the reward web view, send "moreBenefits"
                            // with an empty JSON object to whichever of webView/fullWebView
                            // exists, return focus to the main popup, notify the listener, then
                            // turn off the reward popup's close control.
                            AdLogger.debug(LOG_TAG, "mRewardDialog  onDismiss");
                            if (rewardPopup != null && rewardPopup instanceof RewardPopupView) {
                                RewardPopupView rewardPopupView = (RewardPopupView) rewardPopup;
                                if (rewardPopupView.getWebView() != null) {
                                    rewardPopupView.getWebView().setVisibility(View.GONE);
                                }
                            }
                            if (webView != null) {
                                webView.callHandler("moreBenefits", new JSONObject().toString(), new JsResponseCallback());
                            }
                            if (fullWebView != null) {
                                fullWebView.callHandler("moreBenefits", new JSONObject().toString(), new JsResponseCallback());
                            }
                            if (adPopup != null) {
                                adPopup.setFocusableInTouchMode(true);
                                adPopup.requestFocus();
                            }
                            if (mListener != null) {
                                mListener.onRewardDismiss();
                            }
                            if (rewardPopup != null) {
                                ((RewardPopupView) rewardPopup).setCloseEnabled(false);
                            }
                        }
                    })
                    .asCustom(new RewardPopupView(activity, wv));
            updatePopupSize(REWARD_POPUP_TYPE);
        }
    }

    /**
     * The outer popup fills its parent and the content takes the full screen sides by orientation,
     * e.g. 2400x1080 in landscape and 1080x2400 in portrait. No bar heights are subtracted, unlike
     * updateWebViewLayout.
     */
    private void updatePopupSize(int type) {
        BasePopupView popupView;
        if (type == MAIN_POPUP_TYPE) {
            popupView = adPopup;
        } else {
            popupView = rewardPopup;
        }
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        popupView.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupView.getPopupContentView().getLayoutParams();
        if (OrientationUtils.isLandscape()) {
            params.width = ScreenUtils.getLongSide();
            params.height = ScreenUtils.getShortSide();
        } else {
            params.width = ScreenUtils.getShortSide();
            params.height = ScreenUtils.getLongSide();
        }

        popupView.getPopupContentView().setLayoutParams(params);
    }


    public void show() {
        // Checked before anything else, so an empty slotId throws even when the activity is gone.
        if (TextUtils.isEmpty(slotId)) {
            throw new NullPointerException("请先初始化slotId或者调用resetSlotId(String slotId)重置slotId");
        }
        if (activity != null && !activity.isFinishing()) {
            // In popup mode the client is marked visible and engineUrl loaded before adPopup's q()
            // call (and loadingPopup's when it exists). Container mode only loads the URL into
            // fullWebView.
            if (container == null) {
                if (webClient != null) {
                    webClient.setVisible(true);
                }
                webView.loadUrl(engineUrl);
                adPopup.q();
                if (loadingPopup != null) {
                    loadingPopup.q();
                }
            } else {
                if (fullWebView != null) {
                    fullWebView.loadUrl(engineUrl);
                }
            }
            // Reported only when the activity is present and not finishing.
            AdEventReporter.report("show", this).send();
        }
    }

    public void hide() {
        // Checks the reward, main and benefit popups in turn; loadingPopup is left alone. Nothing
        // happens, and no event is reported, for a missing or finishing activity.
        if (activity != null && !activity.isFinishing()) {
            if (rewardPopup != null && rewardPopup.m()) {
                rewardPopup.b();
            }
            if (adPopup != null && adPopup.m()) {
                adPopup.b();
            }
            if (benefitPopup != null && benefitPopup.m()) {
                benefitPopup.b();
            }
            AdEventReporter.report("hide", this).send();
        }
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

}
