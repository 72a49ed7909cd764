/*
 * Fills the customer-info dialog: two text views show the customer's wx and qq values. Two copy
 * buttons pass those values to the fragment's copyId, and a close button dismisses the fragment.
 * The setters for the fragment and for the info set separate dirty bits and request a rebind.
 * executeBindings clears the bits under the lock and refreshes only the parts whose bits are set,
 * and button presses return through _internalCallbackOnClick carrying the id each listener was
 * built with.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallara.mobile.data.CustomerInfo;
import com.dallara.mobile.view.CustomerDialogFragment;

import unnamed.BindingClickListener;

public class DialogCustomerInfoBindingImpl extends DialogCustomerInfoBinding implements BindingClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView wxText;
    @NonNull
    public final Button wxCopyButton;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final Button qqCopyButton;
    @NonNull
    public final Button closeButton;
    /**
     * Bit 1 marks a new fragment, bit 2 new customer info and bit 4 a full rebind. The value
     * starts with every bit set until invalidateAll in the constructor sets it to 4.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public DialogCustomerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root layout, and slots 1 to 5 are the wx text, wx copy button,
        // qq text, qq copy button and close button, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogCustomerInfoBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wxText = (TextView) bindings[1];
        this.wxText.setTag(null);
        this.wxCopyButton = (Button) bindings[2];
        this.wxCopyButton.setTag(null);
        this.qqText = (TextView) bindings[3];
        this.qqText.setTag(null);
        this.qqCopyButton = (Button) bindings[4];
        this.qqCopyButton.setTag(null);
        this.closeButton = (Button) bindings[5];
        this.closeButton.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 are the wx copy, qq copy and close cases in _internalCallbackOnClick.
        // executeBindings attaches each listener to the matching button.
        this.mCallback3 = new BindingClickListener(this, 3);
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the fragment and id 2 the customer info; any other id returns false.
        if (1 == variableId) {
            setDialogFragment((CustomerDialogFragment) variable);
        } else if (2 == variableId) {
            setCustomerInfo((CustomerInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogFragment(@Nullable CustomerDialogFragment dialogFragment) {
        // Only bit 1 is set, and executeBindings never tests bit 1, so a new fragment updates no
        // view. It affects only the click handlers, which read this field when a button is
        // pressed.
        this.dialogFragment = dialogFragment;
        synchronized (this) {
            mDirtyFlags |= (1L);
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCustomerInfo(@Nullable CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
        synchronized (this) {
            mDirtyFlags |= (2L);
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
        CustomerInfo customerInfo = this.customerInfo;
        String customerInfoWx = null;
        String customerInfoQq = null;

        // Mask 6 covers new info (bit 2) or a full rebind (bit 4). For example, after
        // setCustomerInfo(null) the flags are 2, and 2 & 6 is nonzero, so both text views are
        // given null.
        if ((dirtyFlags & 6L) != 0) {
            if (customerInfo != null) {
                customerInfoWx = customerInfo.getWx();
                customerInfoQq = customerInfo.getQq();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.wxText, customerInfoWx);
            TextViewBindingAdapter.setText(this.qqText, customerInfoQq);
        }
        // Listeners are attached only on a full rebind: the close button gets callback 3, qq copy
        // gets 2 and wx copy gets 1.
        if ((dirtyFlags & 4L) != 0) {
            this.closeButton.setOnClickListener(mCallback3);
            this.qqCopyButton.setOnClickListener(mCallback2);
            this.wxCopyButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
        switch (callbackId) {
            case 1: {
                CustomerDialogFragment dialogFragment = this.dialogFragment;
                CustomerInfo customerInfo = this.customerInfo;
                boolean dialogFragmentNotNull = dialogFragment != null;
                boolean customerInfoNotNull = customerInfo != null;

                // Copying runs only when both the fragment and the info are set. The value is read
                // from the info at click time, so it follows the latest setCustomerInfo even
                // before a rebind refreshes the text.
                if (dialogFragmentNotNull ? customerInfoNotNull : false) {
                    dialogFragment.copyId(customerInfo.getWx());
                }
                break;
            }
            case 2: {
                CustomerDialogFragment dialogFragment = this.dialogFragment;
                CustomerInfo customerInfo = this.customerInfo;
                boolean dialogFragmentNotNull = dialogFragment != null;
                boolean customerInfoNotNull = customerInfo != null;

                if (dialogFragmentNotNull ? customerInfoNotNull : false) {
                    dialogFragment.copyId(customerInfo.getQq());
                }
                break;
            }
            case 3: {
                CustomerDialogFragment dialogFragment = this.dialogFragment;
                boolean dialogFragmentNotNull = dialogFragment != null;

                // Closing needs only the fragment; dismiss is skipped when none is set.
                if (dialogFragmentNotNull) {
                    dialogFragment.dismiss();
                }
                break;
            }
        }
    }
}
