/*
 * Wraps one KsDrawAd draw-feed video ad, exposing its view and forwarding its click and show
 * events. setReportListener installs one interaction listener on the ad, which calls the given
 * listener first and then the optional user listener set through setUserListener. The user
 * listener is read when each event fires, so setUserListener may be called before or after
 * setReportListener.
 */
package com.dalneno.adSdk.adPlatform.item;

import android.content.Context;
import android.view.View;

import com.dalneno.adSdk.adListener.DrawFeedVideoAdItemListener;
import com.kwad.sdk.export.i.KsDrawAd;

/**
 * 快手的短视频
 */
public class DrawFeedVideoAdItem {

    public KsDrawAd mKsDrawAd;
    public DrawFeedVideoAdItemListener mUserAdListener;

    public DrawFeedVideoAdItem(KsDrawAd ksDrawAd) {
        mKsDrawAd = ksDrawAd;
    }

    public View getDrawView(Context context) {
        return mKsDrawAd.getDrawView(context);
    }

    /**
     * The listener passed here must be non-null, because it is called without a check, unlike
     * mUserAdListener.
     */
    public void setReportListener(final DrawFeedVideoAdItemListener listener) {
        KsDrawAd.AdInteractionListener interactionListener = new KsDrawAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                //广告点击
                listener.onAdClick();

                if (mUserAdListener != null)
                    mUserAdListener.onAdClick();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();

                if (mUserAdListener != null)
                    mUserAdListener.onAdShow();
            }
        };

        mKsDrawAd.setAdInteractionListener(interactionListener);
    }

    public void setUserListener(DrawFeedVideoAdItemListener userListener) {
        mUserAdListener = userListener;
    }
}
