/*
 * Declares the binding for the common dialog layout: it holds references to two buttons, a content
 * ConstraintLayout, a close image, a RecyclerView and three text views, plus a bindable
 * CommonAdDialogFragment variable whose setter is left to a subclass. Every static inflate and
 * bind helper resolves to R.layout.dialog_common, and the overloads without a component fall back
 * to the default component from DataBindingUtil.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.R;
import com.dallara.mobile.view.CommonAdDialogFragment;

public abstract class DialogCommonBinding extends ViewDataBinding {
  /**
   * Held here so getDialogFragment can return it; it stays null until a value is assigned.
   */
  @Bindable
  public CommonAdDialogFragment mDialogFragment;


  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogTitleContent;

  @NonNull
  public final TextView tvDialogSubtitle;

  /**
   * The base constructor runs first with the root and the observed-field count, then the eight
   * view references are stored as given, so callers must pass them in this parameter order.
   */
  public DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative, Button btnPositive, ConstraintLayout contentLayout, ImageView ivClose,
      RecyclerView rvAd, TextView tvDialogTitle, TextView tvDialogTitleContent,
      TextView tvDialogSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.rvAd = rvAd;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogTitleContent = tvDialogTitleContent;
    this.tvDialogSubtitle = tvDialogSubtitle;
  }

  @Nullable
  public CommonAdDialogFragment getDialogFragment() {
    return mDialogFragment;
  }

  public abstract void setDialogFragment(@Nullable CommonAdDialogFragment dialogFragment);

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds the inflated tree to that parent at
    // once.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached; the caller adds the root view wherever it is shown.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
