/*
 * Declares the alarm-clock requests a screen can make. In the implementation, each read's result
 * comes back to the view through listener callbacks.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.alarmclock;

import android.content.Context;

import java.util.ArrayList;

public interface AlarmClockPresenter {

    void getAlarmClockStatus(Context context);

    void setAlarmClockStatus(Context context);

    void getAlarmClockTime(Context context);

    void setAlarmClockValue(Context context, int hour, int minute, ArrayList<Boolean> weekList);

    void getWeekList(Context context);

}
