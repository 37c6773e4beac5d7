package yuan.blekit.library.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import yuan.blekit.library.R;

/**
 * The ongoing notification that shows the band's connection state.
 */
public class NotificationUtils {

    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "wristband_status";

    /**
     * Shows the ongoing notification with this text while the notification setting is on, and
     * removes it while the setting is off.
     */
    public static void manageNotification(Context context, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!SharedPreferencesUtils.getNotificationStatus(context)) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.setting_notification), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
