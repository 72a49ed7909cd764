/*
 * Data-binding class for R.layout.fragment_welfare, with the tab layout and view pager as final
 * fields and no data variables. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind, keyed by the layout id, and uses DataBindingUtil's
 * default component when none is given. FragmentWelfareBindingImpl supplies the views through the
 * constructor once it has mapped them.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dallara.mobile.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the welfare fragment: a tab layout and a view pager, with no data variables.
 */
public abstract class FragmentWelfareBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The views arrive already found. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as well as being returned.
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.fragment_welfare.
   */
  public static FragmentWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding lookup for R.layout.fragment_welfare yields this class.
    return (FragmentWelfareBinding)bind(component, view, R.layout.fragment_welfare);
  }
}
