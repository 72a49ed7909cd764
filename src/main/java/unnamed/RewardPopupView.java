/*
 * Wraps the reward web view in a popup and lays a close button over its top end corner. The button
 * starts hidden, and setCloseEnabled shows or hides it.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tuia.ad.R;

/**
 * The reward popup: the reward web view, plus a close button shown while closing is enabled.
 */
public class RewardPopupView extends AdPopupView {

    private final AdWebView webView;
    private final TextView closeButton;

    public RewardPopupView(Activity activity, AdWebView webView) {
        super(activity, webView);
        this.webView = webView;
        closeButton = new TextView(activity);
        closeButton.setText(R.string.h5_ad_close);
        closeButton.setTextColor(0xFFFFFFFF);
        closeButton.setBackgroundColor(0x99000000);
        int padding = ScreenUtils.dp2px(8);
        closeButton.setPadding(padding, padding, padding, padding);
        closeButton.setOnClickListener(v -> b());
        // The button stays hidden until setCloseEnabled(true), so at first the popup cannot be
        // closed from here.
        closeButton.setVisibility(View.GONE);
        // The button is added after the web view, so it draws on top of the page in the top end
        // corner.
        getPopupContentView().addView(closeButton, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public AdWebView getWebView() {
        return webView;
    }

    public void setCloseEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so the hidden button takes no space and receives no touches.
        closeButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
