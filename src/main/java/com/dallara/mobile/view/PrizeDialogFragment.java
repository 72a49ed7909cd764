/*
 * Shows a prize dialog with a countdown wheel, and plays a sound once, on first resume. Gold,
 * button text, ad type and extra-button flag come in through the constructor and setters before
 * showing, and survive recreation through the saved state. On creation, positive gold posts a
 * gold-change event, and both buttons start disabled and grey. Each resume starts the tick chain
 * if none is queued. The handler ticks once a second until progress reaches 100, then hides the
 * wheel and enables the buttons. The action button shares, starts a reward video or does nothing
 * for the chosen ad type, and then always dismisses.
 */
package com.dallara.mobile.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.DialogPrizeBinding;
import com.dallara.mobile.event.EventGoldChange;
import com.dallara.mobile.service.AdService;

import unnamed.LogUtils;
import unnamed.ResultCallback;
import unnamed.RxBus;
import unnamed.ScreenUtils;
import unnamed.ShareManager;

public class PrizeDialogFragment extends AdDialogFragment {
  public String buttonText;
  public String adType;
  public Integer totalCount = 3;
  /**
   * Set from totalCount at construction, so with 3 the wheel shows 3, 2, 1, 0 over four ticks,
   * about three seconds apart from the first. It is not saved, so a recreated dialog counts down
   * from the start again.
   */
  public Integer remainingCount = totalCount;
  public static final Integer MSG_COUNTDOWN = 0x1100;
  public Long gold;
  public DialogPrizeBinding binding;
  public Boolean showExtraButton;

  /**
   * Kept per instance so later resumes, such as returning from another screen, do not replay the
   * sound.
   */
  public boolean soundPlayed = false;
  public SoundPool soundPool;

  public PrizeDialogFragment() {
  }

  public PrizeDialogFragment(Long gold) {
    this.gold = gold;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A dialog the framework makes again, after rotation or a process restore, takes its prize
    // back from the saved state.
    if (savedInstanceState != null) {
      gold = savedInstanceState.getLong("gold");
      buttonText = savedInstanceState.getString("buttonText");
      adType = savedInstanceState.getString("adType");
      showExtraButton = savedInstanceState.getBoolean("showExtraButton");
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong("gold", gold);
    outState.putString("buttonText", buttonText);
    outState.putString("adType", adType);
    // A null flag is saved as false, so a restored dialog shows no extra button.
    outState.putBoolean("showExtraButton", showExtraButton != null && showExtraButton);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_prize, null, false);
    builder.setView(binding.getRoot());
    binding.setPrizeDialogFragment(this);
    // The buttons stay disabled and grey until the countdown handler enables them at 100 percent.
    binding.prizeTextTwo.setEnabled(false);
    binding.prizeTextOne.setEnabled(false);
    binding.prizeTextTwo.setBackgroundResource(R.drawable.rectangle_grey_25_4);
    setCancelable(false);
    // Only a positive amount posts the event, so a zero-gold dialog notifies no subscriber.
    if (gold > 0) {
      RxBus.getInstance().post(new EventGoldChange());
    }
    if (!TextUtils.isEmpty(buttonText)) {
      binding.prizeTextTwo.setText(buttonText);
    }
    if (showExtraButton != null && showExtraButton) {
      binding.prizeTextOne.setVisibility(View.VISIBLE);
    }
    return builder.create();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops any queued tick so the handler never touches the binding of a destroyed dialog.
    countdownHandler.removeMessages(MSG_COUNTDOWN);
    if (soundPool != null) {
      soundPool.release();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    Window dialogWin = getDialog().getWindow();
    WindowManager.LayoutParams params = dialogWin.getAttributes();
    // Stretches the dialog window to the full screen width, and the transparent decor view lets
    // the layout's own background show.
    params.width = ScreenUtils.getScreenWidth();
    dialogWin.setAttributes(params);
    dialogWin.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    if(!soundPlayed) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);
        AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder();
        audioAttributes.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(audioAttributes.build());
        soundPool = builder.build();
        int id = soundPool.load(getContext(), R.raw.audio_prize, 1);
        // Loading is asynchronous, so the sample is played from the load-complete listener rather
        // than right after load.
        soundPool.setOnLoadCompleteListener((sp, sampleId, status) -> {
          soundPool.play(id, 1f, 1f, 1, 0, 1.0f);
        });
        // The flag is set only inside the version check, so below Lollipop no sound is ever set
        // up.
        soundPlayed = true;
      }
    }
    // A resume starts the tick chain only when no tick is queued, so one chain runs at a time.
    if (!countdownHandler.hasMessages(MSG_COUNTDOWN)) {
      countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
    }
  }

  public Handler countdownHandler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      //计算进度
      int progress = ((totalCount - remainingCount) * 100) / totalCount;
      if (progress >= 100) {
        progress = 100;
      }
      binding.wheelProgress.setCountText(String.valueOf(remainingCount));
      if (progress > 0) {
        binding.wheelProgress.setProgress(progress);
      }
      // The value is taken before decrementing, so the text lags the count by one step. At
      // progress 100 it reads 0 and the count goes to -1.
      remainingCount--;
      if (progress >= 100) {
        // Not rescheduling ends the chain. Removing clears any extra tick a second resume may have
        // queued.
        countdownHandler.removeMessages(MSG_COUNTDOWN);
        binding.wheelProgress.setVisibility(View.INVISIBLE);
        binding.prizeTextTwo.setEnabled(true);
        binding.prizeTextTwo.setBackgroundResource(R.drawable.rectangle_yellow_25_4);
        binding.prizeTextOne.setEnabled(true);
      } else {
        countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
      }
    }
  };

  @Override
  public RecyclerView getRecyclerView() {
    return binding.recyclerView;
  }

  public void closeDialog() {
    dismiss();
  }

  public void onActionClick() {
    // An empty or unknown ad type skips straight to the dismiss, so the button then only closes
    // the dialog.
    if (!TextUtils.isEmpty(adType)) {
      switch(adType) {
        case "share":
          ShareManager.getInstance().share(getActivity(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onError(Throwable err) {
              LogUtils.e("share failed:" + err.getMessage());
            }
          });
          break;
        case "ad-video":
          BaseActivity activity = (BaseActivity) getActivity();
          // The reward label flips with the button: a button showing the continue text asks for
          // the doubling label, and any other text asks for the continue label.
          AdService.getInstance().loadRewardVideoWithReward(activity, true, adType, "继续领取金币".equals(buttonText) ? "金币翻倍" : "继续领取金币", new ResultCallback<Long>() {
            @Override
            public void onSuccess(Long reward) {

            }

            @Override
            public void onError(Throwable err) {
              CommonAdDialogFragment dialogFragment = new CommonAdDialogFragment();
              dialogFragment.setMessage("抱歉哟，服务器开小差了，稍候再试");
              // Runs after this dialog has been dismissed, so it uses the fragment manager of the
              // activity taken before the dismissal.
              dialogFragment.show(activity.getSupportFragmentManager(), "prize-fragment");
            }
          });
          break;
      }
    }
    // Runs right after the share or ad request is started, so the dialog closes without waiting
    // for either callback.
    dismiss();
  }

  @Override
  public void show(@NonNull FragmentManager manager, @Nullable String tag) {
    super.show(manager, tag);
  }

  public void setAdType(String adType) {
    this.adType = adType;
    // Any ad type also turns the extra button on, so callers set the text and type before show for
    // onCreateDialog to see them.
    this.showExtraButton = true;
  }

  public void setButtonText(String text) {
    this.buttonText = text;
  }
}
