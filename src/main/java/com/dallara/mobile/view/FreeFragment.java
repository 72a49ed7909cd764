/*
 * The "free" tab of the main screen: it inflates fragment_free and keeps its binding for later
 * use.
 */
package com.dallara.mobile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.FragmentFreeBinding;

/**
 * The "free" tab of the main screen (fragment_free).
 */
public class FreeFragment extends BaseFragment {

  public FragmentFreeBinding binding;

  @Override
  public String getPageName() {
    return "free";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passes the container for layout parameters but does not attach; the fragment manager adds
    // the returned root.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free, container, false);
    return binding.getRoot();
  }
}
