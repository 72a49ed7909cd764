/*
 * Common base for the app's screens. onCreate registers the activity in the shared activity stack,
 * reads the screen size and locks portrait. onDestroy releases every event-bus subscription
 * gathered through addSubscription and removes the activity from the stack. It also offers a
 * reused loading dialog, a centered toast and a message dialog.
 */
package com.dallara.mobile.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.LoadingDialog;
import unnamed.LogUtil;
import unnamed.RxBus;
import unnamed.ScreenUtils;
import unnamed.StringUtil;
import unnamed.SubscriptionHandle;

public abstract class BaseActivity extends AppCompatActivity {
  public LoadingDialog loadingDialog;
  public List<SubscriptionHandle> subscriptions = new ArrayList<>();

  /**
   * Created on first use and kept, so later calls only change the title and cancelable flag.
   */
  public void showLoadingDialog(String title, boolean cancelable) {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    loadingDialog.setCancelable(cancelable);
    loadingDialog.setTitle(title);
    loadingDialog.show();
  }

  /**
   * Does nothing if no loading dialog was ever created.
   */
  public void dismissLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Shows a cancelable loading dialog with an empty title.
   */
  public void showLoading() {
    showLoadingWithTitle("");
  }

  public  void showLoadingWithTitle(String title) {
    showLoadingDialog(title, true);
  }

  public void showToast(String message) {
    LogUtil.info(message);
    Toast toast = Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  public void showMessageDialog(String title, String message) {
    CommonAdDialogFragment dialog = new CommonAdDialogFragment();
    dialog.setMessage(message);
    // The message, passed through StringUtil.toTag, also serves as the fragment tag.
    dialog.show(getSupportFragmentManager(), StringUtil.toTag(message));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityStack.getInstance().add(this);
    // Screen size is read here, before subclasses lay out views that use ScreenUtils.
    ScreenUtils.init(getWindowManager());
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only subscriptions added through addSubscription are released here.
    RxBus.getInstance().unsubscribe(subscriptions);
    ActivityStack.getInstance().remove(this);
  }

  public void addSubscription(SubscriptionHandle subscription) {
    subscriptions.add(subscription);
  }
}
