package unnamed;

import android.os.Build;

import com.dallara.mobile.data.GoldDetail;
import com.dallara.mobile.data.InvitedFriend;
import com.dallara.mobile.data.UserData;
import com.dallara.mobile.data.qo.BindMobileNoQO;
import com.dallara.mobile.data.qo.PageQO;
import com.dallara.mobile.data.qo.UserDataQO;
import com.dallara.mobile.event.EventUserData;
import com.dallara.mobile.service.AdService;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The device's user on the app server: user data (kept here once loaded, announced with
 * EventUserData), daily sign-in, phone binding, nickname, gold log and invited friends.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private final Api api = ApiClient.create(Api.class);
    /**
     * Null until the first successful load, then replaced on each refresh.
     */
    private UserData userData;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** Null until the user data has loaded. */
    public UserData getUserData() {
        return userData;
    }

    /** Loads the user data (the server registers a new device), keeps it and posts EventUserData; callback may be null. */
    public void refreshUserData(ResultCallback<UserData> callback) {
        String token = ApiClient.getInstance().getToken();
        UserDataQO query = new UserDataQO();
        // The token serves as the uid, and it is sent again inside the device info JSON.
        query.setUid(token);
        // The device info travels as a JSON string inside the query body.
        query.setJsonData(new JsonParser().toJson(
                new UserDataQO.DeviceInfo(DeviceInfo.getOsVersion(), DeviceInfo.getModel(), Build.BRAND, token)));
        ApiClient.call(api.userData(query), new ResultCallback<UserData>() {
            @Override
            public void onSuccess(UserData data) {
                // Stored first, so EventUserData subscribers already find getUserData() set.
                userData = data;
                // The ad config is set before initAds, which runs on every successful refresh.
                AdService.getInstance().setConfig(data.getAdConfig());
                AdService.getInstance().initAds();
                RxBus.getInstance().post(new EventUserData(data));
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                } else {
                    // With no caller callback, the interface's default error handling applies.
                    ResultCallback.super.onError(error);
                }
            }
        });
    }

    public void sendSmsCode(String mobile, ResultCallback<String> callback) {
        ApiClient.call(api.sendSmsCode(mobile), callback);
    }

    /** Binds the mobile with the SMS code sent to it; the server pays BaseConfig.send_mobile. */
    public void bindPhone(String mobile, String code, ResultCallback<String> callback) {
        BindMobileNoQO query = new BindMobileNoQO();
        query.setMobile(mobile);
        query.setCode(code);
        ApiClient.call(api.bindMobile(query), callback);
    }

    /** Today's sign-in; the answer is the gold paid. Refused when already signed in today. */
    public void signIn(ResultCallback<Long> callback) {
        ApiClient.call(api.signIn(), callback);
    }

    /** The answer is the new nickname. */
    public void updateNickName(String nickName, ResultCallback<String> callback) {
        ApiClient.call(api.updateNickName(nickName), callback);
    }

    /** The gold log, newest first. */
    public void getGoldDetail(int page, int pageSize, ResultCallback<List<GoldDetail>> callback) {
        ApiClient.call(api.goldDetail(ApiClient.page(page, pageSize)), callback);
    }

    public void getInvitedFriends(int page, int pageSize, ResultCallback<List<InvitedFriend>> callback) {
        ApiClient.call(api.invitedFriends(ApiClient.page(page, pageSize)), callback);
    }

    /** Claims the reward for an activated friend; the answer is the gold paid. */
    public void rewardFriend(long rid, ResultCallback<Long> callback) {
        ApiClient.call(api.friendReward(rid), callback);
    }

    public interface Api {
        /**
         * Every call here is a POST, and each payload comes wrapped in ApiResult.
         */
        @POST("user/data")
        Observable<ApiResult<UserData>> userData(@Body UserDataQO query);

        @POST("user/sms")
        Observable<ApiResult<String>> sendSmsCode(@Query("mobile") String mobile);

        @POST("user/bindMobile")
        Observable<ApiResult<String>> bindMobile(@Body BindMobileNoQO query);

        @POST("user/signIn")
        Observable<ApiResult<Long>> signIn();

        @POST("user/nickName")
        Observable<ApiResult<String>> updateNickName(@Query("nickName") String nickName);

        @POST("user/goldDetail")
        Observable<ApiResult<List<GoldDetail>>> goldDetail(@Body PageQO page);

        @POST("user/friends")
        Observable<ApiResult<List<InvitedFriend>>> invitedFriends(@Body PageQO page);

        @POST("user/friendReward")
        Observable<ApiResult<Long>> friendReward(@Query("rid") long rid);
    }
}
