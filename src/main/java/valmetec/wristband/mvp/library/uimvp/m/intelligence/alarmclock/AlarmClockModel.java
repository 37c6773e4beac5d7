/*
 * Declares alarm clock operations: reporting the saved on/off state and time to an
 * OnAlarmClockListener, toggling the state, saving a new hour, minute and weekday list, and
 * supplying weekday labels.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.alarmclock;

import android.content.Context;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.alarmclock.OnAlarmClockListener;

public interface AlarmClockModel {
  void getAlarmClockStatus(Context context, OnAlarmClockListener listener);

  void setAlarmClockStatus(Context context);

  void getAlarmClockTime(Context context, OnAlarmClockListener listener);

  void setAlarmClockValue(Context context, int hourValue, int mMinuteValue,
      ArrayList<Boolean> weekList);

  void getWeekList(Context context, OnAlarmClockListener listener);
}
