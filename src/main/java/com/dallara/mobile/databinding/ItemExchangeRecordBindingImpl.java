/*
 * Fills an exchange-record item from a GoodsExchangeResult and forwards taps on the root layout to
 * the list fragment. The setters record which variable changed as a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the affected views. The image and name depend on the exchange result alone, and the click
 * listener is attached once, on a full invalidation. The click handler reads mListFragment and
 * mExchangeResult when the tap happens, so a fragment change needs no view update.
 */
package com.dallara.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemExchangeRecordBindingImpl extends ItemExchangeRecordBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView image;
    @NonNull
    public final android.widget.TextView nameText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemExchangeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds three bound views, so mapBindings returns an array of three: root
        // layout, image and name text, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemExchangeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tag each view was found by during mapping is cleared once the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.image = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.image.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind. It is the only bit that attaches the click
                // listener, and it also satisfies the 0x6 mask for the image and name.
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
        // Variable id 1 maps to the list fragment and 2 to the exchange result; any other id
        // returns false so the caller can tell the variable does not belong to this layout.
        if (1 == variableId) {
            setListFragment((com.dallara.mobile.view.ExchangeRecordListFragment) variable);
        }
        else if (2 == variableId) {
            setExchangeResult((com.dallara.mobile.data.GoodsExchangeResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListFragment(@Nullable com.dallara.mobile.view.ExchangeRecordListFragment ListFragment) {
        this.mListFragment = ListFragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment. No mask tested in executeBindings contains it, because
            // the fragment is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setExchangeResult(@Nullable com.dallara.mobile.data.GoodsExchangeResult ExchangeResult) {
        this.mExchangeResult = ExchangeResult;
        synchronized(this) {
            // Bit 0x2 marks the result; it falls in the 0x6 mask that refreshes the image and
            // name.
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
        // Copying and zeroing the flags in one locked step means a setter called during the view
        // updates below sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exchangeResultImg = null;
        com.dallara.mobile.data.GoodsExchangeResult exchangeResult = mExchangeResult;
        java.lang.String exchangeResultGoodsName = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With no result bound, both strings stay null and the image and name are set from
                // null.
                if (exchangeResult != null) {
                    // read exchangeResult.img
                    exchangeResultImg = exchangeResult.getImg();
                    // read exchangeResult.goodsName
                    exchangeResultGoodsName = exchangeResult.getGoodsName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            unnamed.ImageBindings.loadImage(this.image, exchangeResultImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, exchangeResultGoodsName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // listFragment != null
        boolean listFragmentJavaLangObjectNull = false;
        // exchangeResult
        com.dallara.mobile.data.GoodsExchangeResult exchangeResult = mExchangeResult;
        // listFragment
        com.dallara.mobile.view.ExchangeRecordListFragment listFragment = mListFragment;

        listFragmentJavaLangObjectNull = (listFragment) != (null);
        if (listFragmentJavaLangObjectNull) {

            // Receives the result as it is at tap time, which may be null; nothing is called while
            // no fragment is set.
            listFragment.handleAction(exchangeResult);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
