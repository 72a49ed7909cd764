package unnamed;

import android.content.Context;

import com.baidu.mobad.feeds.NativeFeed;

/**
 * Loads the Baidu feed of one ad place; the ads or the error go to the listener.
 */
public class NativeFeedLoader {
    public interface Listener extends NativeFeed.Listener {
    }

    public final NativeFeed feed;

    public NativeFeedLoader(Context context, String adPid, Listener listener) {
        // The feed is bound to one ad place and one listener for its whole life.
        feed = new NativeFeed(context, adPid, listener);
    }

    public void load(FeedRequestParameters parameters) {
        // Only the request policy of the parameters is used.
        feed.request(parameters.policy);
    }
}
