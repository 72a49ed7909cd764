/*
 * Hosts the gold log by placing a GoldDetailListFragment in fragmentContainer.
 */
package com.dallara.mobile.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.ActivityGoldDetailBinding;

/**
 * The user's gold log, page by page.
 */
public class GoldDetailActivity extends BaseActivity {
  public ActivityGoldDetailBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_gold_detail);
    // Exposes the activity to the layout's bindings.
    binding.setActivity(this);
    // After recreation the fragment manager restores the list itself, so adding it again would
    // create a duplicate.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragmentContainer, new GoldDetailListFragment()).commit();
    }
  }
}
