/*
 * Fills the mine page: the header binds the user info, a vertical list shows the gold tasks and a
 * four-column grid shows a fixed set of tools. Task rows are rebuilt from user data on each
 * EventUserData from the bus, and on each resume if the user manager already holds data. Both
 * adapters exist from construction, while their handlers and layout managers are attached once the
 * activity exists.
 */
package com.dallara.mobile.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallara.mobile.R;
import com.dallara.mobile.data.BaseConfig;
import com.dallara.mobile.data.SignInPrize;
import com.dallara.mobile.data.Task;
import com.dallara.mobile.data.Tool;
import com.dallara.mobile.data.UserData;
import com.dallara.mobile.databinding.FragmentMineBinding;
import com.dallara.mobile.event.EventUserData;
import com.heyy.commonlib.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.RxBus;
import unnamed.TaskHandler;
import unnamed.ToolHandler;
import unnamed.UserManager;

/**
 * The mine page: the user's name and gold, the tasks the server pays gold for (from BaseConfig)
 * and the tools (settings, gold detail, exchange records, invited friends, customer service).
 */
public class MineFragment extends BaseFragment {
  public FragmentMineBinding binding;
  /**
   * Filled by showUserData; it is empty until user data arrives.
   */
  public CommonRecyclerViewAdapter<Task> taskAdapter = new CommonRecyclerViewAdapter<>();
  public CommonRecyclerViewAdapter<Tool> toolAdapter = new CommonRecyclerViewAdapter<>();

  @Override
  public String getPageName() {
    return "mine";
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Variable 1 hands every task row a TaskHandler built on the host activity, which is cast to
    // BaseActivity.
    taskAdapter.setVariable(1, new TaskHandler((BaseActivity) getActivity()));
    binding.taskList.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.taskList.setAdapter(taskAdapter);
    toolAdapter.setVariable(1, new ToolHandler(getActivity()));
    // The tools do not depend on user data, so they are set once here and not in showUserData.
    toolAdapter.setData(R.layout.item_tool, 2, createTools());
    binding.toolList.setLayoutManager(new GridLayoutManager(getContext(), 4));
    binding.toolList.setAdapter(toolAdapter);
    // Each user-data event rebuilds the header and the task list; the subscription is kept through
    // addSubscription.
    addSubscription(RxBus.getInstance().toObservable(EventUserData.class)
        .subscribe((EventUserData event) -> showUserData(event.getUserData())));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Screens opened from here (settings) may have changed the user info.
    if (UserManager.getInstance().getUserData() != null) {
      // Skipped while no user data has loaded; the bus event fills the page later.
      showUserData(UserManager.getInstance().getUserData());
    }
  }

  private void showUserData(UserData userData) {
    binding.setUser(userData.getUserInfo());
    // Called on each event and on each resume, and every call hands the adapter a freshly built
    // task list.
    taskAdapter.setData(R.layout.item_task, 2, createTasks(userData));
  }

  private List<Task> createTasks(UserData userData) {
    BaseConfig config = userData.getBaseConfig();
    // Sign-in pays the prize of the next day not yet signed.
    String signInGold = "";
    // The first prize whose signed flag is not TRUE wins, and a null flag counts as unsigned. For
    // flags true, true, false with gold 30 on the third prize, the task shows "30". If every day
    // is signed or the list is empty, the gold stays an empty string.
    for (SignInPrize prize : userData.getSignInfo().getPrizeList()) {
      if (!Boolean.TRUE.equals(prize.getSigned())) {
        signInGold = String.valueOf(prize.getGold());
        break;
      }
    }
    // Five tasks in a fixed order. Each Intent carries only a TaskHandler action, and every gold
    // text except sign-in comes from BaseConfig.
    return new ArrayList<>(Arrays.asList(
        new Task(R.drawable.ic_task_sign_in, "每日签到", "连续签到，金币越来越多", signInGold,
            new Intent(TaskHandler.SIGN_IN)),
        new Task(R.drawable.ic_task_video, "看视频", "每天" + config.getLimit_vedio() + "次",
            config.getSend_vedio(), new Intent(TaskHandler.VIDEO)),
        new Task(R.drawable.ic_task_article, "读文章", "每天" + config.getLimit_article() + "次",
            config.getSend_article(), new Intent(TaskHandler.ARTICLE)),
        new Task(R.drawable.ic_task_bind_phone, "绑定手机号", "一次性奖励", config.getSend_mobile(),
            new Intent(TaskHandler.BIND_PHONE)),
        new Task(R.drawable.ic_task_share, "分享给好友", "每天" + config.getLimit_share() + "次",
            config.getSend_share(), new Intent(TaskHandler.SHARE))));
  }

  /**
   * Four tools open activities of this app; customer service has a null Intent.
   */
  private List<Tool> createTools() {
    return new ArrayList<>(Arrays.asList(
        new Tool(R.drawable.ic_tool_setting, "设置", new Intent(getContext(), SettingActivity.class)),
        new Tool(R.drawable.ic_tool_gold_detail, "金币明细", new Intent(getContext(), GoldDetailActivity.class)),
        new Tool(R.drawable.ic_tool_exchange_record, "兑换记录",
            new Intent(getContext(), ExchangeRecordActivity.class)),
        new Tool(R.drawable.ic_tool_invite, "邀请好友", new Intent(getContext(), InvitedFriendActivity.class)),
        new Tool(R.drawable.ic_tool_customer, "联系客服", null)));
  }
}
