/*
 * Dialog for binding a phone number with an SMS code. sendVerificationCode checks the number and
 * asks for a code. On success it starts a 60-second countdown held in an observable int.
 * submitBind checks the number and code and hands both, with a BindPhoneCallback, to the user
 * manager, and that callback closes the dialog on success. Each resume sizes the dialog to four
 * fifths of the screen width.
 */
package com.dallara.mobile.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.DialogBindPhoneBinding;

import unnamed.ResultCallback;
import unnamed.ScreenUtils;
import unnamed.UserManager;

public class BindPhoneDialogFragment extends BaseDialogFragment {
  public DialogBindPhoneBinding binding;
  public ObservableInt countdown = new ObservableInt(0);
  public Handler handler = new Handler();
  /**
   * Counts down once a second, 60, 59 and on to 0, reposting itself only while the count stays
   * above zero, so it stops after 60 ticks; it also stops as soon as the fragment is no longer
   * added.
   */
  public Runnable countdownTask = new Runnable() {
    @Override
    public void run() {
      if (!isAdded()) {
        return;
      }
      countdown.set(countdown.get() - 1);
      if (countdown.get() > 0) {
        handler.postDelayed(countdownTask, 1000);
      }
    }
  };

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(),
        R.layout.dialog_bind_phone, null, false);
    builder.setView(binding.getRoot());
    binding.setFragment(this);
    return builder.create();
  }

  @Override
  public void onResume() {
    super.onResume();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    // Relies on ScreenUtils having been set up, as BaseActivity.onCreate does; a 1080-pixel-wide
    // screen gives 864.
    params.width = ScreenUtils.getScreenWidth() * 4 / 5;
    window.setAttributes(params);
  }

  public void submitBind() {
    String mobile = binding.etMobileNo.getText().toString();
    // Only the length is checked: any 11-character entry passes.
    if ((TextUtils.isEmpty(mobile)) || (mobile.length() != 11)) {
      showToast("请输入正确的手机号");
      return;
    }
    String smsCode = binding.etSmsCode.getText().toString();
    if (TextUtils.isEmpty(smsCode)) {
      showToast("请输入正确的验证码");
      return;
    }
    UserManager.getInstance()
        .bindPhone(mobile, smsCode, new BindPhoneCallback(BindPhoneDialogFragment.this));
  }

  public void sendVerificationCode() {
    String mobile = binding.etMobileNo.getText().toString();
    if ((TextUtils.isEmpty(mobile)) || (mobile.length() != 11)) {
      showToast("请输入正确的手机号");
      return;
    }
    UserManager.getInstance()
        .sendSmsCode(mobile, new ResultCallback<String>() {
          @Override
          public void onSuccess(String s) {
            showToast("验证码发送成功！");
            // The first tick is scheduled one second after the count is set to 60.
            countdown.set(60);
            handler.postDelayed(countdownTask, 1000);
          }

          @Override
          public void onError(Throwable throwable) {
            showToast("验证码发送失败:" + throwable.getMessage());
          }
        });
  }

}
