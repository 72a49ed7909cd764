package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network SDK's express ad (stubs/, not the real SDK). Its view is an empty
 * frame of the slot's express size: render answers onRenderSuccess, the view's first attach to a
 * window counts as the show and a tap on it as the click.
 */
public class TTNativeExpressAd {
    final ExpressView view;
    final float width;
    final float height;
    ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        view = new ExpressView(context);
        width = slot.expressWidth;
        height = slot.expressHeight;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** A listener for an ad shown by showInteractionExpressAd, which is also told its dismissal. */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in offers no dislike dialog, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, width, height);
            }
        });
    }

    /** The stand-in opens no dialog: the ad is shown and dismissed at once. */
    public void showInteractionExpressAd(Activity activity) {
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onAdShow(view, 0);
            }
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public void destroy() {
        listener = null;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    class ExpressView extends FrameLayout {
        boolean shown;

        ExpressView(Context context) {
            super(context);
            setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, 0);
                }
            });
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (!shown && listener != null) {
                shown = true;
                listener.onAdShow(this, 0);
            }
        }
    }
}
