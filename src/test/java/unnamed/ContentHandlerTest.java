/*
 * Feeds ContentHandler's full-screen and reward load listeners one ad each, as a network load
 * callback would, with a proxy app listener that calls show as soon as onAdPresent arrives.
 * isAdEnable being false on both ads afterwards marks that the show reached the freshly loaded
 * instance.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.request.RequestResult;
import com.kwad.sdk.export.i.KsFullScreenVideoAd;
import com.kwad.sdk.export.i.KsRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ContentHandlerTest {

    /** A caller that shows each video from within onAdPresent plays the ad just loaded. */
    @Test
    public void videoShownFromOnAdPresentIsTheLoadedAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentHandler handler = new ContentHandler();
        KsFullScreenVideoAd fullScreen = new KsFullScreenVideoAd();
        // The listener is built and at once handed a single-element list, so present and show both
        // happen inside this call.
        new FullScreenAdLoadListener(handler, showOnPresent(FlFullScreenVideoAdListener.class,
                () -> handler.showFullScreenVideoAd(activity)), activity, new RequestResult.SdkAdItem())
                .onFullScreenVideoAdLoad(Collections.singletonList(fullScreen));
        KsRewardVideoAd reward = new KsRewardVideoAd();
        new RewardAdLoadListener(handler, showOnPresent(RewardVideoAdListener.class,
                () -> handler.showRewardVideoAd(activity)), activity, new RequestResult.SdkAdItem())
                .onRewardVideoAdLoad(Collections.singletonList(reward));
        assertFalse(fullScreen.isAdEnable());
        assertFalse(reward.isAdEnable());
    }

    /**
     * Builds a listener of any interface through a dynamic proxy: onAdPresent runs the given show,
     * and every other call does nothing and returns null.
     */
    private static <T> T showOnPresent(Class<T> type, Runnable show) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("onAdPresent")) {
                show.run();
            }
            return null;
        }));
    }
}
