package com.dalneno.adSdk.adPlatform;

/**
 * 是一个用于根据不同广告平台app下载状态的修改(任何广告平台都会有的一系列应用状态接口)CallBack
 */
public interface OnDownloadListener {
    //空闲
    void onIdle();

    //已安装
    void onInstalled();

    //下载中
    void onDownloadActive(int progress);

    //下载完成，待安装
    void onDownloadFinished();

    //下载失败
    void onDownloadFailed();

    //下载暂停
    void onDownloadPaused(int i);

    //需要更新
    void onNeedUpgrade();
}
