/*
 * Declares the binding for the activity_gold_detail layout. It holds a FrameLayout fragment
 * container and a bindable GoldDetailActivity that implementations set through setActivity. The
 * subclass passes the container into the constructor. All inflate and bind overloads resolve to
 * R.layout.activity_gold_detail through ViewDataBinding.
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
import com.dallara.mobile.view.GoldDetailActivity;

public abstract class ActivityGoldDetailBinding extends ViewDataBinding {

    @Bindable
    public GoldDetailActivity mActivity;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    /**
     * The subclass resolves the container from its mapped views before calling this.
     */
    public ActivityGoldDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @Nullable
    public GoldDetailActivity getActivity() {
        return mActivity;
    }

    /**
     * Implementations store the activity and request a rebind.
     */
    public abstract void setActivity(@Nullable GoldDetailActivity activity);

    @NonNull
    public static ActivityGoldDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoldDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGoldDetailBinding)ViewDataBinding.<ActivityGoldDetailBinding>inflateInternal(inflater, R.layout.activity_gold_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoldDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached.
        return (ActivityGoldDetailBinding)ViewDataBinding.<ActivityGoldDetailBinding>inflateInternal(inflater, R.layout.activity_gold_detail, null, false, component);
    }

    public static ActivityGoldDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoldDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the activity_gold_detail layout for bind to succeed.
        return (ActivityGoldDetailBinding)bind(component, view, R.layout.activity_gold_detail);
    }
}
