/*
 * On success it stores the requested nickname in the cached user info and rebinds the settings
 * screen; on error it shows the error message.
 */
package unnamed;

import com.dallara.mobile.data.UserInfo;
import com.dallara.mobile.view.SettingActivity;

/**
 * Result of a nickname change: on success the settings screen shows the new nickname.
 */
public class NickNameCallback implements ResultCallback<String> {
    public final SettingActivity activity;
    public final String nickName;

    public NickNameCallback(SettingActivity activity, String nickName) {
        this.activity = activity;
        this.nickName = nickName;
    }

    @Override
    public void onSuccess(String result) {
        // The nickname saved is the one requested, not the result string from the server.
        UserInfo userInfo = UserManager.getInstance().getUserData().getUserInfo();
        userInfo.setNickName(nickName);
        activity.binding.setUserInfo(userInfo);
        activity.showToast("昵称修改成功！");
    }

    @Override
    public void onError(Throwable error) {
        // A null message shows as the text "null".
        activity.showToast("昵称修改失败:" + error.getMessage());
    }
}
