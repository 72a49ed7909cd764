/*
 * Implements ActivityCodeBinding. It shows a goods name and image, an exchange result's attach
 * text and a customer's WeChat id, and handles back, exchange and contact clicks. Each setter ORs
 * its own dirty bit and requests a rebind. executeBindings masks each bit together with the 0x10
 * "all" bit, so a setter refreshes only its own views while invalidateAll refreshes everything.
 * Clicks read the current fields at click time and only call the CodeActivity when both the
 * activity and the needed data object are non-null.
 */
package com.dallara.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingClickListener;
import unnamed.ImageBindings;

public class ActivityCodeBindingImpl extends ActivityCodeBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is located by tag and none by plain id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView productImage;
    @NonNull
    public final android.widget.TextView goodsNameText;
    @NonNull
    public final android.widget.TextView attachText;
    @NonNull
    public final android.widget.Button exchangeButton;
    @NonNull
    public final android.widget.TextView wxText;
    @NonNull
    public final android.widget.Button contactButton;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener contactClickListener;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    @Nullable
    public final android.view.View.OnClickListener exchangeClickListener;

    public ActivityCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, match the root and the seven tagged views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.productImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.productImage.setTag(null);
        this.goodsNameText = (android.widget.TextView) bindings[3];
        this.goodsNameText.setTag(null);
        this.attachText = (android.widget.TextView) bindings[4];
        this.attachText.setTag(null);
        this.exchangeButton = (android.widget.Button) bindings[5];
        this.exchangeButton.setTag(null);
        this.wxText = (android.widget.TextView) bindings[6];
        this.wxText.setTag(null);
        this.contactButton = (android.widget.Button) bindings[7];
        this.contactButton.setTag(null);
        setRootTag(root);
        // listeners
        contactClickListener = new BindingClickListener(this, 3);
        backClickListener = new BindingClickListener(this, 1);
        exchangeClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask in executeBindings includes. For example, 0x10
                // & 0x12 is nonzero, so the WeChat text is rebound even though the customer bit is
                // clear.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 4, 6 and 3 pick the activity, customer info, exchange result and goods. Any other
        // id leaves state untouched and returns false.
        if (1 == variableId) {
            setActivity((com.dallara.mobile.view.CodeActivity) variable);
        }
        else if (4 == variableId) {
            setCustomerInfo((com.dallara.mobile.data.CustomerInfo) variable);
        }
        else if (6 == variableId) {
            setExchangeResult((com.dallara.mobile.data.GoodsExchangeResult) variable);
        }
        else if (3 == variableId) {
            setGoods((com.dallara.mobile.data.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomerInfo(@Nullable com.dallara.mobile.data.CustomerInfo customerInfo) {
        this.mCustomerInfo = customerInfo;
        synchronized(this) {
            // Bit 0x2 is the customer info. It is tested through mask 0x12 in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setExchangeResult(@Nullable com.dallara.mobile.data.GoodsExchangeResult exchangeResult) {
        this.mExchangeResult = exchangeResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setGoods(@Nullable com.dallara.mobile.data.Goods goods) {
        this.mGoods = goods;
        synchronized(this) {
            // Bit 0x8 covers both the goods name and image, which are always rebound together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.dallara.mobile.view.CodeActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // No executeBindings mask contains 0x1, so a new activity changes no view. It is only
            // read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets setters that run during this pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null, so a null data object clears its view rather than leaving old
        // text.
        java.lang.String customerInfoWx = null;
        com.dallara.mobile.data.CustomerInfo customerInfo = mCustomerInfo;
        java.lang.String androidDatabindingCollectionEmptyStringString = null;
        com.dallara.mobile.data.GoodsExchangeResult exchangeResult = mExchangeResult;
        java.lang.String goodsName = null;
        java.lang.String goodsImg = null;
        com.dallara.mobile.data.Goods goods = mGoods;

        // The read and the view write for each object are kept under the same mask. For example,
        // setCustomerInfo alone gives flags 0x2: 0x2 & 0x12 is nonzero, but 0x2 & 0x14 and 0x2 &
        // 0x18 are 0, so only wxText changes.
        if ((dirtyFlags & 0x12L) != 0) {

            if (customerInfo != null) {
                // read customerInfo.wx
                customerInfoWx = customerInfo.getWx();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            if (exchangeResult != null) {
                // read exchangeResult.attach
                androidDatabindingCollectionEmptyStringString = exchangeResult.getAttach();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if (goods != null) {
                // read goods.goodsName
                goodsName = goods.getGoodsName();
                // read goods.img
                goodsImg = goods.getImg();
            }
        }
        // Listeners are attached only on invalidateAll. The top image view acts as the back
        // button.
        if ((dirtyFlags & 0x10L) != 0) {

            this.image.setOnClickListener(backClickListener);
            this.exchangeButton.setOnClickListener(exchangeClickListener);
            this.contactButton.setOnClickListener(contactClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // goodsImg may be null when goods is null or has no image. It is passed to
            // ImageBindings.loadImage unchanged.
            ImageBindings.loadImage(this.productImage, goodsImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, goodsName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachText, androidDatabindingCollectionEmptyStringString);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wxText, customerInfoWx);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                com.dallara.mobile.view.CodeActivity activity = this.mActivity;
                com.dallara.mobile.data.CustomerInfo customerInfo = this.mCustomerInfo;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // customerInfo != null
                boolean customerInfoJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                customerInfoJavaLangObjectNull = (customerInfo) != (null);
                // Both checks must pass. If the customer info is not bound yet, the contact click
                // does nothing instead of throwing.
                if ((activityJavaLangObjectNull) && (customerInfoJavaLangObjectNull)) {


                    // The WeChat id is read again from the current customer info, so it matches
                    // the latest setCustomerInfo even if no rebind has run yet.
                    activity.copyWechatId(customerInfo.getWx());
                }
                break;
            }
            case 1: {
                // Only finish is needed, so the CodeActivity is read as a plain Activity.
                android.app.Activity activity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.finish();
                }
                break;
            }
            case 2: {
                com.dallara.mobile.view.CodeActivity activity = this.mActivity;
                com.dallara.mobile.data.GoodsExchangeResult exchangeResult = this.mExchangeResult;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // exchangeResult != null
                boolean exchangeResultJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                exchangeResultJavaLangObjectNull = (exchangeResult) != (null);
                if ((activityJavaLangObjectNull) && (exchangeResultJavaLangObjectNull)) {


                    // Copies the attach value of the current exchange result, the same text shown
                    // in attachText.
                    activity.copyExchangeCode(exchangeResult.getAttach());
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): customerInfo
        flag 2 (0x4L): exchangeResult
        flag 3 (0x8L): goods
        flag 4 (0x10L): null
    flag mapping end*/
}
