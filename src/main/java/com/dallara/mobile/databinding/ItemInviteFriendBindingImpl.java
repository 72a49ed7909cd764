/*
 * Binds one invited-friend row. The friend's nickname and status are copied into two text views,
 * and the reward button is shown only when showRewardButton() is true. Clicks on that button are
 * routed to the list fragment's rewardFriend. Each setter stores its variable, sets a bit in
 * mDirtyFlags under the object's lock and requests a rebind; executeBindings later snapshots and
 * clears those bits and writes only to views whose inputs changed. Bit 0x1 marks the fragment, 0x2
 * the friend and 0x4 a full invalidate.
 */
package com.dallara.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing ClickCallback lets this object be handed to BindingClickListener as its callback;
 * mCallback1 is built that way with source id 1.
 */
public class ItemInviteFriendBindingImpl extends ItemInviteFriendBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.Button mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemInviteFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated tree: slot 0 is the root layout,
        // and slots 1 to 3 are the nickname text, the status text and the button that
        // executeBindings writes to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemInviteFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to react to and returns false.
        super(bindingComponent, root, 0
            );
        // Each view is cast from its slot and then has its tag cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        // Invalidation comes last, after the views and the listener exist, so the first pass both
        // attaches the click listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bits. Nothing is lost, because
                // every view update in executeBindings is gated on 0x4 or 0x6, and both masks
                // include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 left by the constructor before the
            // first pass.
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
            setListFragment((com.dallara.mobile.view.InvitedFriendListFragment) variable);
        }
        else if (2 == variableId) {
            setInvitedFriend((com.dallara.mobile.data.InvitedFriend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListFragment(@Nullable com.dallara.mobile.view.InvitedFriendListFragment ListFragment) {
        this.mListFragment = ListFragment;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new fragment redraws nothing. It
            // takes effect because the click callback reads mListFragment at the moment of the
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setInvitedFriend(@Nullable com.dallara.mobile.data.InvitedFriend InvitedFriend) {
        this.mInvitedFriend = InvitedFriend;
        synchronized(this) {
            // Bit 0x2 makes the next pass refresh both texts and the button's visibility.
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
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // invitedFriend
        com.dallara.mobile.data.InvitedFriend invitedFriend = mInvitedFriend;
        // invitedFriend.showRewardButton()
        java.lang.Boolean invitedFriendShowRewardButton = null;
        // invitedFriend.status
        java.lang.String invitedFriendStatus = null;
        // invitedFriend.nickname
        java.lang.String invitedFriendNickname = null;
        // invitedFriend.showRewardButton() ? View.VISIBLE : View.GONE
        int invitedFriendShowRewardButtonViewVISIBLEViewGONE = 0;
        // safeUnbox(invitedFriend.showRewardButton())
        boolean invitedFriendShowRewardButtonSafeUnbox = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null friend all three reads stay null. Both texts are then set to null,
                // and safeUnbox reads the null Boolean as false, so the button gets GONE.
                if (invitedFriend != null) {
                    // read invitedFriend.showRewardButton()
                    invitedFriendShowRewardButton = invitedFriend.showRewardButton();
                    // read invitedFriend.status
                    invitedFriendStatus = invitedFriend.getStatus();
                    // read invitedFriend.getNickname()
                    invitedFriendNickname = invitedFriend.getNickname();
                }

                // read safeUnbox(invitedFriend.showRewardButton())
                invitedFriendShowRewardButtonSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(invitedFriendShowRewardButton);
            if((dirtyFlags & 0x6L) != 0) {
                if(invitedFriendShowRewardButtonSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read invitedFriend.showRewardButton() ? View.VISIBLE : View.GONE
                invitedFriendShowRewardButtonViewVISIBLEViewGONE = ((invitedFriendShowRewardButtonSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The click listener is attached only on a full invalidate; it never depends on the bound
        // data, because the callback reads the fields itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
        // Example: a friend whose showRewardButton() returns true gets its two texts and VISIBLE
        // on the button. When it returns false, the button gets GONE and takes no space in the
        // row.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, invitedFriendNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, invitedFriendStatus);
            this.mboundView3.setVisibility(invitedFriendShowRewardButtonViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listFragment
        com.dallara.mobile.view.InvitedFriendListFragment listFragment = mListFragment;
        // invitedFriend
        com.dallara.mobile.data.InvitedFriend invitedFriend = mInvitedFriend;
        // listFragment != null
        boolean listFragmentJavaLangObjectNull = false;

        // sourceId and the clicked view are ignored. A null fragment makes the click do nothing;
        // otherwise the current friend is passed, even when it is null.
        listFragmentJavaLangObjectNull = (listFragment) != (null);
        if (listFragmentJavaLangObjectNull) {

            listFragment.rewardFriend(invitedFriend);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
