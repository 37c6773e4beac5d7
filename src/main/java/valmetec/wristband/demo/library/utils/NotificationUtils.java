/*
 * Makes the system bind the app's notification listener again by switching its component state off
 * and then back on.
 */
package valmetec.wristband.demo.library.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import valmetec.wristband.mvp.library.service.NotificationService;

/**
 * Notification listener helpers.
 */
public class NotificationUtils {

    /**
     * Disables and enables NotificationService's component again, so the system binds the
     * listener anew.
     */
    public static void toggleNotificationListenerService(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName component = new ComponentName(context, NotificationService.class);
        // DONT_KILL_APP keeps the app's process alive through both changes. The disable must come
        // first so that the enable is a real state change.
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
