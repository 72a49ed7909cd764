package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad network SDK's express ad view (stubs/, not the real SDK): an empty frame.
 * render answers onRenderSuccess; a tap on it is the click.
 */
public class NativeExpressADView extends FrameLayout {
    NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked(this);
            }
        });
    }

    public void render() {
        AdError.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
