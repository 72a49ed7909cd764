/*
 * Base for the app's dialogs. It adds a centered toast helper and releases gathered event-bus
 * subscriptions when the dialog's view is destroyed. It also replaces show, so the dialog is
 * committed even after the host has saved its state.
 */
package com.dallara.mobile.view;

import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;
import unnamed.RxBus;
import unnamed.SubscriptionHandle;

public class BaseDialogFragment extends DialogFragment {
  public List<SubscriptionHandle> subscriptions = new ArrayList<>();

  public void showToast(String message) {
    LogUtil.info(message);
    Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Released with the view, so a dialog that rebuilds its view must add its subscriptions again.
    RxBus.getInstance().unsubscribe(subscriptions);
  }

  @Override
  public void show(@NonNull FragmentManager manager, @Nullable String tag) {
    try {
      // Set the private shown-state flags so the dialog can be added with a state-loss-tolerant commit
      Class dialogClass = Class.forName("androidx.fragment.app.DialogFragment");
      Field mDismissedField = dialogClass.getDeclaredField("mDismissed");
      Field mShownByMeField = dialogClass.getDeclaredField("mShownByMe");
      mDismissedField.setAccessible(true);
      mDismissedField.setBoolean(this, false);
      mShownByMeField.setAccessible(true);
      mShownByMeField.setBoolean(this, true);
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(this, tag);
      ft.commitAllowingStateLoss();
    } catch (Exception e) {
      LogUtil.error("show failed:" + e.getMessage());
    }
  }

  public void addSubscription(SubscriptionHandle subscription) {
    subscriptions.add(subscription);
  }
}
