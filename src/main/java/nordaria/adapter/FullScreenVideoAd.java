/*
 * Fetches an ad config list, loads a full-screen video through a matching handler and forwards its
 * events to the caller. requestAd validates parameters and permissions, stores the fetched result
 * in requestResult and calls onAdReady. loadAd binds the ad to the first handler, in initPlatforms
 * order, that recognises it and has its permissions. adListener relays that handler's events to
 * userListener on the main thread and, when a load fails, tries further candidates from adQueue.
 */
package nordaria.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.dalneno.adSdk.request.RequestResult;

import unnamed.AdNetworkSwitches;
import unnamed.AdTypeHandler;
import unnamed.BaseAdController;
import unnamed.GdtAdProvider;
import unnamed.ContentHandler;
import unnamed.BannerHandler;

/**
 * Full-screen video ad: requestAd fetches the config and loads a video through the first matching
 * platform; showFullScreenVideo plays it later.
 */
public class FullScreenVideoAd extends BaseAdController
{
	public Context context;
	/**
	 * Handler and ad object chosen by the last successful loadAd; showFullScreenVideo uses both.
	 */
	public AdTypeHandler currentPlatform;
	public Object currentAd;
	public int acceptedWidth;
	public int acceptedHeight;
	public String adId;
	/**
	 * Set when a handler reports the ad presented; setAdShown lets callers reset it.
	 */
	public boolean adShown;

	public FlFullScreenVideoAdListener adListener = new FlFullScreenVideoAdListener() {
		@Override
		public void onAdPresent() {
			// adShown is set even after a timeout, but in that case the caller is not told.
			adShown = true;
			if(timedOut)
				return;

			// remove the other timeout event
			timeoutHandler.removeMessages(0);

			runOnMainThread(new Runnable()
			{
				public void run()
				{
					((FlFullScreenVideoAdListener) userListener).onAdPresent();
				}
			});
		}

		@Override
		public void onAdFailed(final String reason) {
			// After a timeout, or with no candidates left, the failure goes straight to the
			// caller.
			if(timedOut || adQueue.size() == 0) {
				runOnMainThread(new Runnable()
				{
					public void run()
					{
						userListener.onAdFailed(reason);
					}
				});
				return;
			}

			// Remaining candidates are tried synchronously on the calling thread; emptying the
			// queue without a match reports the failure.
			do {
				// Recursing with an empty queue takes the early branch above, which reports the
				// failure.
				if (adQueue.size() == 0) {
					onAdFailed(reason);
					return;
				}

			} while (!loadAd(adQueue.poll()));
		}

		@Override
		public void onSkippedVideo() {
			runOnMainThread(new Runnable()
			{
				public void run()
				{
					((FlFullScreenVideoAdListener) userListener).onSkippedVideo();
				}
			});
		}

		@Override
		public void onAdDismissed() {
			runOnMainThread(new Runnable()
			{
				public void run()
				{
					((FlFullScreenVideoAdListener) userListener).onAdDismissed();
				}
			});
		}

		@Override
		public void onAdClick() {
			runOnMainThread(new Runnable()
			{
				public void run()
				{
					((FlFullScreenVideoAdListener) userListener).onAdClick();
				}
			});
		}

		@Override
		public void onVideoComplete() {
			runOnMainThread(new Runnable()
			{
				public void run()
				{
					((FlFullScreenVideoAdListener) userListener).onVideoComplete();
				}
			});
		}

		@Override
		public boolean onNordaRiaClickCallBack(final String clickUrl, final Object extFields) {
			// Unlike the other events, this runs on the calling thread, because its boolean result
			// must be returned directly.
			return ((FlFullScreenVideoAdListener)userListener).onNordaRiaClickCallBack(clickUrl, extFields);
		}
	};

	/**
	 * The constructor only prepares state; the parameter and permission checks and the request
	 * happen in requestAd.
	 */
	public FullScreenVideoAd(AdSetting adSetting,
			FlFullScreenVideoAdListener listener) {
		this.context = adSetting.context;

		this.userListener = listener;
		this.adId = adSetting.adId;
		this.nordaRiaCheckPermissions = adSetting.nordaRiaCheckPermissions;

		// 自动获取屏幕长宽
		int width = adSetting.adAcceptedSizeWidth;
		int height = adSetting.adAcceptedSizeHeight;
		// A zero in either accepted dimension makes both come from the default display's pixel
		// size.
		if (height == 0 || width == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(dm);
			width = dm.widthPixels;
			height = dm.heightPixels;
		}

		this.acceptedWidth = width;
		this.acceptedHeight = height;

		// Handlers are registered here, so loadAd has candidates to try once the config arrives.
		initPlatforms(context);
	}

	/**
	 * 请求广告
	 */
	public void requestAd() {
		// check permissions
		if (!this.checkParams(context, userListener))
			return;

		if (!checkPermissions(context, userListener))
			return;

		// request ad config list
		RequestManager.getInstance().init(context);
		AdRequest adRequest = new AdRequest();
		adRequest.requestAd(context, new AdRequest.OnGetAdListener() {
			@Override
			public void onGetAd(boolean isSuccess, String msg,
					RequestResult object) {
				// A failed request, or a result with no item list, reports the failure and leaves
				// requestResult unchanged.
				if (!isSuccess || object.itemsList == null) {
					runOnMainThread(new Runnable() {
						public void run() {
							userListener.onAdFailed("request ad config fail");
						}
					});
					return;
				}

				FullScreenVideoAd.this.requestResult = object;

				onAdReady();
			}

		}, 0, 1, this.adId, acceptedWidth, acceptedHeight);
	}

	/**
	 * 广告是否已展示
	 */
	public boolean isAdShown() {
		return adShown;
	}

	/**
	 * 显示视频
	 */
	public void showFullScreenVideo(Activity activity) {

		// Until a loadAd succeeds, currentPlatform is null and this call does nothing. Otherwise
		// the show is reported with the ad's show URLs right after the handler is asked to play
		// it.
		if (currentPlatform != null) {
			Log.e("xxx", "show fullScreenVideo ad " + currentPlatform.getClass().getName());
			currentPlatform.showFullScreenVideoAd(activity);
			currentPlatform.reportOnShow(context,
					currentPlatform.getAdShowUrls(currentAd));
		}
	}

	public void setAdShown(boolean adShown) {
		this.adShown = adShown;
	}

	@Override
	public boolean loadAd(Object object) {
		// Returns false when no handler matches, which makes the failure path poll the next
		// candidate.
		if (platforms != null && platforms.size() > 0) {

			for (AdTypeHandler platform : platforms) {
				if (!platform.isThisTypeAd(object)
						|| !platform.checkPermission(context))
					continue;

				// request ad from platforms
				currentPlatform = platform;
				currentAd = object;
				currentPlatform.loadFullScreenVideoAd(context, object,
						adListener);
				return true;
			}
		}
		return false;
	}

	public final void initPlatforms(Context context) {
		// Resets the timing and result state; startTime marks the start of this load.
		startTime = System.currentTimeMillis();
		timedOut = false;
		requestResult = null;

		// init Platforms
		// The order of this list sets the priority loadAd uses.
		platforms.add(new GdtAdProvider());
		platforms.add(new BannerHandler());

		// ContentHandler is added only when its switch is on.
		if (AdNetworkSwitches.contentHandlerEnabled)
			platforms.add(new ContentHandler());
	}

	@Override
	public boolean supportsCache() {
		return false;
	}
}
