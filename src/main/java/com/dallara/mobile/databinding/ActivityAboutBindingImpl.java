/*
 * Implements ActivityAboutBinding. It wires a back button and two rows to click listeners and
 * sends each click to the bound AboutActivity. Listeners are created once in the constructor and
 * attached in executeBindings when the 0x2 flag is set, which only happens through invalidateAll.
 * setActivity stores the activity and flags 0x1. No view reads that flag, so the new activity only
 * matters when _internalCallbackOnClick reads the field at click time. mDirtyFlags is guarded by
 * synchronized(this) because setters and executeBindings may run on different threads.
 */
package com.dallara.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;

import unnamed.BindingClickListener;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and placed in array slots 4 to 8.
        // Slots 0 to 3 hold the root and the three clickable views, which are found by tag
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.gl_h_1, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.LinearLayout serviceAgreementRow;
    @NonNull
    public final android.widget.LinearLayout privacyPolicyRow;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    @Nullable
    public final android.view.View.OnClickListener serviceAgreementClickListener;
    @Nullable
    public final android.view.View.OnClickListener privacyPolicyClickListener;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers slots 0 through 8. A larger slot index in sViewsWithIds would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is guideline 5, icon 6, toolbar 4, name 7, version 8. It must match the
        // parameter order of the ActivityAboutBinding constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the view's tag is free for
        // other use.
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.serviceAgreementRow = (android.widget.LinearLayout) bindings[2];
        this.serviceAgreementRow.setTag(null);
        this.privacyPolicyRow = (android.widget.LinearLayout) bindings[3];
        this.privacyPolicyRow.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new BindingClickListener(this, 1);
        serviceAgreementClickListener = new BindingClickListener(this, 2);
        privacyPolicyClickListener = new BindingClickListener(this, 3);
        // Sets the listener flag so the first executeBindings attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any pending activity flag is dropped, which is
                // harmless because executeBindings never tests 0x1.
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
        // Variable id 1 is the only id this layout accepts. Any other id returns false so the
        // caller can tell it was not applied.
        if (1 == variableId) {
            setActivity((com.dallara.mobile.view.AboutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.dallara.mobile.view.AboutActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the property with id 1, the same id setVariable maps to the
        // activity.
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2. For example, after setActivity alone the flags are 0x1, 0x1
        // & 0x2 is 0, and no listener is set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.serviceAgreementRow.setOnClickListener(serviceAgreementClickListener);
            this.privacyPolicyRow.setOnClickListener(privacyPolicyClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // The activity is read when the click happens, not when the listeners are bound.
                // While it is null, a click on the row is silently ignored.
                com.dallara.mobile.view.AboutActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.openPrivacyPolicy();
                }
                break;
            }
            case 2: {
                com.dallara.mobile.view.AboutActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.openServiceAgreement();
                }
                break;
            }
            case 1: {
                // The back button only needs Activity.finish, so the AboutActivity field is read
                // through its Activity supertype.
                android.app.Activity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
