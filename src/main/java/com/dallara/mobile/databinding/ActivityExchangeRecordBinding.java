/*
 * Declares the binding for the activity_exchange_record layout. It holds a FrameLayout that serves
 * as a fragment container and a bindable ExchangeRecordActivity used by the back button. The
 * subclass passes the container in and implements setActivity. Every inflate and bind overload
 * resolves to R.layout.activity_exchange_record through ViewDataBinding.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.view.ExchangeRecordActivity;

public abstract class ActivityExchangeRecordBinding extends ViewDataBinding {

    @Bindable
    public ExchangeRecordActivity mActivity;
    /**
     * Located by id and passed up by ActivityExchangeRecordBindingImpl from slot 2 of its bindings
     * array.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    public ActivityExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @Nullable
    public ExchangeRecordActivity getActivity() {
        return mActivity;
    }

    /**
     * Implementations store the activity for the back click and request a rebind.
     */
    public abstract void setActivity(@Nullable ExchangeRecordActivity activity);

    @NonNull
    public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityExchangeRecordBinding)ViewDataBinding.<ActivityExchangeRecordBinding>inflateInternal(inflater, R.layout.activity_exchange_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and with attachToRoot false, so the caller must attach the
        // returned root.
        return (ActivityExchangeRecordBinding)ViewDataBinding.<ActivityExchangeRecordBinding>inflateInternal(inflater, R.layout.activity_exchange_record, null, false, component);
    }

    public static ActivityExchangeRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExchangeRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_exchange_record, since bind checks it against that
        // layout id.
        return (ActivityExchangeRecordBinding)bind(component, view, R.layout.activity_exchange_record);
    }
}
