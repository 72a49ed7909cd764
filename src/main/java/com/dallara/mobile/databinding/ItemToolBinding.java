/*
 * Declares the binding type for a tool row. It holds the bound Tool and ToolHandler and offers
 * factories that inflate R.layout.item_tool or bind an existing view to it. It exposes no view
 * fields. The setters are abstract, so a concrete binding decides how changes reach the views; the
 * getters return the stored fields.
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
import com.dallara.mobile.data.Tool;

import unnamed.ToolHandler;

public abstract class ItemToolBinding extends ViewDataBinding {
    /**
     * The field is public, so writing it directly skips the abstract setter.
     */
    @Bindable
    public Tool mTool;
    @Bindable
    public ToolHandler mToolHandler;

    /**
     * The local field count is passed unchanged to ViewDataBinding.
     */
    public ItemToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTool(@Nullable Tool tool);

    @Nullable
    public Tool getTool() {
        return mTool;
    }

    public abstract void setToolHandler(@Nullable ToolHandler toolHandler);

    @Nullable
    public ToolHandler getToolHandler() {
        return mToolHandler;
    }

    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Component-free overloads delegate using DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemToolBinding>inflateInternal(inflater, R.layout.item_tool, root, attachToRoot, component);
    }

    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned
        // root.
        return ViewDataBinding.<ItemToolBinding>inflateInternal(inflater, R.layout.item_tool, null, false, component);
    }

    public static ItemToolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view by this layout's id and casts the result to
        // this type.
        return (ItemToolBinding)bind(component, view, R.layout.item_tool);
    }
}
