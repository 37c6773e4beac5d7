/*
 * View callbacks for an alarm: on/off state, hour and minute with a Boolean list, and a week
 * dialog request.
 */
package valmetec.wristband.mvp.library.uimvp.listener.intelligence.alarmclock;

import java.util.ArrayList;

public interface OnAlarmClockListener {

    void setAlarmClockStatus(boolean isAlarmClockStatus);

    void setAlarmClockTime(int hourValue, int minuteValue, ArrayList<Boolean> list);

    void showWeekDialog(String[] weeks);

}
