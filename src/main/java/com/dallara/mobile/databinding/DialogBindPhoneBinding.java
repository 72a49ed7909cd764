/*
 * Declares the binding for the phone-binding dialog layout: it exposes the mobile number and SMS
 * code text fields and a bindable BindPhoneDialogFragment whose setter the concrete binding
 * implements. The static inflate and bind helpers all resolve to R.layout.dialog_bind_phone and
 * differ only in parent, attach flag and binding component.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.view.BindPhoneDialogFragment;

public abstract class DialogBindPhoneBinding extends ViewDataBinding {
  @Bindable
  public BindPhoneDialogFragment mFragment;


  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etSmsCode;

  /**
   * The base constructor records the root and the number of observed fields first, then the two
   * edit text references passed in by the concrete binding are stored.
   */
  public DialogBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMobileNo, EditText etSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobileNo = etMobileNo;
    this.etSmsCode = etSmsCode;
  }

  @Nullable
  public BindPhoneDialogFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable BindPhoneDialogFragment fragment);

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindPhoneBinding>inflateInternal(inflater, R.layout.dialog_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, leaving the caller to place the root view.
    return ViewDataBinding.<DialogBindPhoneBinding>inflateInternal(inflater, R.layout.dialog_bind_phone, null, false, component);
  }

  public static DialogBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout in its binding.
    return (DialogBindPhoneBinding)bind(component, view, R.layout.dialog_bind_phone);
  }
}
