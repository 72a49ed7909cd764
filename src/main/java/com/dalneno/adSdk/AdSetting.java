/*
 * Holds the settings for one ad request. The nested Builder's public fields carry defaults:
 * padding 0, firstLoad true, adCount 1, no splash delay, and permission check on. The constructor
 * copies them into final fields, so later builder changes do not reach an AdSetting already built.
 * checkSetting checks the required parts and returns a numeric code, and getErrorMsg turns that
 * code into a message. Callers treat 0 as valid and pass the message of any other code to their
 * listener.
 */
package com.dalneno.adSdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * 广告调用的配置项
 */

public class AdSetting {
    /**
     * context对象
     */
    public final Context context;

    /**
     * 广告宽高设置
     */
    public final int adAcceptedSizeWidth;
    public final int adAcceptedSizeHeight;
    /**
     * banner广告与父窗体的内间距设置
     */
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final int paddingBottom;

    /**
     * 瀑布流广告是否是第一次加载
     */
    public final boolean firstLoad;
    /**
     * 瀑布流广告需要加载的广告数量
     */
    public final int adCount;

    /**
     * 是否隐藏开屏默认的Countdown view
     */
    public final boolean hideSplashCountdownView;
    /**
     * 开屏广告延迟获取时间
     */
    public final long fetchSplashAdDelay;

    /**
     * 查看权限，默认为true
     */
    public final boolean nordaRiaCheckPermissions;

    /**
     * Copied from Builder.setAdCountNotLimit and false unless set there.
     */
    public final boolean adCountNotLimit;

    /**
     * 广告id
     */
    public final String adId;

    /**
     * 广告容器
     */
    public final ViewGroup adContainer;

    /**
     * 使用ad构造器，构建AdSetting实例
     *
     * @param builder ad构造器
     */
    public AdSetting(Builder builder) {
        // Primitives are copied by value, but context and adContainer are the same objects the
        // builder holds.
        this.context = builder.context;
        this.adId = builder.adId;
        this.adContainer = builder.adContainer;
        this.adAcceptedSizeHeight = builder.adAcceptedSizeHeight;
        this.adAcceptedSizeWidth = builder.adAcceptedSizeWidth;
        this.paddingLeft = builder.paddingLeft;
        this.paddingRight = builder.paddingRight;
        this.paddingTop = builder.paddingTop;
        this.paddingBottom = builder.paddingBottom;
        this.firstLoad = builder.firstLoad;
        this.adCount = builder.adCount;
        this.hideSplashCountdownView = builder.hideSplashCountdownView;
        this.fetchSplashAdDelay = builder.fetchSplashAdDelay;
        this.nordaRiaCheckPermissions = builder.nordaRiaCheckPermissions;
        this.adCountNotLimit = builder.adCountNotLimit;
    }

    /**
     * With isRequiredAdContainer false, a non-feed call (isFeedAd false) must have a container.
     */
    public int checkSetting(boolean isFeedAd) {
        return checkSetting(isFeedAd, false);
    }

    /**
     * Same as checkSetting(false, false): ad id, container and context must all be present.
     */
    public int checkSettingForSplashAd() {
        return checkSetting(false, false);
    }

    /**
     * Checks run in order (ad id, then container, then context), and the first failure is
     * returned. For example, an empty id plus a null context gives 10001, not 10003. Passing true
     * for either flag skips the container check.
     */
    public int checkSetting(boolean isFeedAd, boolean isRequiredAdContainer) {
        // TextUtils.isEmpty treats both null and "" as a missing id.
        if (TextUtils.isEmpty(adId)) {
            return 10001;
        }
        if (!isFeedAd && !isRequiredAdContainer) {
            if (null == adContainer) return 10002;
            if (!(adContainer instanceof ViewGroup)) return 10002;
        }
        // Context is checked last, so it is reported only when the id and any required container
        // are present.
        if (null == context) {
            return 10003;
        }
        return 0;
    }

    /**
     * Maps a code from checkSetting to a readable message. Any code not listed, including negative
     * ones, gives the unknown-error text.
     */
    public String getErrorMsg(int errorCode) {

        String errorMsg;
        switch (errorCode) {
            case 0:
                errorMsg = "正确";
                break;

            case 10001:
                errorMsg = "广告id设置错误";
                break;

            case 10002:
                errorMsg = "adContainer 为空 或者不是 ViewGroup类型";
                break;

            case 10003:
                errorMsg = "context 为空";
                break;

            case 10004:
                errorMsg = "targetClass 为空";
                break;
            default:
                errorMsg = "未知错误";
                break;
        }

        return errorMsg;
    }

    /**
     * 使用ad构造器，构建AdSetting实例
     */
    public static final class Builder {
        /**
         * context对象
         */
        public Context context;

        /**
         * 广告宽高设置
         */
        public int adAcceptedSizeWidth;
        /**
         * Width and height have no initializer, so they stay 0 unless setAdAcceptedSize is called.
         */
        public int adAcceptedSizeHeight;

