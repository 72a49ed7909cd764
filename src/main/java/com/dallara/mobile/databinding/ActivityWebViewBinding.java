/*
 * Declares the binding for the web view layout: it holds the title text, the WebView and the round
 * progress bar found in that layout, plus a bindable WebViewActivity whose setter the concrete
 * binding supplies. The static inflate and bind methods all lead into ViewDataBinding with
 * R.layout.activity_web_view and differ only in parent, attach flag and binding component.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.view.WebViewActivity;
import com.zhy.view.RoundProgressBarWidthNumber;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @Bindable
  public WebViewActivity mActivity;


  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RoundProgressBarWidthNumber wheelProgress;

  public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, WebView webView, RoundProgressBarWidthNumber wheelProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.webView = webView;
    this.wheelProgress = wheelProgress;
  }

  @Nullable
  public WebViewActivity getActivity() {
    return mActivity;
  }

  /**
   * Abstract so that the concrete binding can record the change and schedule a rebind when the
   * activity is assigned.
   */
  public abstract void setActivity(@Nullable WebViewActivity activity);

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so layout params that depend on a parent are
    // not applied to the root here.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from this layout.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
