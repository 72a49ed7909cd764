/*
 * Declares the binding type for the image dialog layout, with one bindable variable: the image
 * dialog fragment. The subclass implements that variable's setter so that setting it schedules a
 * rebind. The static inflate and bind factories create a binding for that layout or attach one to
 * an existing view, using the default DataBindingUtil component unless one is passed.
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
import com.dallara.mobile.view.ImageDialogFragment;

public abstract class DialogImageBinding extends ViewDataBinding {

    /**
     * Set through setImageDialogFragment; the subclass reads its imageUrl when rebinding.
     */
    @Bindable
    public ImageDialogFragment imageDialogFragment;

    public DialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setImageDialogFragment(@Nullable ImageDialogFragment imageDialogFragment);

    @Nullable
    public ImageDialogFragment getImageDialogFragment() {
        return this.imageDialogFragment;
    }

    /**
     * Delegates to the four-argument form with the default component. When attachToParent is true,
     * the inflated view is added to root.
     */
    @NonNull
    public static DialogImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToParent
    ) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent
    ) {
        return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, null, false, bindingComponent);
    }

    /**
     * Expects a view inflated from dialog_image, because the binding is looked up by that layout
     * id.
     */
    public static DialogImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogImageBinding bind(@NonNull View view, @Nullable Object bindingComponent
    ) {
        return ViewDataBinding.<DialogImageBinding>bind(bindingComponent, view, R.layout.dialog_image);
    }
}
