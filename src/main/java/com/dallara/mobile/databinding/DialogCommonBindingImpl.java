/*
 * Binds the common dialog layout to a CommonAdDialogFragment. It sends clicks on the two buttons
 * to the fragment's clickCancel and clickConfirm, and it shows or hides the negative button from
 * the fragment's dismissible flag and cancel listener. Setting the fragment, or invalidating, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock and updates only the views those bits cover. Clicks arrive in
 * _internalCallbackOnClick, which looks up the fragment at the moment of the click.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.R;
import com.dallara.mobile.view.CommonAdDialogFragment;

import unnamed.BindingClickListener;

public class DialogCommonBindingImpl extends DialogCommonBinding implements BindingClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 3 to 8 feed the
     * base-class constructor. Slots 0 to 2, the root and the two buttons, have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(R.id.iv_reward, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Pending-work bitmask: bit 1 means a new fragment and bit 2 means a full rebind. It starts
     * with every bit set, but invalidateAll in the constructor replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public DialogCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 9 slots, indexes 0 to 8, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DialogCommonBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 3 is the
        // content layout, slot 5 the reward image, and slots 4, 7 and 6 the back, content and
        // title text views.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (ConstraintLayout) bindings[3], (ImageView) bindings[5], (RecyclerView) bindings[8], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6]);
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the cases that _internalCallbackOnClick switches on, so both sides
        // must change together.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        // Leaves only bit 2 set, so the first executeBindings attaches the click listeners and
        // computes the negative button's visibility.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the dialog fragment; any other id is not handled and returns false.
        if (2 == variableId) {
            setDialogFragment((CommonAdDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogFragment(@Nullable CommonAdDialogFragment dialogFragment) {
        // The field is written outside the lock and only the dirty bit is set inside it.
        // executeBindings reads the field later, so if several sets come before one rebind, the
        // last fragment is the one bound.
        this.mDialogFragment = dialogFragment;
        synchronized (this) {
            mDirtyFlags |= (1L);
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the bits while holding the lock means a setter that runs during this pass
            // leaves fresh bits set for a later pass instead of losing them.
            this.mDirtyFlags = 0;
        }
        CommonAdDialogFragment dialogFragment = this.mDialogFragment;
        int viewGoneDialogDismissible = 0;
        boolean dialogDismissible = false;
        boolean viewViewCancelListenerNotNull = false;

        if ((dirtyFlags & 3L) != 0) {
            // A null fragment yields a null value, which safeUnbox turns into false, so a missing
            // fragment counts as not dismissible.
            dialogDismissible = ViewDataBinding.safeUnbox(dialogFragment != null ? dialogFragment.dismissible : null);
            if ((dirtyFlags & 3L) != 0) {
                if (dialogDismissible) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }
        // Bit 4 is set just above only when the dialog is not dismissible, so the cancel listener
        // is read only when it can change the result. For example, not dismissible with a listener
        // gives VISIBLE, not dismissible without one gives GONE, and dismissible gives VISIBLE
        // without reading the listener.
        if ((dirtyFlags & 4L) != 0) {
            viewViewCancelListenerNotNull = (dialogFragment != null ? dialogFragment.cancelListener : null) != null;
        }
        if ((dirtyFlags & 3L) != 0) {
            // The negative button is shown when the dialog is dismissible or has a cancel listener
            viewViewCancelListenerNotNull = dialogDismissible ? true : viewViewCancelListenerNotNull;
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= viewViewCancelListenerNotNull ? 32L : 16L;
            }
            viewGoneDialogDismissible = viewViewCancelListenerNotNull ? View.VISIBLE : View.GONE;
        }

        // Listeners are attached only on a full rebind. They never need replacing because each
        // click looks up the fragment when it happens.
        if ((dirtyFlags & 2L) != 0) {
            this.btnNegative.setOnClickListener(mCallback1);
            this.btnPositive.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 3L) != 0) {
            this.btnNegative.setVisibility(viewGoneDialogDismissible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // Callback 1 belongs to the negative button and callback 2 to the positive button; when no
        // fragment is set, a click does nothing.
        switch (callbackId) {
            case 1: {
                CommonAdDialogFragment dialogFragment = this.mDialogFragment;
                boolean dialogFragmentNotNull = dialogFragment != null;

                if (dialogFragmentNotNull) {
                    dialogFragment.clickCancel();
                }
                break;
            }
            case 2: {
                CommonAdDialogFragment dialogFragment = this.mDialogFragment;
                boolean dialogFragmentNotNull = dialogFragment != null;

                if (dialogFragmentNotNull) {
                    dialogFragment.clickConfirm();
                }
                break;
            }
        }
    }
}
