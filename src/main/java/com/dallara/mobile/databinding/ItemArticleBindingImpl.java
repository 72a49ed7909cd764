/*
 * Concrete article-row binding with four view slots: root, image, name and view count. Dirty bits
 * are 0x1 for the handler, 0x2 for the article and 0x4 for everything. A setter stores its value,
 * ORs its bit, notifies and requests a rebind. executeBindings takes the bits and clears them
 * under the lock, then writes image, name and count when the article or all bit is set. It
 * attaches the click listener only on the all bit. A click reaches _internalCallbackOnClick, which
 * reads the fields current at that moment.
 */
package com.dallara.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one article row: image, name and view count; the row click goes to the handler.
 */
public class ItemArticleBindingImpl extends ItemArticleBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null: no slot is filled through a view-id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView viewNumText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.viewNumText = (android.widget.TextView) bindings[3];
        this.viewNumText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit; 0x1 is the handler and 0x2 the article.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings to run rather than running it inline.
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
        // Id 1 is the handler and id 2 the article. A value of the wrong type fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setHandler((com.dallara.mobile.view.ArticleListFragment) variable);
        }
        else if (2 == variableId) {
            setData((com.dallara.mobile.data.Article) variable);
        }
        else {
            // Unknown ids return false, so the caller knows the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dallara.mobile.view.ArticleListFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The bit is ORed in, so several sets before a pass collapse into one rebind.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the handler's variable id, so observers of this binding hear about
        // the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.dallara.mobile.data.Article Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed in beside any pending handler bit, so both changes are handled in one pass.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallara.mobile.data.Article data = mData;
        java.lang.String dataImg = null;
        java.lang.String dataAname = null;
        // "阅读" + data.viewNum
        java.lang.String viewNumString = null;

        // 0x6 is the article bit (0x2) or the all bit (0x4). A handler-only change (0x1) skips
        // every view write, because the handler is read only when the row is clicked.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                    // read data.aname
                    dataAname = data.getAname();
                }
                // safeUnbox turns a missing count into 0. A count of 42 gives "阅读 42", and a null
                // article gives "阅读 0".
                viewNumString = "阅读 " + androidx.databinding.ViewDataBinding.safeUnbox(data != null ? data.getViewNum() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full invalidation. The callback reads the fields at click time, so
            // later setter calls need no re-attach.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null article, the image URL and name passed on are both null.
            unnamed.ImageBindings.loadImage(this.image, dataImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataAname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewNumText, viewNumString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the fields when the click happens, so the latest handler and article are used.
        com.dallara.mobile.data.Article data = mData;
        com.dallara.mobile.view.ArticleListFragment handler = mHandler;

        // With no handler the click is ignored. The article may still be null and is passed on
        // unchanged.
        if ((handler) != (null)) {
            handler.onArticleClick(data);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
