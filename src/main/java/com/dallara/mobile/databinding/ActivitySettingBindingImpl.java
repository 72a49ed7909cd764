/*
 * Binds the settings screen layout to a SettingActivity and a UserInfo: it shows the nickname,
 * shows the bound mobile number or a fixed placeholder literal, hides an image once a number
 * exists, and routes four clicks back to the activity. Setters record a bit in mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits under the lock and
 * updates only the views whose inputs changed. Each click listener is a BindingClickListener that
 * calls _internalCallbackOnClick with a fixed id, and that method reads the activity at click
 * time, so replacing the activity needs no view update.
 */
package com.dallara.mobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallara.mobile.R;
import com.dallara.mobile.data.UserInfo;
import com.dallara.mobile.view.SettingActivity;

import unnamed.BindingClickListener;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements BindingClickListener.ClickCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expressions, so it is found by id and placed at
        // slot 8 of the bindings array, after the eight tagged views in slots 0 to 7.
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final ImageView mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback6;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: mapBindings walks the inflated tree and fills slots 0 to 7 from the layout's
        // binding tags and slot 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, and onFieldChange
        // always returns false, so only explicit setter calls or invalidateAll refresh the views.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new BindingClickListener(this, 4);
        mCallback7 = new BindingClickListener(this, 2);
        mCallback8 = new BindingClickListener(this, 3);
        mCallback6 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the full-refresh bit, and the checks against 0x4
                // and 0x6 in executeBindings then run every view update, even when no variable has
                // been set.
                mDirtyFlags = 0x4L;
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
        // Ids 1 and 2 select the activity and user variables; any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (1 == variableId) {
            setSettingActivity((SettingActivity) variable);
        }
        else if (2 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingActivity(@Nullable SettingActivity settingActivity) {
        this.mSettingActivity = settingActivity;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; it still makes hasPendingBindings report
            // true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads the nickname and mobile
            // number from the new UserInfo.
            mDirtyFlags |= 0x2L;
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero equals View.VISIBLE, so the image stays shown unless a mobile number is present.
        int bindMobileImageVisibility = 0;
        String userInfoBindMobile = null;
        String userInfoNickName = null;
        UserInfo userInfo = mUserInfo;
        boolean bindMobileEmpty = false;

        // Example: a bindMobile of null or "" makes bindMobileEmpty true, so the text view at slot
        // 5 shows the placeholder literal and the image stays visible; bindMobile "123" shows
        // "123" and makes the image INVISIBLE. A null userInfo behaves like an empty number and
        // passes a null nickname to the text view at slot 3.
        if ((dirtyFlags & 0x6L) != 0) {
                if (userInfo != null) {
                    // read userInfo.nickName
                    userInfoNickName = userInfo.getNickName();
                    // read userInfo.bindMobile
                    userInfoBindMobile = userInfo.getBindMobile();
                }

                // read TextUtils.isEmpty(userInfo.bindMobile)
                bindMobileEmpty = TextUtils.isEmpty(userInfoBindMobile);
            if((dirtyFlags & 0x6L) != 0) {
                if(bindMobileEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(!bindMobileEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the image is hidden once a mobile number is bound
            if(!bindMobileEmpty) {
                    bindMobileImageVisibility = View.INVISIBLE;
            }
        }

        String bindMobileText = null;
        if ((dirtyFlags & 0x6L) != 0) {
                bindMobileText = ((bindMobileEmpty) ? ("未绑定") : (userInfoBindMobile));
        }
        // Listeners are attached only on a full refresh because they never change; passes started
        // by setUserInfo skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, userInfoNickName);
            TextViewBindingAdapter.setText(this.mboundView5, bindMobileText);
            this.mboundView6.setVisibility(bindMobileImageVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // settingActivity != null
        boolean settingActivityJavaLangObjectNull = false;
        // settingActivity
        SettingActivity settingActivity = mSettingActivity;

        // Each case checks the activity for null first, so a click before setSettingActivity, or
        // after it is set to null, does nothing; ids without a case are ignored.
        switch(sourceId) {
            case 1: {
                settingActivityJavaLangObjectNull = (settingActivity) != (null);
                if (settingActivityJavaLangObjectNull) {
                    settingActivity.finish();
                }
                break;
            }
            case 4: {
                settingActivityJavaLangObjectNull = (settingActivity) != (null);
                if (settingActivityJavaLangObjectNull) {
                    settingActivity.openAbout();
                }
                break;
            }
            case 2: {
                settingActivityJavaLangObjectNull = (settingActivity) != (null);
                if (settingActivityJavaLangObjectNull) {
                    settingActivity.showEditNickname();
                }
                break;
            }
            case 3: {
                settingActivityJavaLangObjectNull = (settingActivity) != (null);
                if (settingActivityJavaLangObjectNull) {
                    settingActivity.showBindPhone();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
