package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the H5 ad web views: writes the pages' console output to the ad log.
 */
public class AdWebChromeClient extends WebChromeClient {

    private final AdManager manager;

    public AdWebChromeClient(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        // The slot id tells apart pages of several ad slots in one log.
        AdLogger.debug(AdManager.LOG_TAG, "slot " + manager.getSlotId() + " page: " + message.message());
        // Returning true marks the message as handled by this client.
        return true;
    }
}
