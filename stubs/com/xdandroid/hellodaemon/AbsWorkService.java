/*
 * Stands in for HelloDaemon's AbsWorkService (com.xdandroid.hellodaemon), called members only: a
 * keep-alive Service base that runs the subclass's work hooks from onStartCommand and has an
 * alarm start it again now and then, until cancelJobAlarmSub().
 */
package com.xdandroid.hellodaemon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

public abstract class AbsWorkService extends Service {

    /** How often the alarm starts the service again. */
    private static final long WAKE_UP_INTERVAL = 6 * 60 * 1000;

    private static AlarmManager sAlarmManager;
    private static PendingIntent sWakeUp;

    /** Whether the work is finished and the service should stop. */
    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    /** The task was removed or the service destroyed. */
    public abstract void onServiceKilled(Intent rootIntent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Boolean.TRUE.equals(shouldStopService(intent, flags, startId))) {
            stopWork(intent, flags, startId);
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!Boolean.TRUE.equals(isWorkRunning(intent, flags, startId))) {
            startWork(intent, flags, startId);
        }
        scheduleWakeUp();
        return START_STICKY;
    }

    private void scheduleWakeUp() {
        sAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        sWakeUp = PendingIntent.getService(this, 0, new Intent(this, getClass()), PendingIntent.FLAG_UPDATE_CURRENT);
        sAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + WAKE_UP_INTERVAL, WAKE_UP_INTERVAL, sWakeUp);
    }

    /** Cancels the alarm that starts the service again. */
    public static void cancelJobAlarmSub() {
        if (sAlarmManager != null && sWakeUp != null) {
            sAlarmManager.cancel(sWakeUp);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBind(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onServiceKilled(rootIntent);
    }

    @Override
    public void onDestroy() {
        onServiceKilled(null);
        super.onDestroy();
    }
}
