/*
 * Binding base for an invited-friend list item. It declares two bindable variables, the
 * InvitedFriend shown and the InvitedFriendListFragment attached to the item, with getters that
 * return the stored references. The static methods inflate R.layout.item_invite_friend, optionally
 * into a parent, or recover the binding for a view already inflated from it. Each non-deprecated
 * overload fills in DataBindingUtil.getDefaultComponent().
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.data.InvitedFriend;
import com.dallara.mobile.view.InvitedFriendListFragment;

public abstract class ItemInviteFriendBinding extends ViewDataBinding {
  @Bindable
  public InvitedFriend mInvitedFriend;

  @Bindable
  public InvitedFriendListFragment mListFragment;

  public ItemInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that a concrete binding can store the friend and mark its views for refresh.
   */
  public abstract void setInvitedFriend(@Nullable InvitedFriend invitedFriend);

  @Nullable
  public InvitedFriend getInvitedFriend() {
    return mInvitedFriend;
  }

  /**
   * Like setInvitedFriend, this is left to the concrete binding, which decides what a fragment
   * change refreshes.
   */
  public abstract void setListFragment(@Nullable InvitedFriendListFragment listFragment);

  @Nullable
  public InvitedFriendListFragment getListFragment() {
    return mListFragment;
  }

  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root is not yet added to root.
    return ViewDataBinding.<ItemInviteFriendBinding>inflateInternal(inflater, R.layout.item_invite_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created unattached.
    return ViewDataBinding.<ItemInviteFriendBinding>inflateInternal(inflater, R.layout.item_invite_friend, null, false, component);
  }

  public static ItemInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_invite_friend.
    return (ItemInviteFriendBinding)bind(component, view, R.layout.item_invite_friend);
  }
}
