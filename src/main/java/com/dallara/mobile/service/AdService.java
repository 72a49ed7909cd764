/*
 * Wraps the ad SDK for the app. After setConfig supplies an AdConfig, initAds registers the app
 * id. Each load or show method builds an AdSetting with the next placement id from that ad type's
 * list and hands it to the shared NordaRia object. SDK listener events are turned into
 * ResultCallback calls. A granted video reward triggers a server reward request, and the amount is
 * posted on RxBus as an EventReward. The constructor subscribes to the application-terminate event
 * so the SDK object is destroyed at that point.
 */
package com.dallara.mobile.service;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import com.dalneno.adSdk.AdManager;
import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.NordaRia;
import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dallara.mobile.MyApplication;
import com.dallara.mobile.data.AdConfig;
import com.dallara.mobile.event.EventReward;
import com.dallara.mobile.view.BaseActivity;
import com.heyy.commonlib.event.EventApplicationTerminate;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LogUtil;
import unnamed.ResultCallback;
import unnamed.RxBus;

/**
 * 广告相关的业务
 */
public class AdService {
    public static final AdService INSTANCE = new AdService();
    public static AdService getInstance() {
        return INSTANCE;
    }

    // 用于记录自动切换广告位id
    public AtomicInteger videoPidIndex = new AtomicInteger(0);
    /**
     * Each ad type keeps its own counter, so rotating one type's placements doesn't shift
     * another's.
     */
    public AtomicInteger splashPidIndex = new AtomicInteger(0);
    public AtomicInteger feedPidIndex = new AtomicInteger(0);
    public AtomicInteger interstitialPidIndex = new AtomicInteger(0);

    /**
     * Must be set through setConfig before initAds, isEnabled or any load call, since each of
     * these reads it without a null check.
     */
    public AdConfig config;

    /**
     * One SDK object is shared by every ad type; showRewardVideoAd and showInterstitialAd act on
     * what it last loaded.
     */
    public NordaRia nordaRia = new NordaRia();

    @SuppressLint("CheckResult")
    public AdService() {
        // The subscription's return value is not kept, which is what the suppressed CheckResult
        // lint covers.
        RxBus.getInstance().toObservable(EventApplicationTerminate.class)
                .subscribe((event) -> {
                    LogUtil.info("dalneno ad destroy");
                    nordaRia.onDestroy();
                });
    }

    /**
     * 初始化广告
     */
    public void initAds() {
        LogUtil.info("init ads");
        // Any exception here, including one from a missing config, is only logged, so a failed
        // init does not stop the caller.
        try{
            String appid = config.getAppid();
            AdManager.initWith(MyApplication.getAppContext(), appid, "", "", "");
            AdManager.setChannel("70000");
        } catch (Exception e){
            LogUtil.error("init ads error:"+e.getMessage());
        }
    }

    public boolean isEnabled() {
        return config.getEnable();
    }

    public void setConfig(AdConfig config) {
        this.config = config;
        LogUtil.info("ad config is:" + config);
    }

    public AdConfig getConfig() {
        return config;
    }

    // 轮流取广告位id
    private String nextVideoPid() {
        // Round robin over the list. With three ids, successive calls return indices 0, 1, 2, 0.
        // An empty list divides by zero and throws ArithmeticException.
        return config.getVedioPids().get(videoPidIndex.getAndIncrement() % config.getVedioPids().size());
    }

    private String nextSplashPid() {
        return config.getSplashPids().get(splashPidIndex.getAndIncrement() % config.getSplashPids().size());
    }

    private String nextFeedPid() {
        return config.getFeedPids().get(feedPidIndex.getAndIncrement() % config.getFeedPids().size());
    }

    private String nextInterstitialPid() {
        return config.getInterstitialPids().get(interstitialPidIndex.getAndIncrement() % config.getInterstitialPids().size());
    }


    // ---- 加载和显示广告的方法 ----

    public void showSplashAd(BaseActivity activity, ViewGroup adContainer, ResultCallback<Void> callback) {
        // Each call takes the next splash id and lets the SDK wait up to 5000 ms for the ad.
        AdSetting adSetting = new AdSetting.Builder(nextSplashPid())
                //设置广告容器
                .setAdContainer(adContainer)
                //设置闪屏广告等待时间
                .setFetchSplashAdDelayMillis(5000L)
                //设置Context
                .setContext(activity)
                .build();

        nordaRia.showSplashAd(adSetting, new SplashAdListener() {

            @Override
            public void onAdClick() {
                LogUtil.info("splash ad onAdClick");
            }

            @Override
            public void onAdDismissed() {
                LogUtil.info("splash ad onAdDismissed");
                // Both dismissal and failure report success, so the caller moves on in either
                // case.
                callback.onSuccess(null);
            }

            @Override
            public void onAdFailed(String s) {
                LogUtil.info("splash ad onAdFailed:" + s);
                callback.onSuccess(null);
            }

            @Override
            public void onAdPresent() {
                LogUtil.info("splash ad onAdPresent");
            }

            @Override
            public boolean onNordaRiaClickCallBack(String s, Object o) {
                LogUtil.info("splash ad onNordaRiaClickCallBack");
                return false;
            }
        });
    }

