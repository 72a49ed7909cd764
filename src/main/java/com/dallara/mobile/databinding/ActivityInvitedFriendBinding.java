/*
 * Typed handle on the invited friend layout. The abstract binding exposes the fragment container
 * and an activity variable, and its static inflate and bind methods create the concrete binding
 * from the layout or from an existing view. A concrete subclass must implement setActivity, while
 * getActivity only reads the field back.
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
import com.dallara.mobile.view.InvitedFriendActivity;

/**
 * Binding for the invited friends layout; fragmentContainer is the host for the screen's fragment.
 */
public abstract class ActivityInvitedFriendBinding extends ViewDataBinding {

    /**
     * Public and bindable, but writing it directly skips the dirty bit and change notification
     * that setActivity adds, so set it through setActivity.
     */
    @Bindable
    public InvitedFriendActivity mActivity;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    public ActivityInvitedFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @Nullable
    public InvitedFriendActivity getActivity() {
        return mActivity;
    }

    /**
     * Implemented by the concrete binding, which stores the value, marks it dirty and notifies
     * listeners for variable id 1.
     */
    public abstract void setActivity(@Nullable InvitedFriendActivity activity);

    @NonNull
    public static ActivityInvitedFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvitedFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInvitedFriendBinding)ViewDataBinding.<ActivityInvitedFriendBinding>inflateInternal(inflater, R.layout.activity_invited_friend, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInvitedFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvitedFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root has no layout parameters until it is
        // added to a container.
        return (ActivityInvitedFriendBinding)ViewDataBinding.<ActivityInvitedFriendBinding>inflateInternal(inflater, R.layout.activity_invited_friend, null, false, component);
    }

    public static ActivityInvitedFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvitedFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInvitedFriendBinding)bind(component, view, R.layout.activity_invited_friend);
    }
}
