/*
 * Holds typed references to the views of the dialog_protocol layout and to the
 * ProtocolDialogFragment variable bound to it. Its static factories either inflate the layout or
 * attach to a view that already exists. The concrete subclass supplies setDialog and the
 * dirty-flag bookkeeping. Callers inflate first and then call setDialog, so that button clicks can
 * reach the fragment.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.view.ProtocolDialogFragment;

public abstract class DialogProtocolBinding extends ViewDataBinding {
  /**
   * Filled from the mapped view array by the subclass constructor; it is the only view of the
   * layout exposed as a field here.
   */
  @NonNull
  public final WebView webView;

  /**
   * The subclass reads this only when a click arrives, so it may stay null until setDialog is
   * called; until then clicks do nothing.
   */
  @Bindable
  public ProtocolDialogFragment mDialog;

  public DialogProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setDialog(@Nullable ProtocolDialogFragment dialog);

  @Nullable
  public ProtocolDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; when attachToRoot is true the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProtocolBinding>inflateInternal(inflater, R.layout.dialog_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached for the
    // caller to place.
    return ViewDataBinding.<DialogProtocolBinding>inflateInternal(inflater, R.layout.dialog_protocol, null, false, component);
  }

  public static DialogProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the dialog_protocol layout id; the cast assumes the view was
    // inflated from that layout.
    return (DialogProtocolBinding)bind(component, view, R.layout.dialog_protocol);
  }
}
