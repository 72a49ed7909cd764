/*
 * Binding base for a goods list item with two bindable variables: the Goods shown and the
 * GoodsListFragment that receives taps. Concrete subclasses implement the setters and own the view
 * fields. The static methods inflate R.layout.item_goods or bind an already inflated view, with
 * the non-deprecated overloads supplying DataBindingUtil.getDefaultComponent().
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
import com.dallara.mobile.data.Goods;
import com.dallara.mobile.view.GoodsListFragment;

public abstract class ItemGoodsBinding extends ViewDataBinding {
  @Bindable
  public Goods mGoods;

  @Bindable
  public GoodsListFragment mListFragment;

  public ItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the goods and schedule a rebind that refreshes the item's image, texts
   * and button visibility.
   */
  public abstract void setGoods(@Nullable Goods goods);

  @Nullable
  public Goods getGoods() {
    return mGoods;
  }

  /**
   * Setting the fragment changes no displayed value; the implementation reads it only when a click
   * is handled.
   */
  public abstract void setListFragment(@Nullable GoodsListFragment listFragment);

  @Nullable
  public GoodsListFragment getListFragment() {
    return mListFragment;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, R.layout.item_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is unattached.
    return ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, R.layout.item_goods, null, false, component);
  }

  public static ItemGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_goods.
    return (ItemGoodsBinding)bind(component, view, R.layout.item_goods);
  }
}
