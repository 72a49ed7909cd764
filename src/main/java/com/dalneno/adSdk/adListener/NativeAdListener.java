package com.dalneno.adSdk.adListener;

import com.dalneno.adSdk.adPlatform.NativeAdItem;

/**
 * 该接口是nativeAd对应的广告item的回调接口
 */
public interface NativeAdListener<T extends NativeAdItem> extends AdListener {
    //视频开始播放
    void onVideoStart();

    //视频暂停播放
    void onVideoPause();

    //视频重新开始播放(该回调在视频非初次播放时回调)
    void onVideoResume();

    //视频播放完毕
    void onVideoCompleted();

    //视频播放错误
    void onVideoError(String error);

    //视频素材下载成功
    void onVideoLoad();

    //广告数据上返回错误
    void onADError(String message);
}
