/*
 * Declares the binding for the activity_about layout. It holds the guideline, icon, toolbar, name
 * and version views, plus a bindable AboutActivity that the layout's click handlers act on. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_about. Subclasses supply the views through the
 * constructor and implement setActivity.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.view.AboutActivity;

public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView version;
    @Bindable
    public AboutActivity activity;

    /**
     * The subclass resolves each view from its mapped bindings array before calling this;
     * ActivityAboutBindingImpl passes 0 for _localFieldCount because it observes no fields.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, ImageView icon, Toolbar toolbar, TextView name, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.icon = icon;
        this.toolbar = toolbar;
        this.name = name;
        this.version = version;
    }

    @Nullable
    public AboutActivity getActivity() {
        return activity;
    }

    /**
     * Implementations must store the activity and schedule a rebind; the click handlers read the
     * field later, so a null here makes clicks do nothing.
     */
    public abstract void setActivity(@Nullable AboutActivity activity);

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAboutBinding)ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root is returned detached
        // and the caller must add it to a parent.
        return (ActivityAboutBinding)ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the activity_about layout, because bind works from that layout
        // id.
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}
