/*
 * Requests a reward of a given type from the server through RewardApi. The call runs on the IO
 * scheduler, and RewardObserver delivers the result to the caller's callback on the Android main
 * thread.
 */
package com.dallara.mobile.service;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ResultCallback;
import unnamed.RewardApi;
import unnamed.RewardObserver;

/**
 * 领取各种形式的奖励
 */
public class RewardService {
    public static final RewardService INSTANCE = new RewardService();
    public static RewardService getInstance() {
        return INSTANCE;
    }


    public enum RewardType {
        vedio,
        article, share,
    }

    public RewardApi api = ApiClient.create(RewardApi.class);

    /**
     * 按照类型获取奖励
     */
    public void requestReward(RewardType type, String token, ResultCallback<Long> callback){
        // The enum constant's name, such as vedio, is sent as the type string, so renaming a
        // constant changes the request.
        api.getReward(type.name(), token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RewardObserver(callback));
    }

    /**
     * 获取文章奖励
     */
    public void requestArticleReward(String token, ResultCallback<Long> callback){
        requestReward(RewardType.article, token, callback);
    }
}
