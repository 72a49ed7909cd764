/*
 * Typed handle on the settings layout. The abstract binding exposes the toolbar and two bindable
 * variables, the settings activity and the user info, plus static inflate and bind methods for the
 * activity_setting layout. A concrete subclass supplies the two setters, while the getters just
 * return the public fields.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.data.UserInfo;
import com.dallara.mobile.view.SettingActivity;

/**
 * Binding for the settings layout: the activity handles the row clicks, the user info fills the
 * nickname and mobile rows.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    /**
     * Public and bindable, but assigning it directly bypasses the concrete setter, so anything
     * that setter does on a change is skipped.
     */
    @Bindable
    public SettingActivity mSettingActivity;
    /**
     * Same rule as mSettingActivity: go through setUserInfo, since a direct write reaches only the
     * field.
     */
    @Bindable
    public UserInfo mUserInfo;

    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setSettingActivity(@Nullable SettingActivity settingActivity);

    @Nullable
    public SettingActivity getSettingActivity() {
        return mSettingActivity;
    }

    /**
     * The annotation allows null; how the views show a missing user is left to the concrete
     * binding.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. Pass attachToRoot false when root
        // should only supply layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so no container layout parameters are applied.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
    }
}
