/*
 * Exposes the views of the dialog_sign_in layout: a content ConstraintLayout, thirteen guidelines,
 * two images, two recycler views and a text view. It also declares two bindable variables, a
 * SignInfo and the SignInDialogFragment. Static factories inflate the layout or bind an existing
 * view, and the concrete subclass implements both setters. Setting the SignInfo drives the text
 * view's label, and setting the dialog lets the text view and the first image forward clicks to
 * it.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.R;
import com.dallara.mobile.data.SignInfo;
import com.dallara.mobile.view.SignInDialogFragment;

public abstract class DialogSignInBinding extends ViewDataBinding {
  /**
   * Receives bindings[4], the view with the cl_content id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The guidelines are passed in an order that differs from their slot numbers. For example,
   * guideline01 is slot 9 (gl_h_006) and guideline03 is slot 3 (gl_h_02173), so check the subclass
   * constructor before relying on a number.
   */
  @NonNull
  public final Guideline guideline01;

  @NonNull
  public final Guideline guideline02;

  @NonNull
  public final Guideline guideline03;

  @NonNull
  public final Guideline guideline04;

  @NonNull
  public final Guideline guideline05;

  @NonNull
  public final Guideline guideline06;

  @NonNull
  public final Guideline guideline07;

  @NonNull
  public final Guideline guideline08;

  @NonNull
  public final Guideline guideline09;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  /**
   * imageView1 has no id and is reached through slot 2; its click calls the dialog's
   * onSignInClick.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * recyclerView1 and recyclerView2 are slots 13 and 16; this binding sets no data or adapter on
   * them.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * textView is slot 1; its label follows SignInfo.getSigned and its click calls the dialog's
   * close.
   */
  @NonNull
  public final TextView textView;

  /**
   * May be null; the label then shows the text for the unsigned state.
   */
  @Bindable
  public SignInfo mSignInfo;

  /**
   * Read only when a click arrives; while it is null, clicks are ignored.
   */
  @Bindable
  public SignInDialogFragment mDialog;

  public DialogSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, Guideline guideline01, Guideline guideline02,
      Guideline guideline03, Guideline guideline04, Guideline guideline05, Guideline guideline06,
      Guideline guideline07, Guideline guideline08, Guideline guideline09, Guideline guideline10,
      Guideline guideline11, Guideline guideline12, Guideline guideline13, ImageView imageView1,
      ImageView imageView2, RecyclerView recyclerView1, RecyclerView recyclerView2,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.guideline01 = guideline01;
    this.guideline02 = guideline02;
    this.guideline03 = guideline03;
    this.guideline04 = guideline04;
    this.guideline05 = guideline05;
    this.guideline06 = guideline06;
    this.guideline07 = guideline07;
    this.guideline08 = guideline08;
    this.guideline09 = guideline09;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.textView = textView;
  }

  /**
   * Implementations set dirty bit 1, so the label is computed again on the next pass.
   */
  public abstract void setSignInfo(@Nullable SignInfo signInfo);

  @Nullable
  public SignInfo getSignInfo() {
    return mSignInfo;
  }

  public abstract void setDialog(@Nullable SignInDialogFragment dialog);

  @Nullable
  public SignInDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument form, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignInBinding>inflateInternal(inflater, R.layout.dialog_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that the caller must add
    // somewhere.
    return ViewDataBinding.<DialogSignInBinding>inflateInternal(inflater, R.layout.dialog_sign_in, null, false, component);
  }

  public static DialogSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that was already inflated from dialog_sign_in.
    return (DialogSignInBinding)bind(component, view, R.layout.dialog_sign_in);
  }
}
