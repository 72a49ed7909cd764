/*
 * Binds the protocol dialog. The constructor maps the inflated views into fields and wires the two
 * buttons to click listeners that forward to the bound ProtocolDialogFragment. A long of dirty
 * flags records what changed: bit 1 is the dialog and bit 2 is a full invalidation. Setters set
 * bits and request a rebind, and executeBindings consumes them under the lock. Listeners are
 * attached only on a full invalidation, because they read mDialog at click time instead of
 * capturing it.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.view.ProtocolDialogFragment;

import unnamed.BindingClickListener;

public class DialogProtocolBindingImpl extends DialogProtocolBinding implements BindingClickListener.ClickCallback {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the WebView is found by id, at slot 3; slots 0 to 2 are located through their
		// binding tags, which gives four slots in total.
		sViewsWithIds.put(R.id.webView, 3);
	}
	@NonNull
	public final FrameLayout mboundView0;
	@NonNull
	public final Button mboundView1;
	@NonNull
	public final Button mboundView2;
	@Nullable
	public final android.view.View.OnClickListener mCallback3;
	@Nullable
	public final android.view.View.OnClickListener mCallback4;
	public long mDirtyFlags = -1L;

	public DialogProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 4 sizes the bindings array: the root, two buttons and the WebView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public DialogProtocolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (WebView) bindings[3]);
		this.mboundView0 = (FrameLayout) bindings[0];
		// Clears the binding tags once the views have been mapped, so the views keep no binding
		// markers.
		this.mboundView0.setTag(null);
		this.mboundView1 = (Button) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (Button) bindings[2];
		this.mboundView2.setTag(null);
		setRootTag(root);
		this.mCallback3 = new BindingClickListener(this, 1);
		this.mCallback4 = new BindingClickListener(this, 2);
		// Sets bit 2, so the first executeBindings attaches the listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags instead of ORing into them; bit 2 on its own makes every binding
			// run again.
			mDirtyFlags = 2L;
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 1 is the dialog variable. Any other id returns false and changes nothing, and a value
		// of the wrong type throws ClassCastException.
		if (1 == variableId) {
			setDialog((com.dallara.mobile.view.ProtocolDialogFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setDialog(@Nullable com.dallara.mobile.view.ProtocolDialogFragment Dialog) {
		this.mDialog = Dialog;
		synchronized (this) {
			// Bit 1 only keeps hasPendingBindings true; executeBindings has no work for it,
			// because clicks read mDialog directly.
			mDirtyFlags |= 1L;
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
		synchronized (this) {
			// Snapshots and clears the flags under the lock, so a setter that runs meanwhile marks
			// a fresh bit for the next pass and its change is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x2L) != 0) {
			this.mboundView1.setOnClickListener(mCallback3);
			this.mboundView2.setOnClickListener(mCallback4);
		}
	}

	// Dispatches clicks from the two buttons by their source id
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// Id 1 is mCallback3 on mboundView1 and calls onRejectClick; id 2 is mCallback4 on
		// mboundView2 and calls onAgreeClick.
		if (sourceId == 1) {
			// The local copy lets the null check and the call use the same reference even if
			// setDialog runs in between; while the dialog is null the click is a no-op.
			ProtocolDialogFragment dialog = mDialog;
			final boolean dialogNotNull = dialog != null;
			if (dialogNotNull) {
				dialog.onRejectClick();
			}
		} else if (sourceId == 2) {
			ProtocolDialogFragment dialog = mDialog;
			final boolean dialogNotNull = dialog != null;
			if (dialogNotNull) {
				dialog.onAgreeClick();
			}
		}
	}
}
