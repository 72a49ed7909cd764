/*
 * Fills the mine page's name and gold labels from a UserInfo. setUser stores the user and raises
 * bit 0x1, invalidateAll raises the full-rebind bit 0x2, and each path requests a pass.
 * executeBindings takes and clears the bits under the lock, then rereads mUser and writes both
 * labels. The two recycler views are only located here and never bound.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallara.mobile.R;
import com.dallara.mobile.data.UserInfo;

/**
 * Dirty bits: 0x1 user, 0x2 full rebind.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taskList, 3);
        // Slots 3 and 4 of the five-slot array come from these ids; the root, name label and gold
        // label at 0, 1 and 2 come from binding tags.
        sViewsWithIds.put(R.id.toolList, 4);
    }

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Tags are cleared after lookup, and setRootTag then links the root back to this binding.
        this.goldText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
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
        // Id 5 is the user. Other ids return false and the value is dropped.
        if (5 == variableId) {
            setUser((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserInfo user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // The flags are cleared under the lock before mUser is read, so a setUser during this
            // pass raises its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo user = mUser;
        String userNickName = null;
        String userGold = null;

        // Mask 0x3 covers both the user bit and the full-rebind bit, so either one rebuilds both
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null user both strings stay null, so the labels are emptied rather than
                // left showing an earlier user.
                if (user != null) {
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.gold, 0 while unknown
                    userGold = String.valueOf(ViewDataBinding.safeUnbox(user.getGold()));
                }
        }
        // Same mask as above, so the labels are written exactly when the strings were recomputed;
        // TextViewBindingAdapter.setText skips a label whose text has not changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, userNickName);
            TextViewBindingAdapter.setText(this.goldText, userGold);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
