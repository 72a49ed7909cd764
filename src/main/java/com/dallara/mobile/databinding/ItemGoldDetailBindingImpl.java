/*
 * Turns one GoldDetail into three lines of text: a formatted time, a signed gold amount and a
 * reason. setGoldDetail marks bit 0x1 and invalidateAll marks 0x2; either one triggers a rebind.
 * executeBindings reads and clears the flags under the lock, then recomputes all three strings
 * whenever either bit is set. Null fields are unboxed through safeUnbox, so a missing time or
 * inout value reads as zero.
 */
package com.dallara.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGoldDetailBindingImpl extends ItemGoldDetailBinding  {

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
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView goldText;
    @NonNull
    public final android.widget.TextView reasonText;

    public ItemGoldDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views, in array order: the root layout, then the time, gold and reason text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemGoldDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.goldText = (android.widget.TextView) bindings[2];
        this.goldText.setTag(null);
        this.reasonText = (android.widget.TextView) bindings[3];
        this.reasonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh; the constructor calls this so the first pass
                // fills every view.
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
        // Only variable id 2 is accepted here, and the setter reports the same property id 2 to
        // listeners.
        if (2 == variableId) {
            setGoldDetail((com.dallara.mobile.data.GoldDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoldDetail(@Nullable com.dallara.mobile.data.GoldDetail GoldDetail) {
        this.mGoldDetail = GoldDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Taking a copy and zeroing the field in one locked step lets setters called during the
        // view updates queue another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long goldDetailGold = null;
        java.lang.Long goldDetailTime = null;
        java.lang.Integer goldDetailInout = null;
        boolean goldDetailInoutPositive = false;
        com.dallara.mobile.data.GoldDetail goldDetail = mGoldDetail;
        java.lang.String goldDetailReason = null;
        java.lang.String goldDetailTimeText = null;
        java.lang.String goldDetailGoldText = null;

        // Mask 0x3 covers both the goldDetail bit and the full-refresh bit, so either one rebuilds
        // all three strings.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no GoldDetail, every field stays null; the time is then formatted from 0,
                // and the inout test sees 0 and picks the minus sign.
                if (goldDetail != null) {
                    // read goldDetail.gold
                    goldDetailGold = goldDetail.getGold();
                    // read goldDetail.time
                    goldDetailTime = goldDetail.getTime();
                    // read goldDetail.reason
                    goldDetailReason = goldDetail.getReason();
                    // read goldDetail.inout
                    goldDetailInout = goldDetail.getInout();
                }

                // read unnamed.TimeFormatter.format(androidx.databinding.ViewDataBinding.safeUnbox(goldDetailTime))
                goldDetailTimeText = unnamed.TimeFormatter.format(androidx.databinding.ViewDataBinding.safeUnbox(goldDetailTime));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(goldDetailInout)) > (0)
                goldDetailInoutPositive = (androidx.databinding.ViewDataBinding.safeUnbox(goldDetailInout)) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(goldDetailInoutPositive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read ((goldDetailInoutPositive) ? ("+") : ("-")) + goldDetail.gold
                goldDetailGoldText = ((goldDetailInoutPositive) ? ("+") : ("-")) + (goldDetailGold);
        }
        // Sets the three strings computed above. For example, gold 50 with inout 1 shows "+50",
        // while an inout of 0, a negative value or null shows "-50". A null gold shows the word
        // null after the sign.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, goldDetailTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goldText, goldDetailGoldText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, goldDetailReason);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
