/*
 * Keeps one shared list of activities in the order they were added, changed only through add and
 * remove.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, in the order they were created.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        // Removes the first entry equal to the activity; an activity never added is ignored.
        activities.remove(activity);
    }
}
