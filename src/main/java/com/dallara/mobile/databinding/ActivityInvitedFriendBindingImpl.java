/*
 * Wires the invited friend screen's back button to its activity. Construction maps the root, the
 * back button and the fragment container, builds one click listener and schedules a first pass.
 * That pass, and any later full rebind, sets the listener on the button. The class is the
 * listener's ClickCallback, and _internalCallbackOnClick finishes the activity held in mActivity
 * at the moment of the click.
 */
package com.dallara.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;

import unnamed.BindingClickListener;

public class ActivityInvitedFriendBindingImpl extends ActivityInvitedFriendBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2 of the three-slot bindings array comes from this id; indexes 0 and 1, the root
        // and the back button, come from binding tags.
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView backButton;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener backClickListener;

    public ActivityInvitedFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityInvitedFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new BindingClickListener(this, 1);
        // Must follow the listener's creation, because the scheduled pass hands backClickListener
        // to the button. It also replaces the initializer's all-ones dirty word with just the
        // full-rebind bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the activity variable. Any other id returns false, so the caller knows the value
        // was not taken.
        if (1 == variableId) {
            setActivity((com.dallara.mobile.view.InvitedFriendActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.dallara.mobile.view.InvitedFriendActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Raising 0x1 makes hasPendingBindings true, yet executeBindings changes no view for
            // it, because the click handler reads mActivity itself.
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
            // Copying and clearing under the lock means a setActivity that races with this pass
            // sets its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        android.app.Activity activity = this.mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        // An activity that is still unset, or was set to null, leaves the click with no effect.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
