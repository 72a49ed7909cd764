/*
 * Connects the prize dialog layout to a PrizeDialogFragment. It builds the amount line from a
 * fixed prefix, the fragment's gold value and a fixed suffix, and it sends clicks on two prize
 * text views to the fragment's onActionClick and closeDialog. The fragment setter and
 * invalidateAll set dirty bits and request a rebind. executeBindings clears those bits under the
 * lock and updates the amount text and the listeners as the bits allow.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.R;
import com.dallara.mobile.view.PrizeDialogFragment;
import com.zhy.view.RoundProgressBarWidthNumber;

import unnamed.BindingClickListener;

public class DialogPrizeBindingImpl extends DialogPrizeBinding implements BindingClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 4 to 9. Slots 0 to 3, the root and the three prize texts, have no entry
     * here, and mapBindings is asked for ten slots in total, 0 to 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_reward, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_back2, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.wheel_progress, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new fragment and bit 2 a full rebind. The value starts with every bit set, and
     * invalidateAll in the constructor then sets it to 2.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public DialogPrizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogPrizeBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Base-constructor order differs from slot order: back text 4, back2 text 7, reward image
        // 5, recycler 8, prize text one 3, prize text two 2, amount text 1, title 6, progress 9.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[7], (ImageView) bindings[5], (RecyclerView) bindings[8], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6], (RoundProgressBarWidthNumber) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prizeTextOne.setTag(null);
        this.prizeTextTwo.setTag(null);
        this.prizeAmountText.setTag(null);
        setRootTag(root);
        // In _internalCallbackOnClick, id 1 runs closeDialog and id 2 runs onActionClick.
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
        // Variable id 2 is the fragment; any other id returns false.
        if (2 == variableId) {
            setPrizeDialogFragment((PrizeDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrizeDialogFragment(@Nullable PrizeDialogFragment prizeDialogFragment) {
        this.prizeDialogFragment = prizeDialogFragment;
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
        PrizeDialogFragment dialogFragment = this.prizeDialogFragment;
        String prizeAmountTextAndroidStringPrizeAmountTextPrefixPrizeGold = null;

        // The amount text is rebuilt when either bit is set. For example, with a gold value of 50
        // the result is the prefix, then 50, then the suffix.
        if ((dirtyFlags & 3L) != 0) {
            StringBuilder prizeAmountTextAndroidStringPrizeAmountTextPrefixPrizeGold2 = new StringBuilder();
            prizeAmountTextAndroidStringPrizeAmountTextPrefixPrizeGold2.append("\u606d\u559c\u83b7\u5f97");
            prizeAmountTextAndroidStringPrizeAmountTextPrefixPrizeGold2.append(dialogFragment != null ? dialogFragment.gold : null);
            prizeAmountTextAndroidStringPrizeAmountTextPrefixPrizeGold = prizeAmountTextAndroidStringPrizeAmountTextPrefixPrizeGold2 + "\u91d1\u5e01";
        }
        // Listeners are attached only on a full rebind: prize text one gets callback 2
        // (onActionClick) and prize text two gets callback 1 (closeDialog).
        if ((dirtyFlags & 2L) != 0) {
            this.prizeTextOne.setOnClickListener(mCallback2);
            this.prizeTextTwo.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.prizeAmountText, prizeAmountTextAndroidStringPrizeAmountTextPrefixPrizeGold);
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
        // The fragment is looked up at click time; when none is set, the click is ignored.
        switch (callbackId) {
            case 1: {
                PrizeDialogFragment dialogFragment = this.prizeDialogFragment;
                boolean dialogFragmentNotNull = dialogFragment != null;

                if (dialogFragmentNotNull) {
                    dialogFragment.closeDialog();
                }
                break;
            }
            case 2: {
                PrizeDialogFragment dialogFragment = this.prizeDialogFragment;
                boolean dialogFragmentNotNull = dialogFragment != null;

                if (dialogFragmentNotNull) {
                    dialogFragment.onActionClick();
                }
                break;
            }
        }
    }
}
