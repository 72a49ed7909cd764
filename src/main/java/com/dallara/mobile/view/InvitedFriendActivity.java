/*
 * Sets the invited-friend layout as content, binds this activity to it and places an
 * InvitedFriendListFragment in its fragment container.
 */
package com.dallara.mobile.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.ActivityInvitedFriendBinding;

/**
 * The friends the user has invited, with the reward for each activated one.
 */
public class InvitedFriendActivity extends BaseActivity {
  public ActivityInvitedFriendBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_invited_friend);
    binding.setActivity(this);
    // This runs only on first creation. After a recreation the fragment manager restores the list
    // fragment, and adding it again would stack a second one.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragmentContainer, new InvitedFriendListFragment()).commit();
    }
  }
}
