/*
 * Binds one list-item layout for a Tool. The constructor captures the root layout, image and name
 * views. executeBindings copies the tool's image resource and name into the views and attaches one
 * click listener to the root. setTool and setToolHandler store their variable, set a dirty bit and
 * request a rebind; executeBindings then takes and clears those bits under the object lock and
 * updates only the views they affect. A click on the root reads the current handler and tool and
 * calls onToolClick.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallara.mobile.data.Tool;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.BindingClickListener;
import unnamed.ToolHandler;

public class ItemToolBindingImpl extends ItemToolBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 marks a handler change, 2 a tool change and 4 a full rebind; it starts with all bits
     * set until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RoundedImageView imageView;

    public ItemToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views, matching the bindings[0..2] indices read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemToolBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (RoundedImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);

        setRootTag(root);
        // Built with this binding as its ClickCallback and id 1, before invalidateAll, so the
        // first executeBindings can attach it.
        this.mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 alone already refreshes every view and the
            // listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter racing with this run keeps its
            // bit for the next run.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int tool_imgResId = 0;
        String tool_name = null;
        Tool tool = this.mTool;

        // Mask 6 selects a tool change (2) or a full rebind (4). Example: setTool leaves flags 2,
        // and 2 & 6 = 2, so image and name refresh. setToolHandler leaves 1, and 1 & 6 = 0, so no
        // view changes, because the click reads the handler only when it happens.
        long dirtyGroupFlags1 = dirtyFlags & 6L;

        if (dirtyGroupFlags1 != 0) {
            // With a null tool, the defaults 0 and null are still written to the views below.
            if (tool != null) {
                // read tool.imgResId
                tool_imgResId = tool.getImgResId();
                // read tool.name
                tool_name = tool.getName();
            }
        }
        // Only a full rebind attaches the listener; the callback reads the fields at click time.
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if (dirtyGroupFlags1 != 0) {
            this.imageView.setImageResource(tool_imgResId);
            TextViewBindingAdapter.setText(this.nameText, tool_name);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 1 and 2 return false; a value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setToolHandler((ToolHandler) variable);
        } else if (2 == variableId) {
            setTool((Tool) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setToolHandler(@Nullable ToolHandler Handler) {
        this.mToolHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTool(@Nullable Tool tool) {
        this.mTool = tool;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // -----------------
    // flag mapping
    //   flag 0 (0x1L): handler
    //   flag 1 (0x2L): tool
    //   flag 2 (0x4L): null
    // -----------------

    // handler.onToolClick(tool)
    @Nullable
    public final View.OnClickListener mCallback1;

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // handler
        ToolHandler handler = this.mToolHandler;
        // tool
        Tool tool = this.mTool;
        // Reading both fields into locals keeps the null check and the call on the same handler;
        // tool may be null and is passed as is.
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onToolClick(tool);
        }
    }
}
