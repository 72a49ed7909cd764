/*
 * Populates a goods list item from a Goods object and routes four kinds of tap to the list
 * fragment. setGoods marks bit 0x1, setListFragment marks 0x2 and invalidateAll marks 0x4.
 * executeBindings swaps the flags out under the lock and rebuilds the texts and visibility
 * whenever 0x1 or 0x4 is present. It attaches the four click listeners only on 0x4. canExchange
 * picks which of the two buttons is shown, and rt decides whether a bracketed suffix is appended
 * to the price text.
 */
package com.dallara.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGoodsBindingImpl extends ItemGoodsBinding implements unnamed.BindingClickListener.ClickCallback {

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
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView image;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView exchangeNumText;
    @NonNull
    public final android.widget.Button exchangeButton;
    @NonNull
    public final android.widget.Button redeemButton;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ItemGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven bound views, mapped in order: root layout, image, name, price, exchange count,
        // exchange button, redeem button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.image.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.exchangeNumText = (android.widget.TextView) bindings[4];
        this.exchangeNumText.setTag(null);
        this.exchangeButton = (android.widget.Button) bindings[5];
        this.exchangeButton.setTag(null);
        this.redeemButton = (android.widget.Button) bindings[6];
        this.redeemButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        mCallback4 = new unnamed.BindingClickListener(this, 4);
        mCallback3 = new unnamed.BindingClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit and the only one that attaches the click
                // listeners.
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
        // Id 2 selects the goods and id 1 the fragment; an unknown id leaves both untouched and
        // returns false.
        if (2 == variableId) {
            setGoods((com.dallara.mobile.data.Goods) variable);
        }
        else if (1 == variableId) {
            setListFragment((com.dallara.mobile.view.GoodsListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable com.dallara.mobile.data.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListFragment(@Nullable com.dallara.mobile.view.GoodsListFragment ListFragment) {
        this.mListFragment = ListFragment;
        synchronized(this) {
            // Bit 0x2 is in none of the masks tested by executeBindings, so a fragment change
            // triggers a pass that updates no views.
            mDirtyFlags |= 0x2L;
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
        // Swapping the flags out under the lock lets a setter that runs during the updates below
        // schedule a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int canExchangeViewVISIBLEViewGONE = 0;
        java.lang.Integer goodsRt = null;
        java.lang.String goodsExchangeNumText = null;
        java.lang.Long goodsPrice = null;
        java.lang.String goodsPriceText = null;
        java.lang.Boolean goodsCanExchange = null;
        boolean goodsCanExchangeUnboxed = false;
        boolean goodsRtPositive = false;
        com.dallara.mobile.data.Goods goods = mGoods;
        java.lang.Long goodsExchangeNum = null;
        java.lang.String goodsRtText = null;
        java.lang.String goodsImg = null;
        int canExchangeViewGONEViewVISIBLE = 0;
        java.lang.String goodsName = null;

        // Mask 0x5 means the goods changed or a full refresh was requested; in either case every
        // derived value below is recomputed from the current goods.
        if ((dirtyFlags & 0x5L) != 0) {

                // When goods is null every field stays null: canExchange unboxes to false and rt
                // to 0. The price and count texts then contain the word null through string
                // concatenation, e.g. "null金币".
                if (goods != null) {
                    // read goods.exchangeNum
                    goodsExchangeNum = goods.getExchangeNum();
                    // read goods.rt
                    goodsRt = goods.getRt();
                    // read goods.canExchange
                    goodsCanExchange = goods.getCanExchange();
                    // read goods.img
                    goodsImg = goods.getImg();
                    // read goods.price
                    goodsPrice = goods.getPrice();
                    // read goods.goodsName
                    goodsName = goods.getGoodsName();
                }

                // read goods.price + "金币"
                goodsPriceText = (goodsPrice) + ("金币");
                // read androidx.databinding.ViewDataBinding.safeUnbox(goodsCanExchange)
                goodsCanExchangeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(goodsCanExchange);
            if((dirtyFlags & 0x5L) != 0) {
                if(goodsCanExchangeUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(goodsCanExchangeUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (androidx.databinding.ViewDataBinding.safeUnbox(goodsRt)) > (0)
                goodsRtPositive = (androidx.databinding.ViewDataBinding.safeUnbox(goodsRt)) > (0);

                // read ("已兑" + goods.exchangeNum) + "+件"
                goodsExchangeNumText = ("已兑" + (goodsExchangeNum)) + ("+件");
                // read androidx.databinding.ViewDataBinding.safeUnbox(goodsCanExchange) ? View.VISIBLE : View.GONE
                canExchangeViewVISIBLEViewGONE = ((goodsCanExchangeUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(goodsCanExchange) ? View.GONE : View.VISIBLE
                canExchangeViewGONEViewVISIBLE = ((goodsCanExchangeUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Bit 0x100 records a positive rt, so the suffix string is built only in that case.
            if((dirtyFlags & 0x5L) != 0) {
                if(goodsRtPositive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Example: rt 5 gives "(返5)", which with a price of 100 yields "100金币(返5)" below.
        if (((dirtyFlags & 0x100L) != 0)) {
                // read "(返" + goods.rt + ")"
                goodsRtText = ("(返" + (goodsRt)) + (")");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For an rt of zero, a negative value or null, the suffix is empty, so a price of 100
            // shows as "100金币".
            if (!goodsRtPositive) {
                goodsRtText = "";
            }

            goodsPriceText = goodsPriceText + goodsRtText;
        }
        // The listeners are attached only on a full refresh. They stay correct across goods
        // changes because the callback reads mGoods when tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            this.image.setOnClickListener(mCallback2);
            this.exchangeButton.setOnClickListener(mCallback3);
            this.redeemButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            unnamed.ImageBindings.loadImage(this.image, goodsImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, goodsPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeNumText, goodsExchangeNumText);
            // Exactly one button is visible. When canExchange is true the redeem button shows and
            // the exchange button is gone; when it is false or null, the reverse.
            this.exchangeButton.setVisibility(canExchangeViewGONEViewVISIBLE);
            this.redeemButton.setVisibility(canExchangeViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // listFragment != null
        boolean listFragmentJavaLangObjectNull = false;
        // listFragment
        com.dallara.mobile.view.GoodsListFragment listFragment = mListFragment;
        // goods
        com.dallara.mobile.data.Goods goods = mGoods;

        // Each case skips the call when no fragment is set; goods may be null and is passed on as
        // is.
        switch(sourceId) {
            // Root layout tap.
            case 1: {
                listFragmentJavaLangObjectNull = (listFragment) != (null);
                if (listFragmentJavaLangObjectNull) {

                    listFragment.exchangeOrPromptAd(goods);
                }
                break;
            }
            // Image tap.
            case 2: {
                listFragmentJavaLangObjectNull = (listFragment) != (null);
                if (listFragmentJavaLangObjectNull) {

                    listFragment.showImage(goods);
                }
                break;
            }
            // The redeem button (case 4) and the exchange button (case 3) both call exchangeGoods;
            // which of the two the user sees depends on canExchange.
            case 4: {
                listFragmentJavaLangObjectNull = (listFragment) != (null);
                if (listFragmentJavaLangObjectNull) {

                    listFragment.exchangeGoods(goods);
                }
                break;
            }
            case 3: {
                listFragmentJavaLangObjectNull = (listFragment) != (null);
                if (listFragmentJavaLangObjectNull) {

                    listFragment.exchangeGoods(goods);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
