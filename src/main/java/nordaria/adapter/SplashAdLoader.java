/*
 * Shows a splash ad inside a container the caller supplies. The constructor checks parameters and
 * permissions, inflates the splash layout into the container, registers handlers and requests the
 * config list sized to the ad area or the screen. onAdReady starts the inherited load, and loadAd
 * gives the first matching candidate to its handler together with the time left. On presentation,
 * adListener cancels the timeout, reports the show and may start a skip countdown.
 * countdownHandler ends the ad at zero, and a skip click ends it at once.
 */
package nordaria.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.adPlatform.NordaRiaPlatform;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.dalneno.adSdk.request.RequestResult;
import com.dalneno.felinksdk.R;

import unnamed.AdNetworkSwitches;
import unnamed.AdTypeHandler;
import unnamed.BaseAdController;
import unnamed.GdtAdProvider;
import unnamed.RuntimeInitializer;
import unnamed.BannerHandler;
import unnamed.NativeHandler;

/**
 * 启动界面广告
 * 
 */
public class SplashAdLoader extends BaseAdController
{
	public Context context;
	public ViewGroup adContainer;
	public ViewGroup splashView;

	public AdTypeHandler currentPlatform;
	public Object currentAd;
	public boolean hideCountdown = false;
	public TextView skipView;
	/**
	 * Load deadline in milliseconds; values above zero replace the base timeout.
	 */
	public long fetchDelay = 0;

