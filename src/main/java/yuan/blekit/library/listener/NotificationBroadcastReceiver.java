/*
 * Broadcast receiver whose onReceive body is empty, so every broadcast delivered to it is ignored.
 */
package yuan.blekit.library.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 关于通知的广播接收器
 */

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
