/*
 * Typed handle on the mine page's layout. The abstract binding exposes the name and gold labels,
 * the two recycler views and a bindable user, along with static inflate and bind methods for
 * fragment_mine. The concrete subclass implements setUser and fills the two labels from the user.
 * The recycler views are only exposed here and are not touched by the bind pass.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.R;
import com.dallara.mobile.data.UserInfo;

/**
 * Binding for the mine page: the user's name and gold (variable user, id 5), the task list and the
 * tool grid.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView goldText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final RecyclerView toolList;

    /**
     * Writing this public field directly neither flags it dirty nor notifies listeners, so the
     * labels keep their old text; use setUser instead.
     */
    @Bindable
    public UserInfo mUser;

    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView goldText, TextView nameText, RecyclerView taskList, RecyclerView toolList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goldText = goldText;
        this.nameText = nameText;
        this.taskList = taskList;
        this.toolList = toolList;
    }

    /**
     * The concrete setter stores the user, raises dirty bit 0x1 and notifies id 5 before
     * requesting a pass.
     */
    public abstract void setUser(@Nullable UserInfo user);

    @Nullable
    public UserInfo getUser() {
        return mUser;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. In a fragment, the container is
        // passed with attachToRoot false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with no parent, so the root gets no container layout parameters.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineBinding) bind(component, view, R.layout.fragment_mine);
    }
}
