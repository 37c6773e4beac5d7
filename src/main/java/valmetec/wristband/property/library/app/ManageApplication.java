package valmetec.wristband.property.library.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens opened so far, so that leaving the app can close all of them.
 */
public class ManageApplication {

    private static final List<Activity> activityList = new ArrayList<>();

    /**
     * Remembers a screen; called from its onCreate.
     */
    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Finishes every remembered screen and forgets them.
     */
    public static void exit() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
