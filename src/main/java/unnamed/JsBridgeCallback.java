package unnamed;

import android.view.View;

import com.tuia.ad_base.xpopup.core.BasePopupView;

import org.json.JSONObject;

/**
 * Acts on a page's "changeActivity" call: the main or full-screen page opens the reward page
 * (the engine URL with returnScene=2) in the reward popup, and the reward page closes it again,
 * which hands the main pages back their turn ("moreBenefits").
 */
public class JsBridgeCallback implements JsBridgeListener {

    private final AdManager manager;

    public JsBridgeCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int webViewType, JSONObject params) {
        AdLogger.debug(AdManager.LOG_TAG, "changeActivity from " + webViewType + ": " + params);
        BasePopupView rewardPopup = manager.getRewardPopup();
        AdWebView rewardWebView = manager.getRewardWebView();
        // Without the popup and its web view the call is ignored.
        if (rewardPopup == null || rewardWebView == null) {
            return;
        }
        // A call from the reward popup ends here; any other type opens the reward page below.
        if (webViewType == AdManager.REWARD_POPUP_TYPE) {
            rewardPopup.b();
            return;
        }
        // The reward page is made visible and loaded before the popup is shown with close enabled.
        rewardWebView.setVisibility(View.VISIBLE);
        rewardWebView.loadUrl(manager.getRewardUrl());
        ((RewardPopupView) rewardPopup).setCloseEnabled(true);
        rewardPopup.q();
    }
}
