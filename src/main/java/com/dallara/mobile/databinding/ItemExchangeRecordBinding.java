/*
 * Binds one exchange-record list item. It exposes the layout's root LinearLayout and two bindable
 * variables: the GoodsExchangeResult shown and the ExchangeRecordListFragment that handles taps.
 * Static factories either inflate R.layout.item_exchange_record or attach to a view already
 * inflated from it. Subclasses supply the setters, which store the variable and schedule a rebind;
 * the getters here only read the fields back. Each convenience overload delegates to a deprecated
 * one, passing DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.data.GoodsExchangeResult;
import com.dallara.mobile.view.ExchangeRecordListFragment;

public abstract class ItemExchangeRecordBinding extends ViewDataBinding {
  /**
   * Root view of the item, handed in by the subclass constructor from its mapped view array.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public GoodsExchangeResult mExchangeResult;

  @Bindable
  public ExchangeRecordListFragment mListFragment;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation in
   * this document passes 0.
   */
  public ItemExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the value in mExchangeResult and request a rebind rather than updating
   * the views at once.
   */
  public abstract void setExchangeResult(@Nullable GoodsExchangeResult exchangeResult);

  @Nullable
  public GoodsExchangeResult getExchangeResult() {
    return mExchangeResult;
  }

  public abstract void setListFragment(@Nullable ExchangeRecordListFragment listFragment);

  @Nullable
  public ExchangeRecordListFragment getListFragment() {
    return mListFragment;
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemExchangeRecordBinding>inflateInternal(inflater, R.layout.item_exchange_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the inflated root is created unattached and the caller must add
    // it.
    return ViewDataBinding.<ItemExchangeRecordBinding>inflateInternal(inflater, R.layout.item_exchange_record, null, false, component);
  }

  public static ItemExchangeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExchangeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from item_exchange_record; the cast holds only if
    // the view came from that layout.
    return (ItemExchangeRecordBinding)bind(component, view, R.layout.item_exchange_record);
  }
}
