/*
 * Abstract base for one native ad from any platform. Subclasses supply the content getters and the
 * binding, video, scroll and lifecycle hooks, while this class holds the state they share. Its
 * concrete part is impression tracking. recordImpression(ViewGroup, boolean) stores the container
 * and, when the ad is visible and not yet reported, starts onShowHandler. The handler polls the
 * container's visible percentage every 200 ms and calls reportListener.nativeAdReportOnShow once
 * it exceeds 80. hasReportOnShow makes that report fire once per item, and reportListener must be
 * set before the report is due.
 */
package com.dalneno.adSdk.adPlatform;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalneno.adSdk.adListener.NativeAdListener;

import java.util.List;

import unnamed.ViewUtils;

public abstract class NativeAdItem {

    //广告平台logo
    static public class AdPlatformLogo{
        public String adPlatformLogo;
        public Bitmap adPlatformLogoBitmap;
    }

    /**
     * Type codes run consecutively from 0 to 4, and AD_TYPE_COUNT equals the number of types, 5.
     */
    public static final int AD_TYPE_SMALL_PIC = 0;   // 小图

    public static final int AD_TYPE_LARGE_PIC_AD = 1;   // 大图

    public static final int AD_TYPE_GROUP_PIC_AD = 2;   // 组图

    public static final int AD_TYPE_VIDEO = 3;  // 视频

    public static final int AD_TYPE_UNKNOWN = 4;    // 面对非 纯文本 纯图片类型的广告我们目前还没有支持

    public static final int AD_TYPE_COUNT = 5;  // 广告类型总数

    public static final int APP_DOWNLOAD_STATE_IDLE = 0;

    public static final int APP_DOWNLOAD_STATE_ACTIVE = 1;

    public static final int APP_DOWNLOAD_STATE_FAILED = 2;

    public static final int APP_DOWNLOAD_STATE_INSTALLED = 3;

    public static final int APP_DOWNLOAD_STATE_FINISHED = 4;

    public static final int APP_DOWNLOAD_STATE_PAUSE = 5;




    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getImageUrl();

    public abstract String getIconUrl();

    public abstract List<String> getImgList();

    public abstract int getImageWidth();

    public abstract int getImageHeight();

    public abstract int getAdType();

    public abstract String getLogoUrl();

    public abstract String getBrandName();

    public abstract boolean isDownloadApp();

    /**
     * 该接口是用于业务层在广告数据填充到view后调用，用于上报广告是否已经展示
     */
    public abstract void recordImpression(@NonNull ViewGroup currentPageAdView, View view);

    /**
     * 该接口是用于业务层在广告展示是调用该方法进行广告view和数据的绑定
     * @param adContainer 广告view的最外层容器
     * @param clickViewList 可点击的广告view列表
     */
    public abstract void bindAdToView(ViewGroup adContainer, List<View> clickViewList);
    /**
     * 该接口是用于业务层进行视频广告和view的绑定，以便进行视频的播放
     *
     * @param container 广告所在的ViewGroup容器
     * @param autoVideo 是否自动播放
     */
    public abstract void bindVideoView(ViewGroup container, boolean autoVideo);

    public abstract void preLoadVideo();



    /**
     * 该接口是用于业务层列表广告使用，用于列表滚动之后调用
     *
     * @param lastVisibleAdPosition 业务方角标，广告在自己列表数据中所在的位置
     * @param historyDataList       业务方广告item所在的列表view
     */
    public abstract void onScroll(int lastVisibleAdPosition, View historyDataList);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void destroy();

    public abstract AdPlatformLogo getAdPlatformLogo();


    /**
     * Set by recordImpression(ViewGroup, boolean) and read by onShowHandler; it is null until that
     * method has been called.
     */
    public ViewGroup adContainer;



    /**
     * removeMessages before sending means repeated calls while visible restart one pending check
     * instead of queueing several, and the first check runs 10 ms later. With visible false, the
     * container is still stored but no check is scheduled, and a check already pending keeps
     * running.
     */
    public void recordImpression(ViewGroup adContainer, boolean visible) {
        this.adContainer = adContainer;

        if (visible && !hasReportOnShow)
        {
            onShowHandler.removeMessages(0);
            onShowHandler.sendMessageDelayed(onShowHandler.obtainMessage(0), 10);
        }
    }


    //最后一次按下的坐标
    public float[] lastTouchDownXY = new float[2];


    /**
     * Passed as felinAdIndex to both ReportListener callbacks; it defaults to 1.
     */
    public int adIndex = 1;
    /**
     * Once true, recordImpression schedules nothing and any pending check returns at once, so the
     * show report is sent at most once per item.
     */
    public boolean hasReportOnShow = false;
    public boolean hasReportOnClick = false;


    //检测广告是否显示超过80%
    public Handler onShowHandler = new Handler() {
        // Overriding dispatchMessage rather than handleMessage applies the same check to every
        // message, whatever its what code. The no-argument Handler binds to the looper of the
        // thread that constructs the item, so items must be created on a Looper thread.
        @Override
        public void dispatchMessage(Message msg) {

            if (hasReportOnShow)
                return;
            //数据上报
            if (ViewUtils.getVisiblePercent(adContainer) > 80) {
                hasReportOnShow = true;
                reportListener.nativeAdReportOnShow(adContainer.getContext(), adIndex);
                return;
            }

            onShowHandler.sendMessageDelayed(onShowHandler.obtainMessage(0), 200);
        }
    };


    //广告上报监听
    public ReportListener reportListener;


    public NativeAdListener adItemListener;

    public NativeAdListener getAdItemListener() {
        return adItemListener;
    }

    public void setAdItemListener(NativeAdListener adItemListener) {
        this.adItemListener = adItemListener;
    }

    public boolean isNativeExpress = false;

    //缓存adItem对接的原始对象
    public Object nordaRiaExtendData;

    public Object getNordaRiaExtendData() {
        return nordaRiaExtendData;
    }


    //app下载广告下载状态修改的监听
    public OnDownloadListener onDownloadListener;

    public void setOnDownloadListener(OnDownloadListener listener) {
        onDownloadListener = listener;
    }


    //NordaRiaItem列表广告在显示之后的上报监听
    public interface ReportListener {
        void nativeAdReportOnShow(Context context, int felinAdIndex);

        void nativeAdOnClicked(Context context, int felinAdIndex, float[] xy);
    }


    //注册观察者
    public void setReportListener(ReportListener listener) {
        this.reportListener = listener;
    }

}
