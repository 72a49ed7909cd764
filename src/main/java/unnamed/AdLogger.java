package unnamed;

/**
 * Debug log of the H5 ad path.
 */
public class AdLogger {

    public static void debug(String tag, String message) {
        // Every line of the H5 ad path goes through here, so its output can be changed in one
        // place.
        LogUtil.log(tag, message);
    }
}
