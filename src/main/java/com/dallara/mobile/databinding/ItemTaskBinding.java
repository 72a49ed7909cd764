/*
 * Declares the binding type for a task row. It has six view fields (icon, avatar, the reward,
 * description and name texts, and the action button) plus the bound Task and TaskHandler. Its
 * factories inflate R.layout.item_task or bind an existing view. The view fields are final and set
 * by the constructor from the concrete binding's view array. The two setters are abstract, so the
 * concrete class can record which input changed.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.data.Task;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.TaskHandler;

public abstract class ItemTaskBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView actionButton;

    @Bindable
    public Task mTask;
    @Bindable
    public TaskHandler mHandler;

    /**
     * Argument order must match the subclass call: icon, avatar, rewardText, descText, nameText,
     * actionButton. Swapping two TextView arguments would still compile but would bind the wrong
     * views.
     */
    public ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, RoundedImageView avatar, TextView rewardText, TextView descText,
        TextView nameText, TextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.rewardText = rewardText;
        this.descText = descText;
        this.nameText = nameText;
        this.actionButton = actionButton;
    }

    public abstract void setTask(@Nullable Task task);

    @Nullable
    public Task getTask() {
        return mTask;
    }

    /**
     * The concrete binding uses the handler only when the action button is clicked; it never
     * writes the handler into a view.
     */
    public abstract void setHandler(@Nullable TaskHandler handler);

    @Nullable
    public TaskHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component-free overloads delegate using DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving attachment to the caller.
        return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
    }

    public static ItemTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by this layout's id and casts the result to this type.
        return (ItemTaskBinding)bind(component, view, R.layout.item_task);
    }
}
