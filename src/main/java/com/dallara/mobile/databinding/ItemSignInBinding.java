/*
 * Declares the binding type for the sign-in prize cell. It exposes the coin icon and status text
 * views, holds the bound SignInPrize, and offers factories that inflate R.layout.item_sign_in or
 * bind an existing view. The two view fields are final and set once by the constructor from the
 * concrete binding's view array. setSignPrize is abstract, so the concrete class can track
 * changes.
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
import com.dallara.mobile.data.SignInPrize;

public abstract class ItemSignInBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final TextView statusText;

    @Bindable
    public SignInPrize mSignPrize;

    /**
     * The subclass supplies coinIcon from slot 3 and statusText from slot 2 of its view array,
     * already cast to these types.
     */
    public ItemSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView coinIcon, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinIcon = coinIcon;
        this.statusText = statusText;
    }

    public abstract void setSignPrize(@Nullable SignInPrize signPrize);

    @Nullable
    public SignInPrize getSignPrize() {
        return mSignPrize;
    }

    @NonNull
    public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component-free overloads delegate using DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSignInBinding>inflateInternal(inflater, R.layout.item_sign_in, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller is responsible for attaching the
        // returned root.
        return ViewDataBinding.<ItemSignInBinding>inflateInternal(inflater, R.layout.item_sign_in, null, false, component);
    }

    public static ItemSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSignInBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view by this layout's id and casts the result.
        return (ItemSignInBinding)bind(component, view, R.layout.item_sign_in);
    }
}
