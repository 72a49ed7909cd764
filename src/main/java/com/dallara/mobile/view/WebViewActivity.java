/*
 * Loads a URL and measures how long the page stays in the foreground after it finishes loading.
 * With a positive required time, a wheel counts down, checked every 200 ms, and a toast reports
 * when the time is reached. Time is kept as a running mark plus a total; the lifecycle and timer
 * all go through updateDuration. Back returns the total, a reward flag and the passed busiId to
 * the caller.
 */
package com.dallara.mobile.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.ActivityWebViewBinding;

import unnamed.LogUtils;

public class WebViewActivity extends BaseActivity {
  /**
   * Start of the interval not yet counted; null while paused or before the page loads.
   */
  public Long lastResumeTime;
  public static final String EXTRA_URL = "url";
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_BUSI_ID = "busiId";
  public static final String EXTRA_DURATION = "duration";
  public static final String EXTRA_REWARD = "reward";
  public static final String EXTRA_TIME = "time";
  public Boolean pageLoaded;
  public Boolean paused = false;
  public ActivityWebViewBinding binding;
  /**
   * Milliseconds; -1 means no required time, so the wheel stays hidden and no timer starts.
   */
  public Long requiredTime = -1L;
  public static final Integer MSG_TIMER = 0x1100;
  /**
   * Milliseconds counted while resumed with the page loaded.
   */
  public Long totalDuration = 0l;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
    binding.setActivity(this);
    String url = getIntent().getStringExtra(EXTRA_URL);
    // finish() does not stop onCreate, so it returns right after.
    if (TextUtils.isEmpty(url)) {
      showToast("url is null !");
      finish();
      return;
    }
    String title = getIntent().getStringExtra(EXTRA_TITLE);
    if (!TextUtils.isEmpty(title)) {
      binding.titleText.setText(title);
    }
    requiredTime = getIntent().getLongExtra(EXTRA_TIME, -1L);
    if (requiredTime > 0) {
      binding.wheelProgress.setVisibility(View.VISIBLE);
      binding.wheelProgress.setProgress(0);
      // Shows whole seconds, so 15000 ms shows 15.
      binding.wheelProgress.setCountText(String.valueOf(requiredTime / 1000));
    }
    binding.webView.setWebViewClient(new WebViewClient() {
      /**
       * On page finished.(PageDuration start)
       * @param view the view
       * @param url the url
       */
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Counting starts when the page finishes, not when the activity opens.
        lastResumeTime = SystemClock.elapsedRealtime();
        pageLoaded = true;
        if (requiredTime > 0) {
          timerHandler.sendEmptyMessage(MSG_TIMER);
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
      }
    });
    binding.webView.setWebChromeClient(new WebChromeClient());

    WebSettings webSettings = binding.webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    binding.webView.setHorizontalScrollBarEnabled(true);
    // Counting is reset before loading, and nothing is counted until onPageFinished sets
    // pageLoaded.
    lastResumeTime = null;
    totalDuration = 0l;
    pageLoaded = false;
    binding.webView.loadUrl(url);
  }

  public Handler timerHandler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      WebViewActivity.this.updateDuration();
      long remainingSeconds = 0;
      // Clamped so the text never goes negative. For example, required 15000 and total 4200 give
      // 10 seconds by integer division.
      if (requiredTime > totalDuration) {
        remainingSeconds = (requiredTime - totalDuration)/1000;
      }
      // Only reached when requiredTime is positive, so there is no division by zero. The earlier
      // example gives 28 percent.
      int progress = (int) (totalDuration * 100 / requiredTime);
      if (progress >= 100) {
        progress = 100;
      }
      binding.wheelProgress.setCountText(String.valueOf(remainingSeconds));
      binding.wheelProgress.setProgress(progress);
      timerHandler.sendEmptyMessageDelayed(MSG_TIMER, 200);
      if (progress >= 100) {
        // The next tick was queued just above, so this removal stops the chain at 100.
        timerHandler.removeMessages(MSG_TIMER);
        binding.wheelProgress.setVisibility(View.INVISIBLE);
        showToast("已经浏览足够时长，返回即可获得金币");
      }
    }
  };

  /**
   * 退出页面要上报浏览时长
   */
  public void finishWithResult() {
    updateDuration();
    LogUtils.d("duration is " + totalDuration);
    Intent intent = new Intent();
    intent.putExtra(EXTRA_DURATION, totalDuration);
    // Strictly more than the required time earns the reward. With no required time (-1), any
    // duration, even 0, sets the flag.
    intent.putExtra(EXTRA_REWARD, totalDuration > requiredTime);
    intent.putExtra(EXTRA_BUSI_ID, getIntent().getStringExtra(EXTRA_BUSI_ID));
    setResult(RESULT_OK, intent);
    timerHandler.removeMessages(MSG_TIMER);
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back always ends the screen with a result, so it never steps back through the page history.
    if(keyCode == KeyEvent.KEYCODE_BACK)
    {
      finishWithResult();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The time up to the pause is added before the pause clears the mark.
    updateDuration();
    paused = true;
    // With paused now true, this call clears the mark, so the paused gap is never counted.
    updateDuration();
  }

  @Override
  public void onResume() {
    super.onResume();
    paused = false;
    // The mark is null here, so this call sets it to now and adds nothing, starting a fresh
    // interval.
    updateDuration();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Also when the activity ends without finishWithResult, no tick runs against it.
    timerHandler.removeMessages(MSG_TIMER);
  }

  /**
   * While resumed and loaded, it adds the time since the mark and moves the mark to now; otherwise
   * it clears the mark. For example, mark 1000 and now 1200 add 200 ms. A null mark is set first,
   * so that call adds 0.
   */
  private void updateDuration() {
    if (!paused && pageLoaded) {
      //计时
      if (lastResumeTime == null) {
        lastResumeTime = SystemClock.elapsedRealtime();
      }
      totalDuration += (SystemClock.elapsedRealtime() - lastResumeTime);
      lastResumeTime = SystemClock.elapsedRealtime();
    } else {
      lastResumeTime = null;
    }
  }
}
