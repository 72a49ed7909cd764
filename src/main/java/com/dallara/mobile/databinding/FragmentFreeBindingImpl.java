/*
 * Maps the FrameLayout root of fragment_free and its tab layout into fields. invalidateAll sets
 * dirty bit 1 and executeBindings clears it. Nothing else is bound, because the layout has no
 * expressions.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentFreeBindingImpl extends FragmentFreeBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tabLayout, 1);
	}
	@NonNull
	public final FrameLayout mboundView0;
	public long mDirtyFlags = -1L;

	public FragmentFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots: the root at 0 and the tab layout at 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public FragmentFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TabLayout) bindings[1]);
		this.mboundView0 = (FrameLayout) bindings[0];
		// Clears the root's binding tag once it has been mapped.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites the initial -1 with the single bit this class uses.
			mDirtyFlags = 1L;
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
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Runs under the same lock that hasPendingBindings reads, so a reader sees either the
			// old flags or zero.
			mDirtyFlags = 0;
		}
	}
}
