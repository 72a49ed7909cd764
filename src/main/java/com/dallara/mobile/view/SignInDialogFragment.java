/*
 * Sign-in dialog that lays the prize list out in two grids and signs the user in. With ads
 * disabled it signs in at once; otherwise it does so only after a reward video succeeds. A video
 * error shows a message dialog instead. A successful sign-in dismisses, refreshes user data and
 * posts the reward when positive. Lists are filled at once, or on the next EventUserData if user
 * data has not loaded yet.
 */
package com.dallara.mobile.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.DialogSignInBinding;
import com.dallara.mobile.event.EventReward;
import com.dallara.mobile.event.EventUserData;
import com.dallara.mobile.service.AdService;
import com.heyy.commonlib.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.LogUtils;
import unnamed.ResultCallback;
import unnamed.RxBus;
import unnamed.UserManager;

public class SignInDialogFragment extends BaseDialogFragment {
  public DialogSignInBinding binding;

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_sign_in, null, false);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomerDialog);
    builder.setView(binding.getRoot());
    binding.setDialog(this);
    if (UserManager.getInstance().getUserData() != null) {
      initLists();
    } else {
      addSubscription(RxBus.getInstance().toObservable(EventUserData.class).subscribe((EventUserData userData) -> {
        initLists();
      }));
    }
    return builder.create();
  }

  private void initLists() {
    List rewardList = UserManager.getInstance().getUserData().getSignInfo().getPrizeList();
    binding.recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 4));
    CommonRecyclerViewAdapter recyclerViewAdapter1 = new CommonRecyclerViewAdapter<>();
    // The first four prizes fill a four-column row, so the list needs at least four entries or
    // subList throws.
    recyclerViewAdapter1.setData(R.layout.item_sign_in, 2, new ArrayList(rewardList.subList(0, 4)));
    binding.recyclerView1.setAdapter(recyclerViewAdapter1);

    binding.recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
    CommonRecyclerViewAdapter recyclerViewAdapter2 = new CommonRecyclerViewAdapter<>();
    // The rest are copied before reversing, so the user-data list keeps its order. With seven
    // prizes, entries 4, 5 and 6 show as 6, 5, 4 in the three-column grid.
    List subList = new ArrayList<>(rewardList.subList(4, rewardList.size()));
    Collections.reverse(subList);
    recyclerViewAdapter2.setData(R.layout.item_sign_in, 2, subList);
    binding.recyclerView2.setAdapter(recyclerViewAdapter2);
    binding.setSignInfo(UserManager.getInstance().getUserData().getSignInfo());
  }

  public void close() {
    dismiss();
  }

  public void onSignInClick() {
    // Before user data is loaded, or for an already signed-in user, returns without a request.
    if (UserManager.getInstance().getUserData() == null
        || UserManager.getInstance().getUserData().getSignInfo().getSigned()) {
      return;
    }
    // With ads off there is no video step and the sign-in request goes out directly.
    if (!AdService.getInstance().isEnabled()) {
      requestSignIn();
    } else {
      AdService.getInstance().loadRewardVideoWithReward((BaseActivity) getActivity(), false, "ad-video", "金币翻倍", new ResultCallback<Long>() {
        @Override
        public void onSuccess(Long reward) {
          // Only a finished reward video leads to the sign-in request.
          requestSignIn();
        }

        @Override
        public void onError(Throwable err) {
          CommonAdDialogFragment dialogFragment = new CommonAdDialogFragment();
          dialogFragment.setMessage("抱歉哟，服务器开小差了，稍候再试");
          dialogFragment.show(getActivity().getSupportFragmentManager(), "sign-in-fragment");
        }
      });
    }
  }

  private void requestSignIn() {
    UserManager.getInstance().signIn(new ResultCallback<Long>() {
      @Override
      public void onSuccess(Long value) {
        LogUtils.d("签到成功:" + value);
        // Closes first, then reloads user data so the new signed state is fetched for later
        // screens.
        dismiss();
        UserManager.getInstance().refreshUserData(null);
        // A zero reward signs in silently, and only positive amounts post EventReward.
        if (value > 0) {
          RxBus.getInstance().post(new EventReward(value));
        }
      }

      @Override
      public void onError(Throwable err) {
        showToast("签到失败：" + err.getMessage());
      }
    });
  }
}
