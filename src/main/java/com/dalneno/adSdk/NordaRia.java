/*
 * The entry point an app calls for each ad type. Each load or show method first returns quietly if
 * the setting or listener is null. It then runs checkSetting and reports any non-zero code's
 * message to the listener; otherwise it hands the setting to an adapter or loader. Banner adapters
 * pile up in a list, and the latest interstitial, reward video and full-screen adapters are kept
 * in fields so their show methods can work later. Splash, interaction, native, draw-feed and
 * content loaders are not kept. onDestroy, onPause and onResume pass lifecycle calls on to the
 * kept adapters.
 */
package com.dalneno.adSdk;

import android.app.Activity;

import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.ContentAllianceListener;
import com.dalneno.adSdk.adListener.DrawFeedVideoAdLoadListener;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.adListener.InteractionAdListener;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adListener.PreloadRewardVideoAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adListener.SplashAdListener;

import nordaria.adapter.BannerAdAdapter;
import nordaria.adapter.ContentAdAdapter;
import nordaria.adapter.FullScreenVideoAd;
import nordaria.adapter.InteractionAd;
import nordaria.adapter.InterstitialAdAdapter;
import nordaria.adapter.RewardVideoAd;
import nordaria.adapter.SplashAdLoader;

import java.util.ArrayList;

import unnamed.DrawFeedVideoAdLoader;
import unnamed.NativeAdLoader;

/**
 * 广告sdk的入口类。
 */
public class NordaRia {
    /**
     * Created on the first banner and appended to on every showBannerAd. Nothing here removes
     * entries, so they stay until onDestroy.
     */
    public ArrayList<BannerAdAdapter> bannerAds;
    /**
     * Each loadInterstitialAd replaces this reference; showInterstitialAd and onDestroy act only
     * on the latest one.
     */
    public InterstitialAdAdapter mInterstitialAd;
    public FullScreenVideoAd mFullScreenVideoAd;
    public RewardVideoAd mRewardVideoAd;

    /**
     * 展示banner广告
     */
    public void showBannerAd(AdSetting adSetting, BannerAdListener adListener) {
        if (adSetting == null || adListener == null) {
            return;
        }
        // Banner is a non-feed ad, so the container is required here.
        int errorCode = adSetting.checkSetting(false);
        if (errorCode != 0) { // 广告设置有误，直接回调广告失败
            adListener.onAdFailed(adSetting.getErrorMsg(errorCode));
            return;
        }

        // The adapter is only built and kept; no separate load call is made here.
        BannerAdAdapter bannerAdAdapter = new BannerAdAdapter(adSetting, adListener);
        if (bannerAds == null) bannerAds = new ArrayList<>();
        bannerAds.add(bannerAdAdapter);
    }

    /**
     * 加载插屏广告
     */
    public void loadInterstitialAd(AdSetting adSetting, InterstitialAdListener adListener) {
        if (adSetting == null || adListener == null) {
            return;
        }
        // The second flag skips the container check, so only the ad id and context are needed.
        int errorCode = adSetting.checkSetting(false, true);
        if (errorCode != 0) { // 广告设置有误，直接回调广告失败
            adListener.onAdFailed(adSetting.getErrorMsg(errorCode));
            return;
        }

        mInterstitialAd = new InterstitialAdAdapter(adSetting, adListener);
        mInterstitialAd.loadAd();
    }

