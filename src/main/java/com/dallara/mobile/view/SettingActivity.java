/*
 * Settings screen that binds the current user info and offers about, phone binding and nickname
 * editing. If user data has not loaded yet, binding waits for the next EventUserData. Each action
 * returns early while user data is still null.
 */
package com.dallara.mobile.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.ActivitySettingBinding;
import com.dallara.mobile.event.EventUserData;

import unnamed.NickNameCallback;
import unnamed.RxBus;
import unnamed.UserManager;

public class SettingActivity extends BaseActivity {
  public ActivitySettingBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
    if (UserManager.getInstance().getUserData() != null) {
      binding.setUserInfo(UserManager.getInstance().getUserData().getUserInfo());
    } else {
      // The handler rereads UserManager rather than the event, so it relies on user data being set
      // when the event is posted.
      addSubscription(RxBus.getInstance().toObservable(EventUserData.class).subscribe((EventUserData event) -> {
        binding.setUserInfo(UserManager.getInstance().getUserData().getUserInfo());
      }));
    }
    binding.setSettingActivity(this);
  }

  public void openAbout() {
    startActivity(new Intent(this, AboutActivity.class));
  }

  public void showBindPhone() {
    // No dialog until user data is loaded; only users with no bound mobile see the bind dialog.
    if(UserManager.getInstance().getUserData() == null
        || !TextUtils.isEmpty(UserManager.getInstance().getUserData().getUserInfo().getBindMobile())) {
      return;
    }
    new BindPhoneDialogFragment().show(getSupportFragmentManager(), "bindPhone");
  }

  public void showEditNickname() {
    if (UserManager.getInstance().getUserData() == null) {
      return;
    }
    // The field is prefilled with the current nickname.
    final EditText editText = new EditText(this);
    editText.setText(UserManager.getInstance().getUserData().getUserInfo().getNickName());
    new AlertDialog.Builder(this)
        .setTitle("修改昵称")
        .setView(editText)
        .setPositiveButton("确定", (dialog, which) -> {
          String value = editText.getText().toString();
          // Empty input gets its own message before the length check.
          if (TextUtils.isEmpty(value)) {
            showToast("昵称不能为空！");
            return;
          }

          // Length must be 4 to 16 characters inclusive: 3 is rejected and 16 accepted. The dialog
          // still closes on a rejected value, so the user must reopen it.
          if (value.length() < 4 || value.length() > 16) {
            showToast("昵称长度必须是4-16位");
            return;
          }
          // The nickname request is sent only after both checks pass.
          UserManager.getInstance().updateNickName(value, new NickNameCallback(this, value));
        })
        .setNegativeButton("取消", (dialog, which) -> {
        }).show();
  }
}