    public void loadRewardVideo(BaseActivity activity, boolean getReward, ResultCallback<Long> callback) {
        // Passes null action and button text, so any EventReward posted carries only the amount.
        loadRewardVideoWithReward(activity, getReward, null, null, callback);
    }

    public void loadRewardVideoWithReward(BaseActivity activity, boolean getReward, String action, String buttonText, ResultCallback<Long> callback) {
        // The loading indicator is dismissed on ad failure, on download failure or success, and on
        // any exception thrown while setting up.
        activity.showLoading();

        try {
            // 构造AdSetting广告参数
            String videoPid = nextVideoPid();
            AdSetting adSetting = new AdSetting.Builder(videoPid)
                    .setContext(activity)
                    .build();
            nordaRia.loadRewardVideoAd(adSetting, new RewardVideoAdListener() {

                // Per-request flag set by onReward and read on dismissal.
                boolean userGetReward = false;

                @Override
                public void onAdClick() {
                    LogUtil.info("onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    LogUtil.info("onAdDismissed");
                    // 不需要领取奖励时，用户看完视频后直接回调
                    if (!getReward) {
                        if (userGetReward) {
                            callback.onSuccess(0L);
                        }
                        return;
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    activity.dismissLoading();
                    LogUtil.info("load video ad failed: " + errorMsg);
                    callback.onError(new RuntimeException("内容获取失败：" + errorMsg));
                }

                @Override
                public void onAdPresent() {
                    LogUtil.info("onAdPresent");
                }

                @Override
                public void onReward() {
                    LogUtil.info("onReward:"+getReward);
                    userGetReward = true;
                    // Asks the server for a video reward with no token and posts the returned
                    // amount together with this request's action and button text.
                    if (getReward) {
                        // 领取到的奖励以事件形式发出
                        RewardService.getInstance().requestReward(
                                RewardService.RewardType.vedio,
                                null,
                                delta -> RxBus.getInstance().post(new EventReward(delta, action, buttonText))
                        );
                    }
                }

                @Override
                public void onVideoComplete() {
                    LogUtil.info("onVideoComplete");
                }

                @Override
                public void onVideoDownloadFailed() {
                    activity.dismissLoading();
                    LogUtil.info("onVideoDownloadFailed");
                    callback.onError(new RuntimeException("内容下载失败"));
                }

                @Override
                public void onVideoDownloadSuccess() {
                    activity.dismissLoading();
                    LogUtil.info("onVideoDownloadSuccess");

                    try {
                        // Any exception from showing goes to onError; the loading indicator is
                        // already gone.
                        nordaRia.showRewardVideoAd(activity);
                    } catch (Exception e) {
                        callback.onError(e);
                    }
                }

                @Override
                public boolean onNordaRiaClickCallBack(String s, Object o) {
                    return false;
                }
            });
        } catch (Exception e) {
            LogUtil.error("广告播放失败:" + e.getMessage());
            activity.dismissLoading();
            callback.onError(e);
        }
    }

    /**
     * Forwards the first-load flag and the count, turns off the SDK's permission check, and passes
     * the loaded list straight through.
     */
    public void loadFeedAd(BaseActivity activity, boolean isFirstLoad, int count, ResultCallback<List<? extends NativeAdItem>> callback) {
        LogUtil.info("load feed ad: " + isFirstLoad + "," + count);
        // 构造AdSetting广告参数
        AdSetting adSetting = new AdSetting.Builder(nextFeedPid())
                .setContext(activity)
                //是否是第一次请求
                .setFeedAdIsFirstLoad(isFirstLoad)
                //设置请求广告的数量
                .setFeedAdRequestAdCount(count)
                //设置是否检测该应用的权限
                .setNordaRiaCheckPermissions(false)
                .build();
        nordaRia.loadNativeAd(adSetting, new OnNativeAdLoadListener() {
            @Override
            public void onAdLoadFail(String s) {
                LogUtil.info("load feed ad failed: " + s);
                callback.onError(new RuntimeException(s));
            }

            @Override
            public void onAdLoad(List<? extends NativeAdItem> list) {
                callback.onSuccess(list);
            }
        });
    }

    public void loadInterstitialAd(BaseActivity activity, ResultCallback<Void> callback) {
        AdSetting adSetting = new AdSetting.Builder(nextInterstitialPid())
                .setContext(activity)
                .build();
        nordaRia.loadInterstitialAd(adSetting, new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                LogUtil.info("loadIntersitialAd onAdReady");
                // Only readiness reaches the callback; failure is just logged, so a caller waiting
                // on failure hears nothing. Display happens separately through showInterstitialAd.
                callback.onSuccess(null);
            }

            @Override
            public void onAdPresent() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdFailed(String s) {
                LogUtil.info("loadIntersitialAd onAdFailed:"+s);
            }

            @Override
            public void onAdDismissed() {
                LogUtil.info("loadIntersitialAd onAdDismissed");
            }

            @Override
            public boolean onNordaRiaClickCallBack(String s, Object o) {
                return false;
            }
        });
    }

    public void showInterstitialAd(BaseActivity activity) {
        nordaRia.showInterstitialAd(activity);
    }
}
