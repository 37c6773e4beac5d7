/*
 * Keeps alarm clock settings in shared preferences and mirrors them to the wristband through
 * CommandUtils.writeAlarmClock. Getters pass stored values to the listener. Setters update
 * preferences first and then send hour, minute and weekdays read back from preferences, so the
 * device receives what was saved.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.alarmclock;

import android.content.Context;

import java.util.ArrayList;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;

import valmetec.wristband.mvp.library.R;
import valmetec.wristband.mvp.library.uimvp.listener.intelligence.alarmclock.OnAlarmClockListener;

public class AlarmClockModelImpl implements AlarmClockModel {

  @Override
  public void getAlarmClockStatus(Context context, OnAlarmClockListener listener) {
    listener.setAlarmClockStatus(SharedPreferencesUtils.getAlarmClockStatus(context));
  }

  @Override
  public void setAlarmClockStatus(Context context) {
    // Flips the stored flag first, so the following check sees the new state: enabling sends the
    // saved schedule, and disabling sends the saved time with null in place of the weekday list.
    SharedPreferencesUtils.setAlarmClockStatus(context, !SharedPreferencesUtils.getAlarmClockStatus(context));
    if(SharedPreferencesUtils.getAlarmClockStatus(context)){
      CommandUtils.writeAlarmClock(context,SharedPreferencesUtils.getAlarmClockHourValue(context),SharedPreferencesUtils.getAlarmClockMinuteValue(context),SharedPreferencesUtils.getAlarmClockWeekList(context));
    }else{
      CommandUtils.writeAlarmClock(context,SharedPreferencesUtils.getAlarmClockHourValue(context),SharedPreferencesUtils.getAlarmClockMinuteValue(context),null);
    }
  }

  @Override
  public void getAlarmClockTime(Context context, OnAlarmClockListener listener) {
    ArrayList<Boolean> weekList = SharedPreferencesUtils.getAlarmClockWeekList(context);
    listener.setAlarmClockTime(SharedPreferencesUtils.getAlarmClockHourValue(context),
        SharedPreferencesUtils.getAlarmClockMinuteValue(context), weekList);
  }

  @Override
  public void setAlarmClockValue(Context context, int hourValue, int mMinuteValue,
      ArrayList<Boolean> weekList) {
    // Time and weekdays are saved even when the alarm is off; they reach the wristband only once
    // setAlarmClockStatus enables it.
    SharedPreferencesUtils.setAlarmClockValue(context, hourValue, mMinuteValue);

    SharedPreferencesUtils.setAlarmClockWeekList(context, weekList);
    if(SharedPreferencesUtils.getAlarmClockStatus(context)){
      CommandUtils.writeAlarmClock(context,SharedPreferencesUtils.getAlarmClockHourValue(context),SharedPreferencesUtils.getAlarmClockMinuteValue(context),SharedPreferencesUtils.getAlarmClockWeekList(context));
    }
  }

  @Override
  public void getWeekList(Context context, OnAlarmClockListener listener) {
    // Labels are ordered Sunday first, so index 0 is Sunday and index 6 is Saturday.
    String[] weekStrs = {
        context.getString(R.string.sunday), context.getString(R.string.monday),
        context.getString(R.string.tuesday), context.getString(R.string.wednesday), context.getString(R.string.thursday),
        context.getString(R.string.friday), context.getString(R.string.saturday)
    };
    listener.showWeekDialog(weekStrs);
  }
}