	/**
	 * 广告对象监听
	 */
	public SplashAdListener adListener = new SplashAdListener()
	{
		// Lets only the first dismissal through, since both the countdown ending and a skip click
		// call onAdDismissed.
		public boolean hasActionAdDismissed = false;

		@Override
		public void onAdPresent()
		{
			// A handler that presents after the timeout is treated as a failure instead.
			if(timedOut)
			{
				runOnMainThread(new Runnable()
				{
					@Override
					public void run()
					{
						notifyAdFailed("load splash ad time out");
					}
				});

				return;
			}

			timeoutHandler.removeMessages(0);

			// 显示倒计时
			if (currentPlatform.isNeedShowSplashCountdownView())
			{
				SplashAdLoader.this.showCountdown();
			}

			currentPlatform.reportOnShow(context,
					currentPlatform.getAdShowUrls(currentAd));

			runOnMainThread(new Runnable()
			{
				public void run()
				{
					((SplashAdListener) userListener).onAdPresent();
				}
			});
		}

		@Override
		public void onAdFailed(final String reason)
		{
			// After a timeout, or with no candidates left, the failure is reported on the main
			// thread.
			if (timedOut || adQueue.size() == 0)
			{
				runOnMainThread(new Runnable()
				{
					public void run()
					{
						SplashAdLoader.this.notifyAdFailed(reason);
					}
				});
				return;
			}

			// Otherwise queued candidates are tried on the main thread until a platform accepts
			// one; if none does, the failure is reported.
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run()
				{
					while(adQueue.size() != 0)
					{
						if(loadAd(adQueue.poll()))
						{
							return;
						}
					}
					SplashAdLoader.this.notifyAdFailed(reason);
				}
			});
		}

		@Override
		public void onAdDismissed()
		{
			if (hasActionAdDismissed)
				return;

			hasActionAdDismissed = true;

			runOnMainThread(new Runnable()
			{
				public void run()
				{
					((SplashAdListener) userListener).onAdDismissed();
				}
			});
		}

		@Override
		public void onAdClick()
		{
			runOnMainThread(new Runnable()
			{
				public void run()
				{
					((SplashAdListener) userListener).onAdClick();
				}
			});
		}

		@Override
		public boolean onNordaRiaClickCallBack(String clickUrl, Object extFields)
		{
			return ((SplashAdListener) userListener).onNordaRiaClickCallBack(clickUrl,
					extFields);
		}
	};

	/**
	 * 跳过按钮倒计时
	 */
	public Handler countdownHandler = new Handler()
	{
		// Each message carries the seconds left. A positive value updates the label and posts
		// value minus one a second later, and zero dismisses the ad. Example: dt 5 shows 5, then
		// 4, 3, 2, 1, and dismisses at 0 after five seconds. Built without a Looper, it runs on
		// the thread that created this object.
		@Override
		public void dispatchMessage(android.os.Message msg)
		{
			int value = ((Integer) msg.obj).intValue();
			if (value > 0)
			{
				skipView.setText(context.getString(R.string.fl_splash_ad_skip) + " " + value);
				countdownHandler.sendMessageDelayed(
						countdownHandler.obtainMessage(0, new Integer(value - 1)),
						1000);
			} else
			{
				adListener.onAdDismissed();
			}
		};
	};

	public SplashAdLoader(AdSetting adSetting, SplashAdListener listener)
	{
		this.context = adSetting.context;

		// check permissions
		if (!checkParams(context, listener))
			return;

		if (!this.checkPermissions(context, listener))
			return;

		adContainer = adSetting.adContainer;

		userListener = listener;

		this.fetchDelay = adSetting.fetchSplashAdDelay;
		this.nordaRiaCheckPermissions = adSetting.nordaRiaCheckPermissions;
		this.hideCountdown = adSetting.hideSplashCountdownView;

		prepare();

		// init Views
		initViews(context);

		int width = splashView.findViewById(R.id.sdk_splash_ad_contain)
				.getWidth();
		int height = splashView.findViewById(R.id.sdk_splash_ad_contain)
				.getHeight();
		// A zero width or height, for example before layout, makes both come from the screen's
		// pixel size.
		if (width == 0 || height == 0)
		{
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(dm);
			width = dm.widthPixels;
			height = dm.heightPixels;
		}

		// request ad config list
		RequestManager.getInstance().init(context);
		AdRequest adRequest = new AdRequest();
		adRequest.requestAd(context, new AdRequest.OnGetAdListener()
		{

			@Override
			public void onGetAd(boolean isSuccess, String msg,
					RequestResult object)
			{
				if (!isSuccess || object.itemsList == null)
				{
					runOnMainThread(new Runnable()
					{
						public void run()
						{
							SplashAdLoader.this.notifyAdFailed("request ad config fail");
						}
					});
					return;
				}

				SplashAdLoader.this.requestResult = object;

				onAdReady();
			}
		}, 0, 1, adSetting.adId, width, height);
	}

	@Override
	public boolean loadAd(Object object)
	{
		if (platforms != null && platforms.size() > 0)
		{

			for (AdTypeHandler platform : platforms)
			{
				if (!platform.isThisTypeAd(object)
						|| !platform.checkPermission(context))
					continue;

				// request ad from platforms
				this.currentPlatform = platform;
				this.currentAd = object;

				// Time left is the timeout minus the time since initViews set startTime; a
				// negative value refuses the candidate. Example: a 3000 ms timeout with 3200 ms
				// elapsed gives -200, so false is returned. currentPlatform and currentAd are
				// already set at this point.
				long elapsed = System.currentTimeMillis() - startTime;
				long timeout = getTimeout() - elapsed;
				if(timeout < 0)
					return false;

				platform.showSplashAd(context, object, adContainer,
						splashView, skipView, adListener, timeout);
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean supportsCache()
	{
		return false;
	}

	@Override
	public long getTimeout()
	{
		// Example: fetchDelay 5000 gives a five-second load window in place of the inherited one.
		if(fetchDelay > 0)
			return fetchDelay;

		return super.getTimeout();
	}

	public final void initViews(Context context)
	{
		startTime = System.currentTimeMillis();
		timedOut = false;
		requestResult = null;

		// init views
		LayoutInflater mInflater = LayoutInflater.from(context);
		// With attachToRoot true, inflate returns adContainer itself, so splashView is the
		// container and later lookups search all of it.
		splashView = (ViewGroup) mInflater.inflate(
				R.layout.splash_ad_layout, adContainer, true);
		skipView = splashView.findViewById(R.id.skip_view);

		// init Platforms
		platforms.add(new NordaRiaPlatform(nordaRiaCheckPermissions));
		platforms.add(new NativeHandler());
		platforms.add(new GdtAdProvider());
		platforms.add(new BannerHandler());

		if(AdNetworkSwitches.runtimeInitializerEnabled)
			platforms.add(new RuntimeInitializer());
	}

	@Override
	public void onAdReady()
	{
		super.startLoad();
	}

	/**
	 * 显示点击关闭广告的按钮
	 */
	public final void showCountdown()
	{
		// With dt at zero or below, no countdown or skip handling is set up. Otherwise the label
		// starts at dt and the first message carries dt minus one.
		if (requestResult.dt > 0)
		{
			skipView.setText(context.getString(R.string.fl_splash_ad_skip)
					+ " " + requestResult.dt);
			skipView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Removing the pending message stops the countdown after a skip.
					countdownHandler.removeMessages(0);
					adListener.onAdDismissed();
				}
			});
			// hideCountdown only hides the view; the countdown still runs and still dismisses the
			// ad at zero.
			skipView.setVisibility(hideCountdown ? View.GONE : View.VISIBLE);
			// 倒计时
			countdownHandler.sendMessageDelayed(countdownHandler
					.obtainMessage(0, new Integer(requestResult.dt - 1)), 1000);
		}
	}
}
