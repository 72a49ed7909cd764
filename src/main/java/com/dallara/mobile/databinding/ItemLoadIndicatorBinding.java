/*
 * Declares the binding type for the load-indicator row layout. It holds the bound LoadIndicator
 * and offers static factories that either inflate R.layout.item_load_indicator or bind an existing
 * view to it. The setter is abstract, so the concrete binding can record the change and schedule a
 * rebind; the getter only returns the stored field.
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
import com.dallara.mobile.widget.LoadIndicator;

public abstract class ItemLoadIndicatorBinding extends ViewDataBinding {
    @Bindable
    public LoadIndicator mLoadIndicator;

    /**
     * The local field count is passed unchanged to ViewDataBinding.
     */
    public ItemLoadIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLoadIndicator(@Nullable LoadIndicator loadIndicator);

    @Nullable
    public LoadIndicator getLoadIndicator() {
        return mLoadIndicator;
    }

    @NonNull
    public static ItemLoadIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
        // the component variants.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLoadIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLoadIndicatorBinding>inflateInternal(inflater, R.layout.item_load_indicator, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLoadIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLoadIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This form inflates with no parent and attachToRoot false, so the caller must add the
        // returned root view to a parent itself.
        return ViewDataBinding.<ItemLoadIndicatorBinding>inflateInternal(inflater, R.layout.item_load_indicator, null, false, component);
    }

    public static ItemLoadIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLoadIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view by this layout's id and casts the result to
        // this type.
        return (ItemLoadIndicatorBinding)bind(component, view, R.layout.item_load_indicator);
    }
}
