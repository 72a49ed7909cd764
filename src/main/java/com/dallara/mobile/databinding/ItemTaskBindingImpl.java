/*
 * Binds one task row. The task's image resource goes to the avatar, its name and description to
 * two text views, and its gold to the reward text with a leading plus sign; clicks on the action
 * button reach the handler's onTaskClick. setHandler sets bit 0x1, setTask sets 0x2 and
 * invalidateAll sets 0x4. executeBindings snapshots and clears these bits, attaches the click
 * listener only on 0x4, and refreshes the task views on 0x2 or 0x4. The click callback reads
 * mHandler and mTask at click time rather than a stored copy.
 */
package com.dallara.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.mobile.R;

/**
 * Implementing ClickCallback lets this object be passed to BindingClickListener as its callback
 * when mCallback1 is built.
 */
public class ItemTaskBindingImpl extends ItemTaskBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.iv_coins goes to slot 6, which becomes the icon field; no expression writes to it.
        sViewsWithIds.put(R.id.iv_coins, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the avatar, 2 the name, 3 the reward, 4 the description, 5
        // the action button and 6 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the root and on the five views that receive values; icon is left as
        // found.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardText.setTag(null);
        this.descText.setTag(null);
        this.nameText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        // Called last, so the first pass with bit 0x4 both attaches the listener and fills the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending 0x1 and 0x2 bits; every check in executeBindings
                // includes 0x4, so no update is skipped.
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
        // Id 1 is the handler and id 2 the task; other ids return false. A value of the wrong type
        // fails its cast.
        if (1 == variableId) {
            setHandler((unnamed.TaskHandler) variable);
        }
        else if (2 == variableId) {
            setTask((com.dallara.mobile.data.Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable unnamed.TaskHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new handler redraws nothing; it is
            // reached only through the click callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTask(@Nullable com.dallara.mobile.data.Task Task) {
        this.mTask = Task;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // task
        com.dallara.mobile.data.Task task = mTask;
        // task.getDesc()
        java.lang.String taskGetDesc = null;
        // task.getImgResourceId()
        int taskGetImgResourceId = 0;
        // "+" + String.valueOf(task.getGold())
        java.lang.String stringValueOfTaskGold = null;
        // task.getName()
        java.lang.String taskGetName = null;
        // safeUnbox(task.getImgResourceId())
        int taskImgResourceId = 0;
        // task.desc
        java.lang.String taskDesc = null;
        // task.name
        java.lang.String taskName = null;
        // task.gold
        java.lang.String taskGold = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null task the image id stays 0, and the name, description and gold stay
                // null.
                if (task != null) {
                    // read task.getImgResourceId()
                    taskGetImgResourceId = task.getImgResourceId();
                    // read task.getDesc()
                    taskGetDesc = task.getDesc();
                    // read task.getName()
                    taskGetName = task.getName();
                    // read task.gold
                    taskGold = task.getGold();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(task.getImgResourceId())
                taskImgResourceId = androidx.databinding.ViewDataBinding.safeUnbox(taskGetImgResourceId);
                // read "+" + String.valueOf(task.getGold())
                stringValueOfTaskGold = "+" + (taskGold);
                // read task.desc
                taskDesc = taskGetDesc;
                // read task.name
                taskName = taskGetName;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        // Example: a task with gold "20", name N and description D shows "+20" in rewardText and N
        // and D in the other two texts, and the avatar gets its getImgResourceId() value.
        if ((dirtyFlags & 0x6L) != 0) {

            this.avatar.setImageResource(taskImgResourceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, stringValueOfTaskGold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, taskDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, taskName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // task
        com.dallara.mobile.data.Task task = mTask;
        // handler
        unnamed.TaskHandler handler = mHandler;

        // sourceId and the clicked view are ignored. With no handler the click does nothing;
        // otherwise the current task is passed, even when it is null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onTaskClick(task);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
