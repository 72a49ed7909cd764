/*
 * Binds the sign-in dialog. The constructor maps twenty view slots into fields, then the label of
 * the text view is set from SignInfo and the text view and first image are wired to the
 * SignInDialogFragment. Dirty bit 1 marks SignInfo, bit 2 the dialog and bit 4 a full
 * invalidation. executeBindings snapshots and clears these bits, recomputes the label when bit 1
 * or 4 is set and attaches listeners only on bit 4. A null SignInfo, or a null signed flag, gives
 * the unsigned label.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.R;
import com.dallara.mobile.data.SignInfo;
import com.dallara.mobile.view.SignInDialogFragment;

import unnamed.BindingClickListener;

public class DialogSignInBindingImpl extends DialogSignInBinding implements BindingClickListener.ClickCallback {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 3 to 19 are found by view id; slots 0 to 2 are the root, the text view and the
		// image, located through binding tags.
		sViewsWithIds.put(R.id.gl_h_02173, 3);
		sViewsWithIds.put(R.id.cl_content, 4);
		sViewsWithIds.put(R.id.iv_content, 5);
		sViewsWithIds.put(R.id.gl_h_02664, 6);
		sViewsWithIds.put(R.id.gl_h_08664, 7);
		sViewsWithIds.put(R.id.gl_h_03764, 8);
		sViewsWithIds.put(R.id.gl_h_006, 9);
		sViewsWithIds.put(R.id.gl_h_094, 10);
		sViewsWithIds.put(R.id.gl_h_008, 11);
		sViewsWithIds.put(R.id.gl_h_092, 12);
		sViewsWithIds.put(R.id.recycler_view1, 13);
		sViewsWithIds.put(R.id.gl_h_050, 14);
		sViewsWithIds.put(R.id.gl_h_029, 15);
		sViewsWithIds.put(R.id.recycler_view2, 16);
		sViewsWithIds.put(R.id.gl_h_035, 17);
		sViewsWithIds.put(R.id.gl_h_085, 18);
		sViewsWithIds.put(R.id.gl_h_08264, 19);
	}
	@Nullable
	public final android.view.View.OnClickListener mCallback9;
	@Nullable
	public final android.view.View.OnClickListener mCallback8;
	@NonNull
	public final ConstraintLayout mboundView0;
	public long mDirtyFlags = -1L;

	public DialogSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Twenty slots in total: the three tagged views plus the seventeen views with ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}

	public DialogSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[4],
				(Guideline) bindings[9], (Guideline) bindings[11], (Guideline) bindings[3],
				(Guideline) bindings[6], (Guideline) bindings[15], (Guideline) bindings[17],
				(Guideline) bindings[8], (Guideline) bindings[14], (Guideline) bindings[19],
				(Guideline) bindings[18], (Guideline) bindings[7], (Guideline) bindings[12],
				(Guideline) bindings[10], (ImageView) bindings[2], (ImageView) bindings[5],
				(RecyclerView) bindings[13], (RecyclerView) bindings[16], (TextView) bindings[1]);
		// Clears the binding tags on the three tagged views once they have been mapped.
		this.imageView1.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.textView.setTag(null);
		setRootTag(root);
		// Id 2 goes on the image and id 1 on the text view in executeBindings;
		// _internalCallbackOnClick branches on these same ids.
		this.mCallback9 = new BindingClickListener(this, 2);
		this.mCallback8 = new BindingClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 on its own makes both the label and the listeners bind again.
			mDirtyFlags = 4L;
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
		// Id 2 is SignInfo and id 1 is the dialog, matching the ids passed to
		// notifyPropertyChanged; unknown ids return false.
		if (2 == variableId) {
			setSignInfo((com.dallara.mobile.data.SignInfo) variable);
		} else if (1 == variableId) {
			setDialog((com.dallara.mobile.view.SignInDialogFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setSignInfo(@Nullable com.dallara.mobile.data.SignInfo SignInfo) {
		this.mSignInfo = SignInfo;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void setDialog(@Nullable com.dallara.mobile.view.SignInDialogFragment Dialog) {
		this.mDialog = Dialog;
		synchronized (this) {
			// No mask in executeBindings tests bit 2, so changing the dialog only keeps
			// hasPendingBindings true until the next pass.
			mDirtyFlags |= 2L;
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
		String mboundView1String = null;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SignInfo signInfo = mSignInfo;

		// Mask 0x5 is bit 1 (SignInfo) or bit 4 (full invalidation). Example: after only
		// setSignInfo the flags are 1; 1 & 5 = 1, so the label is recomputed, while 1 & 4 = 0
		// leaves the listeners untouched.
		if ((dirtyFlags & 0x5L) != 0) {

				// read signInfo.getSigned(), null when there is no signInfo
				java.lang.Boolean signInfoGetSigned = null;
				if (signInfo != null) {
					signInfoGetSigned = signInfo.getSigned();
				}
				// safeUnbox turns a null Boolean into false, so both a missing SignInfo and a null
				// getSigned count as not signed.
				boolean signInfoGetSignednull = ViewDataBinding.safeUnbox(signInfoGetSigned);
			if((dirtyFlags & 0x5L) != 0) {
				if(signInfoGetSignednull) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}


				// true picks the first literal and false picks the second.
				mboundView1String = ((signInfoGetSignednull) ? ("今日已签") : ("签到领取"));
		}
		// Only a full invalidation attaches the listeners again; they read mDialog at click time,
		// so a new dialog needs no rebind.
		if ((dirtyFlags & 0x4L) != 0) {

			this.imageView1.setOnClickListener(mCallback9);
			this.textView.setOnClickListener(mCallback8);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			// Guarded by the same 0x5 mask that computed mboundView1String, so the text is set
			// only when the ternary above has produced a value.
			TextViewBindingAdapter.setText(this.textView, mboundView1String);
		}
	}

	// Dispatches clicks from the text view (1) and the image view (2)
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		if (sourceId == 1) {
			// The local copy makes the null check and the call see the same reference; the text
			// view closes the dialog and the image starts sign-in.
			SignInDialogFragment dialog = mDialog;
			final boolean dialogNotNull = dialog != null;
			if (dialogNotNull) {
				dialog.close();
			}
		} else if (sourceId == 2) {
			SignInDialogFragment dialog = mDialog;
			final boolean dialogNotNull = dialog != null;
			if (dialogNotNull) {
				dialog.onSignInClick();
			}
		}
	}
}
