/*
 * Dispatches a clicked task on the action string of its intent, which must match one of the five
 * constants. Sign-in and phone binding post events on RxBus, so that other code shows the dialog.
 * The video task loads a reward video through AdService, and the article task switches the main
 * screen to its first tab. Sharing goes through ShareManager, then RewardService, and posts the
 * gold as an EventReward. Failures end as toasts on the activity.
 */
package unnamed;

import android.text.TextUtils;

import com.dallara.mobile.data.Task;
import com.dallara.mobile.data.UserData;
import com.dallara.mobile.event.EventReward;
import com.dallara.mobile.event.EventShowBindPhone;
import com.dallara.mobile.event.EventShowSignDialog;
import com.dallara.mobile.service.AdService;
import com.dallara.mobile.service.RewardService;
import com.dallara.mobile.view.BaseActivity;
import com.dallara.mobile.view.MainActivity;

/**
 * Runs a task of the mine page (item_task); the action of the task's intent names the task. The
 * gold a task pays reaches the user as an EventReward.
 */
public class TaskHandler {
    public static final String SIGN_IN = "signIn";
    public static final String VIDEO = "video";
    public static final String ARTICLE = "article";
    public static final String BIND_PHONE = "bindPhone";
    public static final String SHARE = "share";

    private final BaseActivity activity;

    public TaskHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void onTaskClick(Task task) {
        // An action matching none of the constants does nothing; a null action throws
        // NullPointerException, as does any switch on a null string.
        switch (task.getIntent().getAction()) {
            case SIGN_IN:
                RxBus.getInstance().post(new EventShowSignDialog());
                break;
            case VIDEO:
                // A successful load needs no step here; only a failed one is reported, with the
                // error's message.
                AdService.getInstance().loadRewardVideo(activity, true, new ResultCallback<Long>() {
                    @Override
                    public void onSuccess(Long result) {
                    }

                    @Override
                    public void onError(Throwable error) {
                        activity.showToast(error.getMessage());
                    }
                });
                break;
            case ARTICLE:
                // Articles pay when read from the home page's lists: the main screen's first tab.
                ((MainActivity) activity).binding.tabLayout.getTabAt(0).select();
                break;
            case BIND_PHONE:
                UserData userData = UserManager.getInstance().getUserData();
                // getUserData is null until the user data has loaded; a null or empty bound mobile
                // counts as unbound and opens the binding dialog, otherwise a toast is shown.
                if (TextUtils.isEmpty(userData.getUserInfo().getBindMobile())) {
                    RxBus.getInstance().post(new EventShowBindPhone());
                } else {
                    activity.showToast("已绑定手机号");
                }
                break;
            case SHARE:
                share();
                break;
        }
    }

    private void share() {
        ShareManager.getInstance().share(activity, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The reward is asked for only after the share succeeded; the gold in the server's
                // answer is posted for display.
                RewardService.getInstance().requestReward(RewardService.RewardType.share, null, new ResultCallback<Long>() {
                    @Override
                    public void onSuccess(Long gold) {
                        RxBus.getInstance().post(new EventReward(gold));
                    }

                    @Override
                    public void onError(Throwable error) {
                        activity.showToast("分享奖励领取失败：" + error.getMessage());
                    }
                });
            }

            @Override
            public void onError(Throwable error) {
                activity.showToast("分享失败：" + error.getMessage());
            }
        });
    }
}
