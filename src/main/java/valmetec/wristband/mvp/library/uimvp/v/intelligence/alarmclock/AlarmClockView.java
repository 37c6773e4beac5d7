package valmetec.wristband.mvp.library.uimvp.v.intelligence.alarmclock;

import java.util.ArrayList;

/**
 * <p>Describe: 闹钟页面视图接口
 */
public interface AlarmClockView {

    /**
     * 设置闹钟的开关状态
     * @param isOpen
     */
    void setAlarmClockStatus(boolean isOpen);


    /**
     * 设置闹钟的时间
     * @param hour
     * @param minute
     * @param list
     */
    void setAlarmClockTime(int hour, int minute, ArrayList<Boolean> list);

    /**
     * 显示设置周的对话框
     * @param weekStrings
     */
    void showWeekDialog(String[] weekStrings);

}
