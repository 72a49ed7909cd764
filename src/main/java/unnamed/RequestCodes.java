package unnamed;

/**
 * Request codes of the activities started for a result.
 */
public class RequestCodes {

    /** WebViewActivity, which answers with the reading time and whether it earned a reward. */
    public static final int WEB_PAGE = 101;
}
