/*
 * Declares the binding for the activity_code layout. It exposes four bindable variables: a
 * CustomerInfo, a Goods, a GoodsExchangeResult and a CodeActivity. ActivityCodeBindingImpl reads
 * the three data objects into views and sends clicks to the activity. The inflate and bind
 * overloads all resolve to R.layout.activity_code through ViewDataBinding. No view fields are
 * declared here, so callers reach views only through the subclass.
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
import com.dallara.mobile.data.CustomerInfo;
import com.dallara.mobile.data.Goods;
import com.dallara.mobile.data.GoodsExchangeResult;
import com.dallara.mobile.view.CodeActivity;

public abstract class ActivityCodeBinding extends ViewDataBinding {

    @Bindable
    public CustomerInfo mCustomerInfo;
    @Bindable
    public Goods mGoods;
    @Bindable
    public GoodsExchangeResult mExchangeResult;
    @Bindable
    public CodeActivity mActivity;

    /**
     * No views are passed up, unlike the other bindings, because the subclass holds every view
     * itself.
     */
    public ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Returns whatever the last setCustomerInfo stored; null until then.
     */
    @Nullable
    public CustomerInfo getCustomerInfo() {
        return mCustomerInfo;
    }

    @Nullable
    public Goods getGoods() {
        return mGoods;
    }

    @Nullable
    public GoodsExchangeResult getExchangeResult() {
        return mExchangeResult;
    }

    @Nullable
    public CodeActivity getActivity() {
        return mActivity;
    }

    /**
     * Implementations flag the customer bit so the WeChat id text is refreshed. This setter also
     * supplies the value copied by the contact button.
     */
    public abstract void setCustomerInfo(@Nullable CustomerInfo customerInfo);

    public abstract void setGoods(@Nullable Goods goods);

    /**
     * The attach value of this result is both displayed and copied when the exchange button is
     * clicked.
     */
    public abstract void setExchangeResult(@Nullable GoodsExchangeResult goodsExchangeResult);

    public abstract void setActivity(@Nullable CodeActivity activity);

    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCodeBinding)ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned
        // root.
        return (ActivityCodeBinding)ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, null, false, component);
    }

    public static ActivityCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from activity_code for bind to succeed.
        return (ActivityCodeBinding)bind(component, view, R.layout.activity_code);
    }
}
