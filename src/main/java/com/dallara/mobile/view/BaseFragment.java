/*
 * Base for the app's fragments. Each subclass names its page, and onResume and onPause report that
 * name to the analytics agent as page start and end. Event-bus subscriptions gathered through
 * addSubscription are released in onDestroy.
 */
package com.dallara.mobile.view;

import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;
import unnamed.RxBus;
import unnamed.StringUtil;
import unnamed.SubscriptionHandle;

public abstract class BaseFragment extends Fragment {
  public List<SubscriptionHandle> subscriptions = new ArrayList<>();

  public abstract String getPageName();

  public void showAdDialog(String message) {
    CommonAdDialogFragment dialog = new CommonAdDialogFragment();
    dialog.setMessage(message);
    // Needs an attached activity; the tag is derived from the message.
    dialog.show(getActivity().getSupportFragmentManager(), StringUtil.toTag(message));
  }

  public void showToast(String message) {
    LogUtil.info(message);
    Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  public void addSubscription(SubscriptionHandle subscription) {
    subscriptions.add(subscription);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    RxBus.getInstance().unsubscribe(subscriptions);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(getPageName());
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(getPageName());
  }
}
