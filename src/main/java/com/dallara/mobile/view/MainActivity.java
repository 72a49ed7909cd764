package com.dallara.mobile.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.ActivityMainBinding;
import com.dallara.mobile.event.EventGoldChange;
import com.dallara.mobile.event.EventReward;
import com.dallara.mobile.event.EventShowBindPhone;
import com.dallara.mobile.event.EventShowSignDialog;
import com.google.android.material.tabs.TabLayout;
import com.heyy.commonlib.event.EventApplicationTerminate;

import unnamed.RxBus;
import unnamed.UserManager;

/**
 * The main screen: the home, welfare (goods), free and mine pages under a tab bar. It shows the
 * prize dialog for every reward on the bus, and the sign-in and bind-phone dialogs when asked.
 */
public class MainActivity extends BaseActivity {
  /**
   * The order fixes the tab positions used by showPage and createPage. Each page fragment is
   * tagged "page" plus its index here.
   */
  public static final int[] TAB_TITLES = {R.string.tab_home, R.string.tab_welfare, R.string.tab_free, R.string.tab_mine};

  public ActivityMainBinding binding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    for (int title : TAB_TITLES) {
      // Added unselected, so no page is created before the listener is attached.
      binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title), false);
    }
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        showPage(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    // Selecting the first tab after the listener exists shows the home page. After a recreation,
    // the restored pages are found by tag and not made twice.
    binding.tabLayout.getTabAt(0).select();

    RxBus bus = RxBus.getInstance();
    // Every EventReward on the bus opens a prize dialog here, whichever screen posted it.
    addSubscription(bus.toObservable(EventReward.class).subscribe(this::showPrize));
    addSubscription(bus.toObservable(EventShowSignDialog.class).subscribe(
        event -> new SignInDialogFragment().show(getSupportFragmentManager(), "signIn")));
    addSubscription(bus.toObservable(EventShowBindPhone.class).subscribe(
        event -> new BindPhoneDialogFragment().show(getSupportFragmentManager(), "bindPhone")));
    // A prize was paid: the gold of every tab comes from fresh user data.
    addSubscription(bus.toObservable(EventGoldChange.class)
        .subscribe(event -> UserManager.getInstance().refreshUserData(null)));
  }

  public void showPrize(EventReward event) {
    PrizeDialogFragment dialog = new PrizeDialogFragment(event.getRewardValue());
    // A reward without an action of its own offers the reward video for more gold.
    dialog.setAdType(event.getAction() == null ? "ad-video" : event.getAction());
    dialog.setButtonText(event.getButtonText());
    dialog.show(getSupportFragmentManager(), "prize");
  }

  /** Shows the page of the tab, made on its first selection, and hides the others. */
  private void showPage(int position) {
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    for (int i = 0; i < TAB_TITLES.length; i++) {
      Fragment page = manager.findFragmentByTag("page" + i);
      if (i != position) {
        if (page != null) {
          transaction.hide(page);
        }
      } else if (page == null) {
        transaction.add(R.id.fragmentContainer, createPage(i), "page" + i);
      } else {
        transaction.show(page);
      }
    }
    // commitNow, so the added page carries its tag before the next selection looks it up.
    transaction.commitNow();
  }

  private Fragment createPage(int position) {
    switch (position) {
      case 0:
        return new ContactsFragment();
      case 1:
        return WelfareFragment.newInstance();
      case 2:
        return new FreeFragment();
      // Position 3, and any position past the tabs, gives the mine page.
      default:
        return new MineFragment();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Leaving the main screen ends the app.
    if (isFinishing()) {
      RxBus.getInstance().post(new EventApplicationTerminate());
    }
  }
}
