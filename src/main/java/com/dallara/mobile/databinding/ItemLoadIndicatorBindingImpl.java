/*
 * Binds a load-indicator row. The indicator's text goes to a TextView, and an ImageView is VISIBLE
 * only while the indicator's status equals LoadStatus.loading, GONE otherwise. setLoadIndicator
 * stores the value, sets bit 0x1 under the lock and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears the bits and refreshes both views when either bit
 * is present.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLoadIndicatorBindingImpl extends ItemLoadIndicatorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemLoadIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the image and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemLoadIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Invalidating last, once all views are in place, makes the first pass write both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because executeBindings tests only the mask
                // 0x3, which includes 0x2.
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
        // Only id 2 is accepted; any other id returns false and leaves the binding unchanged. A
        // value that is not a LoadIndicator fails the cast.
        if (2 == variableId) {
            setLoadIndicator((com.dallara.mobile.widget.LoadIndicator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadIndicator(@Nullable com.dallara.mobile.widget.LoadIndicator LoadIndicator) {
        this.mLoadIndicator = LoadIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding's Bindable properties are told that property 2 changed before
        // the rebind is requested.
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
            // Clearing under the lock means a setter call made during binding leaves a new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loadIndicator.getStatus()
        com.dallara.mobile.widget.LoadIndicator.LoadStatus loadIndicatorStatus = null;
        // loadIndicator.getText()
        java.lang.String loadIndicatorText = null;
        // loadIndicator
        com.dallara.mobile.widget.LoadIndicator loadIndicator = mLoadIndicator;
        // loadIndicator.getStatus().equals(com.dallara.mobile.widget.LoadIndicator.LoadStatus.loading)
        boolean loadIndicatorStatusEqualsLoading = false;
        // loadIndicator.getStatus().equals(com.dallara.mobile.widget.LoadIndicator.LoadStatus.loading) ? View.VISIBLE : View.GONE
        int loadIndicatorStatusEqualsLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (loadIndicator != null) {
                    // read loadIndicator.getText()
                    loadIndicatorText = loadIndicator.getText();
                    // read loadIndicator.getStatus()
                    loadIndicatorStatus = loadIndicator.getStatus();
                }

                // The equals call is guarded, so a null indicator and a null status both leave the
                // result false and hide the image; with a null indicator the text is also set to
                // null.
                if (loadIndicatorStatus != null) {
                    // read loadIndicator.getStatus().equals(com.dallara.mobile.widget.LoadIndicator.LoadStatus.loading)
                    loadIndicatorStatusEqualsLoading = (loadIndicatorStatus).equals(com.dallara.mobile.widget.LoadIndicator.LoadStatus.loading);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(loadIndicatorStatusEqualsLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read loadIndicator.getStatus().equals(com.dallara.mobile.widget.LoadIndicator.LoadStatus.loading) ? View.VISIBLE : View.GONE
                loadIndicatorStatusEqualsLoadingViewVISIBLEViewGONE = ((loadIndicatorStatusEqualsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: status loading with text T shows the image and sets T. Any other status sets
        // GONE, which also removes the image from the row's layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(loadIndicatorStatusEqualsLoadingViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loadIndicatorText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
