package com.dallara.mobile.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallara.mobile.R;
import com.dallara.mobile.data.InvitedFriend;
import com.dallara.mobile.event.EventReward;

import unnamed.ResultCallback;
import unnamed.RxBus;
import unnamed.UserManager;

/**
 * The invited friends (item_invite_friend); an activated friend's reward is claimed from its row.
 */
public class InvitedFriendListFragment extends ListFragment<InvitedFriend> {

  public InvitedFriendListFragment() {
    // Set in the constructor so the row layout is in place before ListFragment builds its adapter
    // in onActivityCreated.
    itemLayoutId = R.layout.item_invite_friend;
  }

  @Override
  public String getPageName() {
    return "invited-friend";
  }

  @Override
  public void loadData(String category, int page, int pageSize, LoadCallback<InvitedFriend> callback) {
    UserManager.getInstance().getInvitedFriends(page, pageSize, pageCallback(page, pageSize, callback));
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Variable id 1 exposes this fragment to the friend rows.
    adapter.setVariable(1, this);
  }

  /**
   * Claims the reward of an activated friend's row. On success the paid gold goes out as an
   * EventReward, which MainActivity shows as a prize dialog. On failure the row is left as it was.
   */
  public void rewardFriend(InvitedFriend friend) {
    UserManager.getInstance().rewardFriend(friend.getRid(), new ResultCallback<Long>() {
      @Override
      public void onSuccess(Long gold) {
        // The row now shows the reward as claimed.
        friend.setPstatus(1);
        adapter.notifyItemChanged(adapter.indexOf(friend));
        RxBus.getInstance().post(new EventReward(gold));
      }

      @Override
      public void onError(Throwable throwable) {
        showToast("领奖失败：" + throwable.getMessage());
      }
    });
  }
}
