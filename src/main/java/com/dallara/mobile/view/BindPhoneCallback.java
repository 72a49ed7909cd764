/*
 * Handles the result of a phone-binding request for BindPhoneDialogFragment. On success it
 * refreshes user data, posts the binding reward once fresh data arrives, shows a toast and closes
 * the dialog. On failure it shows the error and leaves the dialog open.
 */
package com.dallara.mobile.view;

import com.dallara.mobile.data.UserData;
import com.dallara.mobile.event.EventReward;

import unnamed.ResultCallback;
import unnamed.RxBus;
import unnamed.UserManager;

public class BindPhoneCallback implements ResultCallback<String> {
  public final BindPhoneDialogFragment fragment;

  public BindPhoneCallback(BindPhoneDialogFragment fragment) {
    this.fragment = fragment;
  }

  // Posts the phone-binding reward taken from the user's base config
  public static void postBindReward(UserData userData) {
    // send_mobile must parse as a long, or Long.parseLong throws.
    RxBus.getInstance().post(new EventReward(Long.parseLong(userData.getBaseConfig().getSend_mobile())));
  }

  @Override
  public void onSuccess(String s) {
    UserManager.getInstance().refreshUserData(BindPhoneCallback::postBindReward);
    fragment.showToast("手机号绑定成功！");
    fragment.dismiss();
  }

  @Override
  public void onError(Throwable throwable) {
    fragment.showToast("手机号绑定失败:" + throwable.getMessage());
  }
}
