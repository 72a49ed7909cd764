package com.dallara.mobile.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.ActivityGuideBinding;
import com.dallara.mobile.event.EventUserData;
import com.dallara.mobile.service.AdService;

import unnamed.AppInitializer;
import unnamed.RxBus;
import unnamed.UserManager;

/**
 * The launcher: asks for the privacy consent once, then shows the splash ad and opens the main
 * screen. The ad config arrives with the user data, which the start-up tasks load after the
 * consent, so the splash waits for it.
 */
public class GuideActivity extends BaseActivity implements ProtocolDialogFragment.ProtocolListener {
  public ActivityGuideBinding binding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
    // Consent given on an earlier launch skips the dialog.
    if (AppInitializer.getInstance().isProtocolAgreed()) {
      waitForUserData();
    } else {
      // The answer comes back through onAgree or onReject.
      new ProtocolDialogFragment().show(getSupportFragmentManager(), "protocol");
    }
  }

  @Override
  public void onAgree() {
    // Recorded before waiting, because the start-up tasks that load the user data wait for the
    // consent.
    AppInitializer.getInstance().onProtocolAgreed();
    waitForUserData();
  }

  @Override
  public void onReject() {
    finish();
  }

  private void waitForUserData() {
    // When the data is already loaded, no event will come, so the splash starts now.
    if (UserManager.getInstance().getUserData() != null) {
      showSplashAd();
    } else {
      // Kept in subscriptions so showSplashAd can drop it and a later user-data event can't start
      // the splash again.
      addSubscription(RxBus.getInstance().toObservable(EventUserData.class).subscribe(event -> showSplashAd()));
    }
  }

  private void showSplashAd() {
    // Drops the user-data subscription first, so a repeated event cannot start a second splash.
    RxBus.getInstance().unsubscribe(subscriptions);
    if (AdService.getInstance().isEnabled()) {
      // The callback answers when the ad is dismissed and when it fails.
      AdService.getInstance().showSplashAd(this, binding.splashContainer, result -> openMain());
    } else {
      openMain();
    }
  }

  private void openMain() {
    startActivity(new Intent(this, MainActivity.class));
    // Finishing removes the launcher, so back from the main screen does not return here.
    finish();
  }
}