    /**
     * Does nothing if no interstitial was ever loaded. When loaded, it shows the ad and clears the
     * flag, so the next call reloads instead of showing. For example, after one load, a first call
     * shows the ad and a second call starts a new load.
     */
    public void showInterstitialAd(Activity activity) {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.showInterstitial(activity);
                mInterstitialAd.setLoaded(false);
            } else {
                mInterstitialAd.loadAd();
            }
        }
    }

    /**
     * 开屏广告显示
     */

    public void showSplashAd(AdSetting adSetting, SplashAdListener listener) {
        if (adSetting == null || listener == null) {
            return;
        }
        // Splash requires a container, because the check runs with both flags false.
        int errorCode = adSetting.checkSettingForSplashAd();
        if (errorCode != 0) { // 广告设置有误，直接回调广告失败
            listener.onAdFailed(adSetting.getErrorMsg(errorCode));
            return;
        }

        // The loader is not kept, so onDestroy never reaches it.
        new SplashAdLoader(adSetting, listener);
    }


    /**
     * 加载激励视频广告
     */

    public void loadRewardVideoAd(AdSetting adSetting, RewardVideoAdListener listener) {
        if (adSetting == null || listener == null) {
            return;
        }
        int errorCode = adSetting.checkSetting(false, true);
        if (errorCode != 0) { // 广告设置有误，直接回调广告失败
            listener.onAdFailed(adSetting.getErrorMsg(errorCode));
            return;
        }
        mRewardVideoAd = new RewardVideoAd(adSetting, listener);
        mRewardVideoAd.loadAd();
    }

    /**
     * 激励视频广告显示
     */
    public void showRewardVideoAd(Activity activity) {
        // isPresented acts as the ready flag: true means show now and clear it, false means start
        // another load.
        if (mRewardVideoAd != null) {
            if (mRewardVideoAd.isPresented()) {
                mRewardVideoAd.show(activity);
                mRewardVideoAd.setPresented(false);
            } else {
                mRewardVideoAd.loadAd();
            }
        }
    }

    /**
     * Reports through the listener instead of loading: code 3 when nothing was loaded, code 2 when
     * the ad is not ready. Unlike the load methods, a null listener is allowed and simply gets no
     * callback.
     */
    public void showPreloadRewardVideoAd(Activity activity,PreloadRewardVideoAdListener listener) {
        if (mRewardVideoAd == null){
            if(listener!=null){
                listener.onShow(3,"Dalneno RewardVideoAd is null.");
            }
            return;
        }

        // The flag is cleared after showing, so each loaded ad is shown at most once through this
        // path.
        if (mRewardVideoAd.isPresented()) {
            mRewardVideoAd.showPreloaded(activity,listener);
            mRewardVideoAd.setPresented(false);
        } else if (listener != null) {
            listener.onShow(2,"RewardVideoAd is not ready.");
        }
    }

    /**
     * 加载全屏视频广告
     */

    public void loadFullScreenVideoAd(AdSetting adSetting, FlFullScreenVideoAdListener listener) {
        if (adSetting == null || listener == null) {
            return;
        }
        int errorCode = adSetting.checkSetting(false, true);
        if (errorCode != 0) { // 广告设置有误，直接回调广告失败
            listener.onAdFailed(adSetting.getErrorMsg(errorCode));
            return;
        }
        // Full-screen video uses requestAd rather than loadAd, and the reference is kept for
        // showFullScreenVideoAd.
        mFullScreenVideoAd = new FullScreenVideoAd(adSetting, listener);
        mFullScreenVideoAd.requestAd();
    }

    /**
     * 全屏视频显示
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (mFullScreenVideoAd != null) {
            // Same show-or-reload pattern as the interstitial, using the isAdShown flag.
            if (mFullScreenVideoAd.isAdShown()) {
                mFullScreenVideoAd.showFullScreenVideo(activity);
                mFullScreenVideoAd.setAdShown(false);
            } else {
                mFullScreenVideoAd.requestAd();
            }
        }
    }

    /**
     * 加载交互广告
     */
    public void loadInteractionAd(AdSetting adSetting, InteractionAdListener listener) {

        if (adSetting == null || listener == null) {
            return;
        }
        int errorCode = adSetting.checkSetting(false, true);
        if (errorCode != 0) { // 广告设置有误，直接回调广告失败
            listener.onAdFailed(adSetting.getErrorMsg(errorCode));
            return;
        }

        // The interaction ad object is not kept, so it cannot be shown or destroyed through this
        // class later.
        new InteractionAd(adSetting, listener);
    }

    // 加载信息流广告
    public void loadNativeAd(AdSetting adSetting, OnNativeAdLoadListener listener) {
        if (adSetting == null || listener == null) {
            return;
        }
        // Feed ads skip the container check, and failures go to onAdLoadFail instead of
        // onAdFailed.
        int errorCode = adSetting.checkSetting(true);
        if (errorCode != 0) { // 广告设置有误，直接回调广告失败
            listener.onAdLoadFail(adSetting.getErrorMsg(errorCode));
            return;
        }
        NativeAdLoader nativeAdLoader = new NativeAdLoader(adSetting);
        // firstLoad and adCount come straight from the setting, with builder defaults of true and
        // 1.
        nativeAdLoader.loadAds(adSetting.firstLoad, adSetting.adCount, listener);
    }

    public void loadDrawFeedVideoAd(AdSetting adSetting, DrawFeedVideoAdLoadListener adLoadListener) {
        if (adSetting == null || adLoadListener == null) {
            return;
        }
        // Draw-feed videos are also checked as feed ads, so no container is needed.
        int errorCode = adSetting.checkSetting(true);
        if (errorCode != 0) { // 广告设置有误，直接回调广告失败
            adLoadListener.onAdLoadFail(adSetting.getErrorMsg(errorCode));
            return;
        }

        DrawFeedVideoAdLoader drawFeedVideoAd = new DrawFeedVideoAdLoader(adSetting, adLoadListener);
        drawFeedVideoAd.load();

    }

    /**
     * 展示内容联盟
     */

    public void showContentAlliance(AdSetting adSetting, ContentAllianceListener listener) {
        if (adSetting == null || listener == null) {
            return;
        }
        // Content needs only the ad id and context; the loader is started and then dropped.
        int errorCode = adSetting.checkSetting(false, true);
        if (errorCode != 0) { // 广告设置有误，直接回调广告失败
            listener.onAdFailed(adSetting.getErrorMsg(errorCode));
            return;
        }

        ContentAdAdapter contentAdAdapter = new ContentAdAdapter(adSetting, listener);
        contentAdAdapter.loadContent();
    }

    /**
     * 在activity的onDestroy方法中调用此方法，销毁广告
     */
    public void onDestroy() {
        // Destroys every banner, the interstitial and the reward video held here. The fields are
        // left as they are.
        if (bannerAds != null) {
            for (BannerAdAdapter bannerAd : bannerAds) {
                bannerAd.destroy();
            }
        }

        if (mInterstitialAd != null) mInterstitialAd.destroy();

        if (mRewardVideoAd != null) mRewardVideoAd.destroy();
    }

    public void onPause(){
        // Only the reward video adapter receives pause and resume.
        if (mRewardVideoAd != null) mRewardVideoAd.pause();
    }

    public void onResume(){
        if (mRewardVideoAd != null) mRewardVideoAd.resume();
    }

}
