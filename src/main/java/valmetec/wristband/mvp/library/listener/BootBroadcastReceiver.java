/*
 * Broadcast receiver that starts BleKitService and logs a message whenever it receives a
 * broadcast; the intent's action is never checked, so any broadcast routed to it starts the
 * service.
 */
package valmetec.wristband.mvp.library.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.LogUtils;

/**
 * 启动开机自启动广播
 */
public class BootBroadcastReceiver extends BroadcastReceiver {

    private final String TAG = BootBroadcastReceiver.class.getSimpleName();

    private final String packageName = "yuan.wristband.one";

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, BleKitService.class));
        LogUtils.e(TAG, "开机自动服务自动启动.....");
    }
}
