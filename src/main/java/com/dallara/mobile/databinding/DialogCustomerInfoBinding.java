/*
 * Declares the binding type for the customer-info dialog layout. It holds two bindable variables,
 * the dialog fragment and the customer info, and static factories that inflate that layout or bind
 * an existing view to it. The setters are abstract, so the concrete subclass decides which dirty
 * bit each one marks and schedules the rebind; the getters return the stored fields.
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
import com.dallara.mobile.data.CustomerInfo;
import com.dallara.mobile.view.CustomerDialogFragment;

public abstract class DialogCustomerInfoBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and read again by the subclass at click time, so replacing it
     * redirects later clicks without a rebind.
     */
    @Bindable
    public CustomerDialogFragment dialogFragment;

    @Bindable
    public CustomerInfo customerInfo;

    public DialogCustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDialogFragment(@Nullable CustomerDialogFragment dialogFragment);

    @Nullable
    public CustomerDialogFragment getDialogFragment() {
        return this.dialogFragment;
    }

    public abstract void setCustomerInfo(@Nullable CustomerInfo customerInfo);

    @Nullable
    public CustomerInfo getCustomerInfo() {
        return this.customerInfo;
    }

    /**
     * Uses the default component registered with DataBindingUtil. When attachToParent is true, the
     * inflated view is added to root.
     */
    @NonNull
    public static DialogCustomerInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToParent
    ) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCustomerInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        return ViewDataBinding.<DialogCustomerInfoBinding>inflateInternal(inflater, R.layout.dialog_customer_info, root, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied to the
     * root view.
     */
    @NonNull
    public static DialogCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCustomerInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent
    ) {
        return ViewDataBinding.<DialogCustomerInfoBinding>inflateInternal(inflater, R.layout.dialog_customer_info, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a dialog_customer_info layout, because the binding is looked up
     * by that layout id.
     */
    public static DialogCustomerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCustomerInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent
    ) {
        return ViewDataBinding.<DialogCustomerInfoBinding>bind(bindingComponent, view, R.layout.dialog_customer_info);
    }
}
