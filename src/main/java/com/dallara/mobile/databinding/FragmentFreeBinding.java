/*
 * Gives typed access to the single TabLayout of the fragment_free layout. It provides the usual
 * static factories to inflate the layout or bind an existing view. No variables are declared, so
 * the binding carries views only.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFreeBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped views, located by the tabLayout id.
   */
  @NonNull
  public final TabLayout tabLayout;

  public FragmentFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeBinding>inflateInternal(inflater, R.layout.fragment_free, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentFreeBinding>inflateInternal(inflater, R.layout.fragment_free, null, false, component);
  }

  public static FragmentFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from fragment_free; the cast assumes the view came
    // from that layout.
    return (FragmentFreeBinding)bind(component, view, R.layout.fragment_free);
  }
}
