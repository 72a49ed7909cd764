package unnamed;

/**
 * One lifecycle event of an H5 ad slot (init, show, hide, destroy). The code names no endpoint
 * for these events, so send() writes the event with the slot's identity to the ad log.
 */
public class AdEventReporter {

    private final String event;
    private final AdManager manager;

    private AdEventReporter(String event, AdManager manager) {
        this.event = event;
        this.manager = manager;
    }

    /**
     * Only builds the event; nothing is logged until send() is called.
     */
    public static AdEventReporter report(String event, AdManager manager) {
        return new AdEventReporter(event, manager);
    }

    public void send() {
        // The ids are read at send time, so the log shows the manager's values at that moment.
        AdLogger.debug(AdManager.LOG_TAG, "event=" + event + " appKey=" + manager.getAppKey()
                + " slotId=" + manager.getSlotId() + " userId=" + manager.getUserId()
                + " deviceId=" + manager.getDeviceId());
    }
}
