package unnamed;

import android.content.Context;

/**
 * The OAID (the device's advertising id) comes from the phone maker's identifier service through
 * its vendor SDK, which this app does not carry; the ad request then sends it empty.
 */
public class OaidHelper {

    public static void init(Context context) {
    }

    public static String getOaid(Context context) {
        // Always empty, never null, so callers can send or join it without a check.
        return "";
    }
}