        /**
         * banner广告与父窗体的内间距设置
         */
        public int paddingLeft = 0;
        public int paddingRight = 0;
        public int paddingTop = 0;
        public int paddingBottom = 0;
        /**
         * 瀑布流广告是否是第一次加载
         */
        public boolean firstLoad = true;
        /**
         * 瀑布流广告需要加载的广告数量
         */
        public int adCount = 1;

        /**
         * Same default as the built field: the count is limited unless this is set true.
         */
        public boolean adCountNotLimit = false;
        /**
         * 广告id
         */
        public String adId;


        /**
         * 广告容器
         */
        public ViewGroup adContainer;

        /**
         * 开屏广告延迟时间
         */
        public long fetchSplashAdDelay = 0;

        /**
         * felink广告是否检查权限
         */
        public boolean nordaRiaCheckPermissions = true;

        /**
         * 是否隐藏开屏默认的Countdown view
         */
        public boolean hideSplashCountdownView = false;

        /**
         * ad构造器
         *
         * @param adId 广告id
         */
        public Builder(String adId) {
            // Only adId is set here. Context and adContainer stay null until their setters run, so
            // a build without them fails checkSetting with 10003, or 10002 where a container is
            // required.
            this.adId = adId;
        }

        /**
         * 构造AdSetting
         *
         * @return AdSetting实例
         */
        public AdSetting build() {
            return new AdSetting(this);
        }

        /**
         * 设置广告的宽高
         *
         * @param height 高度
         * @param width  宽度
         * @return ad构造器
         */
        public Builder setAdAcceptedSize(int height, int width) {
            // Height comes first and width second, the reverse of the field order; swapping the
            // arguments silently swaps the size.
            adAcceptedSizeHeight = height;
            adAcceptedSizeWidth = width;
            return this;
        }

        /**
         * 设置广告容器
         *
         * @param adContainer 广告容器
         * @return ad构造器
         */
        public Builder setAdContainer(ViewGroup adContainer) {
            this.adContainer = adContainer;
            return this;
        }


        public Builder setAdCountNotLimit(boolean adCountNotLimit) {
            this.adCountNotLimit = adCountNotLimit;
            return this;
        }

        /**
         * 设置动态banner广告与父窗体的内间距
         *
         * @param left   左内间距
         * @param top    上内间距
         * @param right  右内间距
         * @param bottom 下内间距
         * @return ad构造器
         */
        public Builder setBannerAdPaddingByDp(int left, int top, int right, int bottom) {
            // Arguments arrive as left, top, right, bottom but are stored in left, right, top,
            // bottom order. The values are stored exactly as given.
            paddingLeft = left;
            paddingRight = right;
            paddingTop = top;
            paddingBottom = bottom;
            return this;
        }

        /**
         * 设置context对象
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * 设置信息流广告是否是第一次调用
         */
        public Builder setFeedAdIsFirstLoad(boolean firstLoad) {
            this.firstLoad = firstLoad;
            return this;
        }

        /**
         * 设置加载信息流广告的数量
         *
         * @param adCount 广告数量
         * @return 构造器
         */
        public Builder setFeedAdRequestAdCount(int adCount) {
            // No range check is made, so zero or a negative count is passed on to the loader
            // unchanged.
            this.adCount = adCount;
            return this;
        }

        /**
         * 设置felink广告是否检查权限
         *
         * @return Builder
         */
        public Builder setNordaRiaCheckPermissions(boolean nordaRiaCheckPermissions) {
            this.nordaRiaCheckPermissions = nordaRiaCheckPermissions;
            return this;
        }

        /**
         * Default 0; the value is only stored, and the splash loader reads it through
         * getFetchSplashAdDelay.
         */
        public Builder setFetchSplashAdDelayMillis(long delayMillis) {
            this.fetchSplashAdDelay = delayMillis;
            return this;
        }

        public Builder setHideSplashCountdownView(boolean hidden) {
            this.hideSplashCountdownView = hidden;
            return this;
        }
    }

    /**
     * Plain getters; the same values are also reachable through the public final fields.
     */
    public Context getContext() {
        return context;
    }


    public int getAdAcceptedSizeWidth() {
        return adAcceptedSizeWidth;
    }


    public int getAdAcceptedSizeHeight() {
        return adAcceptedSizeHeight;
    }


    public int getPaddingLeft() {
        return paddingLeft;
    }


    public int getPaddingRight() {
        return paddingRight;
    }


    public int getPaddingTop() {
        return paddingTop;
    }


    public int getPaddingBottom() {
        return paddingBottom;
    }


    public String getAdId() {
        return adId;
    }


    public ViewGroup getAdContainer() {
        return adContainer;
    }


    public long getFetchSplashAdDelay() {
        return fetchSplashAdDelay;
    }
}
