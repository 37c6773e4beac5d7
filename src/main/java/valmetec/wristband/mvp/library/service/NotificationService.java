/*
 * Notification listener that forwards the ticker text of notifications from four chosen apps to
 * CommandUtils.writeMessage. For each posted notification it reads the package name, the ticker
 * (empty if absent) and, on KitKat and later, the title from extras. It then tests the package
 * against the constants in a fixed order. The first match checks that app's SharedPreferencesUtils
 * switch, sends the space-stripped ticker with that app's Way constant and Type_02, and returns.
 * The context is set in onCreate and is used by every preference lookup and write.
 */
package valmetec.wristband.mvp.library.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.help.Config;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;

public class NotificationService extends NotificationListenerService {

    public static final String TAG = NotificationService.class.getSimpleName();

    private static final String packageWeChat = "com.tencent.mm";
    private static final String packageQQ = "com.tencent.mobileqq";
    private static final String packageCall = "com.android.incallui";
    private static final String packageSms = "com.android.mms";
    private static final String packageFacebook = "com.facebook.katana";
    private static final String packageTwitter = "com.twitter.android";
    Context context;


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String pack = sbn.getPackageName();
        String ticker = "";
        String title = "";

        if (sbn.getNotification().tickerText != null) {
            ticker = sbn.getNotification().tickerText.toString();
        }

        Bundle extras = null;
        // Notification.extras exists only from API 19, so on older releases extras stays null and
        // the title stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            extras = sbn.getNotification().extras;
        }
        if (extras != null) {
            // The title is only logged; it is never sent.
            title = extras.getString(Notification.EXTRA_TITLE);
        }

        // Only plain spaces are removed: the ticker "A: see you" becomes "A:seeyou", while tabs
        // and newlines are kept.
        String fTicker = ticker.replace(" ", "");
        LogUtils.e(TAG, "Package=" + pack + ";Ticker=" + ticker + ";Title=" + title);

        // Matching uses contains rather than equals, so any package whose name includes the
        // constant also matches.
        if (pack != null && pack.contains(packageWeChat)) {   // 判断是否是微信
            if (SharedPreferencesUtils.getWeChatState(context)) {
                CommandUtils.writeMessage(context, Config.Way_WeChat, Config.Type_02, fTicker);
            }
            // Returns even when the switch is off, so a matched notification never reaches a later
            // branch.
            return;
        }

        if (pack != null && pack.contains(packageQQ)) {   // 判断是否是qq
            if (SharedPreferencesUtils.getQQState(context)) {
                CommandUtils.writeMessage(context, Config.Way_QQ, Config.Type_02, fTicker);
            }
            return;
        }

        if (pack != null && pack.contains(packageFacebook)) {   // 判断是否是Facebook
            if (SharedPreferencesUtils.getFacebookState(context)) {
                CommandUtils.writeMessage(context, Config.Way_Facebook, Config.Type_02, fTicker);
            }
            return;
        }

        if (pack != null && pack.contains(packageTwitter)) {   // 判断是否是Twitter
            if (SharedPreferencesUtils.getTwitterState(context)) {
                CommandUtils.writeMessage(context, Config.Way_Twitter, Config.Type_02, fTicker);
            }
            return;
        }

        if (pack != null && pack.contains(packageCall)) {   // 判断是否是电话

        }

        if (pack != null && pack.contains(packageSms)) {   // 判断是否是短信
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        LogUtils.e(TAG, "Notification Removed");
    }
}
