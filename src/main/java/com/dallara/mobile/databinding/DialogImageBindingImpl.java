/*
 * Shows an image taken from the image dialog fragment: executeBindings reads the fragment's
 * imageUrl and passes it to ImageBindings.setImageUrl for the single image view. Setting the
 * fragment, or invalidating, sets dirty bits and requests a rebind. The rebind clears those bits
 * under the lock before it reads the fragment.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.view.ImageDialogFragment;

import unnamed.ImageBindings;

public class DialogImageBindingImpl extends DialogImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    /**
     * Bit 1 means a new fragment and bit 2 a full rebind; invalidateAll in the constructor leaves
     * only 2.
     */
    public long mDirtyFlags = -1L;

    public DialogImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root frame layout and slot 1 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DialogImageBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the fragment; other ids return false with no effect.
        if (2 == variableId) {
            setImageDialogFragment((ImageDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageDialogFragment(@Nullable ImageDialogFragment imageDialogFragment) {
        this.imageDialogFragment = imageDialogFragment;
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
            this.mDirtyFlags = 0;
        }
        ImageDialogFragment imageDialogFragment = this.imageDialogFragment;
        String viewImageDialogFragmentImageUrl = null;

        // Mask 3 matches either bit. With a null fragment the url stays null; for example,
        // setImageDialogFragment(null) sets bit 1, and the image view is handed a null url.
        if ((dirtyFlags & 3L) != 0) {
            if (imageDialogFragment != null) {
                viewImageDialogFragmentImageUrl = imageDialogFragment.imageUrl;
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The url is read once per rebind and no field is observed. A later change to imageUrl
            // on the same fragment shows only after the fragment is set again or invalidateAll is
            // called.
            ImageBindings.setImageUrl(this.imageView, viewImageDialogFragmentImageUrl);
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
}
