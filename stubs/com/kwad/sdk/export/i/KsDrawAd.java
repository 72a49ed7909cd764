package com.kwad.sdk.export.i;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network SDK's draw video ad (stubs/, not the real SDK). Its view is an
 * empty frame: the first attach to a window counts as the show and a tap on it as the click.
 */
public class KsDrawAd {
    AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        FrameLayout view = new FrameLayout(context) {
            boolean shown;

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow();
                }
            }
        };
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        return view;
    }
}
