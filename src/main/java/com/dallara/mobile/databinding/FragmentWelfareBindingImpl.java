/*
 * Concrete binding for fragment_welfare. It maps three views into slots: 0 is the root
 * LinearLayout, 1 the tab layout and 2 the view pager. With no variables, the dirty flag only
 * carries a single bit. invalidateAll sets that bit at construction and executeBindings clears it
 * without touching any view.
 */
package com.dallara.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dallara.mobile.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentWelfareBindingImpl extends FragmentWelfareBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is
		// kept for the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tabLayout, 1);
		sViewsWithIds.put(R.id.viewPager, 2);
	}
	@NonNull
	public final LinearLayout mboundView0;
	/**
	 * Starts with all bits set. invalidateAll in the constructor replaces this with 1.
	 */
	public long mDirtyFlags = -1L;

	public FragmentWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 3 is the size of the bindings array: the root plus the two views mapped by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public FragmentWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TabLayout) bindings[1],
				(ViewPager2) bindings[2]);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the mapped root's tag before setRootTag marks the root as owned by this binding.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the dirty bit and schedules the first, empty bindings pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
			// Clearing under the lock makes hasPendingBindings report false after the pass.
			mDirtyFlags = 0;
		}
	}
}
