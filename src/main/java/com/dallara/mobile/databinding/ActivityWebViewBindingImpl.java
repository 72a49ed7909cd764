/*
 * Binds the web view screen to a WebViewActivity: the only binding expression is a click handler
 * on the image at slot 1, which calls finishWithResult on the activity when one is set. The title,
 * WebView and progress bar are only located by id and passed to the base class as plain
 * references. Dirty bit 0x2 marks a full refresh and is the only bit executeBindings checks, while
 * 0x1 records a new activity.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.view.WebViewActivity;
import com.zhy.view.RoundProgressBarWidthNumber;

import unnamed.BindingClickListener;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding implements BindingClickListener.ClickCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.webView, 3);
        // These three views have ids but no expressions, so they fill slots 2 to 4 after the root
        // at 0 and the tagged image at 1, which is why the array needs five slots.
        sViewsWithIds.put(R.id.wheel_progress, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback10;

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: besides invalidateAll, only setActivity marks this binding
        // dirty.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (WebView) bindings[3]
            , (RoundProgressBarWidthNumber) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setActivity((WebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable WebViewActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // No view depends on the activity, since the click handler reads mActivity when the
            // click happens, so this bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full refresh; the listener object never changes, so later passes
            // leave it in place.
            this.mboundView1.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // activity
        WebViewActivity activity = mActivity;

        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // A click before setActivity, or after the activity is set to null, does nothing.
        if (activityJavaLangObjectNull) {
            activity.finishWithResult();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
