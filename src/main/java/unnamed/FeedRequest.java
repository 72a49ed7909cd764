package unnamed;

/**
 * A feed load: placement, count and whether earlier feed items are dropped (first load).
 */
public class FeedRequest {
    public String adPid;
    /**
     * One ad per load by default. refresh starts false, so loads append unless it is set.
     */
    public int adCount = 1;
    public boolean refresh;
    public boolean fromSdk;

    public int getAdCount() {
        return adCount;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setFromSdk(boolean fromSdk) {
        this.fromSdk = fromSdk;
    }
}
