/*
 * Builds popups from options set on a chained builder. asCustom copies dismissOnTouchOutside, the
 * shadow background, focusability and the listener onto a popup, and asLoading first fills a new
 * popup with a spinner box. The options are copied when the popup is built, so later builder calls
 * leave popups that already exist unchanged.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tuia.ad_base.xpopup.core.BasePopupView;

/**
 * Builds the popups of the H5 ad path.
 */
public class PopupBuilder {

    public static class Builder {

        private final Activity activity;
        /**
         * The touch-outside, shadow and focus options are all on unless a setter turns them off.
         * The listener stays null until it is set.
         */
        private boolean dismissOnTouchOutside = true;
        private boolean hasShadowBg = true;
        private boolean focusable = true;
        private PopupListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Every setter returns the builder so that calls can be chained.
         */
        public Builder setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder setHasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setListener(PopupListener listener) {
            this.listener = listener;
            return this;
        }

        // The popup layer has no back-key handling (AdManager.onKeyDown does it), no blur, no
        // dark theme, no input focus of its own and nothing to destroy: these options are
        // accepted and have no effect.

        public Builder setDismissOnBackPressed(boolean dismissOnBackPressed) {
            return this;
        }

        public Builder setAutoOpenSoftInput(boolean autoOpenSoftInput) {
            return this;
        }

        public Builder setDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        public Builder setHasBlur(boolean hasBlur) {
            return this;
        }

        public Builder setDarkTheme(boolean darkTheme) {
            return this;
        }

        /**
         * A small centred box with a spinner and the title.
         */
        public BasePopupView asLoading(String title) {
            BasePopupView popup = new BasePopupView(activity);
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            // The alpha byte 0xCC is 204 of 255, so the dark grey box is about 80% opaque.
            box.setBackgroundColor(0xCC333333);
            // For example, at density 2.0 the padding is (int)(16 × 2 + 0.5) = 32 px on each side.
            int padding = ScreenUtils.dp2px(16);
            box.setPadding(padding, padding, padding, padding);
            box.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setText(title);
            text.setTextColor(0xFFFFFFFF);
            box.addView(text);
            // Wrap-content size with centre gravity keeps the box small and centred over the
            // shadow background.
            popup.getPopupContentView().setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            popup.getPopupContentView().addView(box);
            // The loading popup goes through asCustom as well, so the builder's options apply to
            // it too.
            return asCustom(popup);
        }

        public BasePopupView asCustom(BasePopupView popup) {
            // These values are read at this moment; calling a setter afterwards does not reach
            // this popup.
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.hasShadowBg = hasShadowBg;
            popup.setFocusable(focusable);
            popup.listener = listener;
            return popup;
        }
    }
}
