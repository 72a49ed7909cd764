package unnamed;

import android.content.Context;

/**
 * The Baidu app sid of the process, set before each reward video load.
 */
public class SdkConfig {
    public static SdkConfig instance;
    public String appSid;

    /**
     * Created lazily. It is synchronized so concurrent first calls share one instance.
     */
    public static synchronized SdkConfig getInstance(Context context) {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }
}
