/*
 * Binding base for a gold-detail list item, with a single bindable variable: the GoldDetail shown.
 * Unlike the other item bindings here it holds no view fields; the subclass keeps its own view
 * references. The static factories inflate R.layout.item_gold_detail or bind an existing view,
 * routing the convenience overloads through DataBindingUtil.getDefaultComponent().
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.data.GoldDetail;

public abstract class ItemGoldDetailBinding extends ViewDataBinding {
  @Bindable
  public GoldDetail mGoldDetail;

  public ItemGoldDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mGoldDetail and schedule a rebind; getGoldDetail simply
   * returns the stored reference.
   */
  public abstract void setGoldDetail(@Nullable GoldDetail goldDetail);

  @Nullable
  public GoldDetail getGoldDetail() {
    return mGoldDetail;
  }

  @NonNull
  public static ItemGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemGoldDetailBinding>inflateInternal(inflater, R.layout.item_gold_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<ItemGoldDetailBinding>inflateInternal(inflater, R.layout.item_gold_detail, null, false, component);
  }

  public static ItemGoldDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoldDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_gold_detail.
    return (ItemGoldDetailBinding)bind(component, view, R.layout.item_gold_detail);
  }
}
