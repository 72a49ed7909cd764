/*
 * Binds one sign-in prize cell. The prize's gold amount is shown with a leading plus sign. The
 * status text shows a fixed literal when getSigned() is true, or otherwise a day label built
 * around getDay(). setSignPrize sets bit 0x1 and invalidateAll sets 0x2; executeBindings then adds
 * 0x8 for signed or 0x4 for unsigned to its local copy of the flags and builds the day label only
 * in the 0x4 case.
 */
package com.dallara.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.mobile.R;

public class ItemSignInBindingImpl extends ItemSignInBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // R.id.iv_coins is mapped to slot 3, so mapBindings places the coin icon there even though
        // no expression writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_coins, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the gold text, 2 the status text and 3 the coin
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Only views that receive bound values have their tags cleared; coinIcon is left as found.
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough, because every later test of the stored flags uses the mask
                // 0x3, which covers 0x2.
                mDirtyFlags = 0x2L;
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
        // Only variable id 2 is handled; other ids return false, and a value of the wrong type
        // fails the cast.
        if (2 == variableId) {
            setSignPrize((com.dallara.mobile.data.SignInPrize) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignPrize(@Nullable com.dallara.mobile.data.SignInPrize SignPrize) {
        this.mSignPrize = SignPrize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // signPrize.getSigned()
        java.lang.Boolean signPrizeGetSigned = null;
        // "第" + String.valueOf(signPrize.getDay()) + "天"
        java.lang.String stringValueOfSignPrizeDayJavaLangString = null;
        // signPrize.getSigned() ? "已签到" : "第" + String.valueOf(signPrize.getDay()) + "天"
        java.lang.String signPrizeGetSignedBooleanIntStringValueOfSignPrizeDayJavaLangString = null;
        // signPrize
        com.dallara.mobile.data.SignInPrize signPrize = mSignPrize;
        // signPrize.getSigned()
        java.lang.Boolean signPrizeGetSignedGet = null;
        // "+" + String.valueOf(signPrize.getGold())
        java.lang.String stringValueOfSignPrizeGold = null;
        // signPrize.gold
        java.lang.Long signPrizeGold = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null prize leaves signed as null, which safeUnbox reads as false, so the
                // unsigned branch is taken.
                if (signPrize != null) {
                    // read signPrize.getSigned()
                    signPrizeGetSigned = signPrize.getSigned();
                    // read signPrize.gold
                    signPrizeGold = signPrize.getGold();
                }

                // read signPrize.getSigned()
                signPrizeGetSignedGet = signPrizeGetSigned;
                // read "+" + String.valueOf(signPrize.getGold())
                stringValueOfSignPrizeGold = "+" + signPrizeGold;
            // These local bits pick the status branch, 0x8 when signed and 0x4 when not; they are
            // never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(signPrizeGetSignedGet)) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: getSigned() false, getDay() 3 and gold 50 sets 0x4, builds the day label with 3
        // between its prefix and suffix, and shows "+50". With getSigned() true the day label is
        // never built and the fixed literal is used.
        if ((dirtyFlags & 0x4L) != 0) {

                // read "第" + String.valueOf(signPrize.getDay()) + "天"
                stringValueOfSignPrizeDayJavaLangString = "第" + String.valueOf(signPrize != null ? signPrize.getDay() : null) + "天";
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read signPrize.getSigned() ? "已签到" : "第" + String.valueOf(signPrize.getDay()) + "天"
                signPrizeGetSignedBooleanIntStringValueOfSignPrizeDayJavaLangString = ((androidx.databinding.ViewDataBinding.safeUnbox(signPrizeGetSignedGet)) ? ("已签到") : (stringValueOfSignPrizeDayJavaLangString));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfSignPrizeGold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, signPrizeGetSignedBooleanIntStringValueOfSignPrizeDayJavaLangString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
