package unnamed;

/**
 * The start-up work that waits for the user's consent to the privacy protocol: the device's user
 * data is loaded from the app server (announced with EventUserData).
 */
public class StartupTasks {

    private static final StartupTasks INSTANCE = new StartupTasks();

    public static StartupTasks getInstance() {
        return INSTANCE;
    }

    public void run() {
        // With a null callback, the result reaches listeners only through EventUserData, and
        // failures get the default error handling.
        UserManager.getInstance().refreshUserData(null);
    }
}
