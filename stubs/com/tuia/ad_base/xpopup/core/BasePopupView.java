package com.tuia.ad_base.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the com.tuia ad library's popup base: a layer laid over the activity's window,
 * without animation. q() shows it, b() dismisses it, m() tells whether it is showing and l()
 * whether it is dismissed. Its content goes into getPopupContentView().
 */
public class BasePopupView extends FrameLayout {

    /** Told when the popup is shown and when it is dismissed. */
    public interface Listener {
        void onShow();

        void onDismiss();
    }

    public Listener listener;
    public boolean dismissOnTouchOutside;
    public boolean hasShadowBg = true;
    private final FrameLayout popupContentView;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        popupContentView = new FrameLayout(context);
        popupContentView.setClickable(true);
        addView(popupContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A touch that misses the content lands on this layer.
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                b();
            }
        });
    }

    public FrameLayout getPopupContentView() {
        return popupContentView;
    }

    public BasePopupView q() {
        if (showing) {
            return this;
        }
        setBackgroundColor(hasShadowBg ? 0x80000000 : 0);
        ViewGroup window = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        if (getParent() == null) {
            window.addView(this);
        }
        showing = true;
        if (listener != null) {
            listener.onShow();
        }
        return this;
    }

    public void b() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public boolean m() {
        return showing;
    }

    public boolean l() {
        return !showing;
    }
}
