package com.dallara.mobile.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.ActivityExchangeRecordBinding;

/**
 * The goods the user has exchanged gold for; a record opens its redeem code again.
 */
public class ExchangeRecordActivity extends BaseActivity {
  public ActivityExchangeRecordBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_record);
    binding.setActivity(this);
    // Only on first creation; after recreation the fragment manager restores the list, and adding
    // again would stack a second one.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragmentContainer, new ExchangeRecordListFragment()).commit();
    }
  }
}
