/*
 * Connects an alarm-clock view to its model. Getter calls pass this object to the model as the
 * listener. The model reports values back through setAlarmClockStatus(boolean), setAlarmClockTime
 * and showWeekDialog, which forward them unchanged to the view. Setter calls pass no listener, so
 * nothing returns to the view from them.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.alarmclock;

import android.content.Context;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.alarmclock.OnAlarmClockListener;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.alarmclock.AlarmClockModel;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.alarmclock.AlarmClockModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.alarmclock.AlarmClockView;

public class AlarmClockPresenterImpl implements AlarmClockPresenter, OnAlarmClockListener {

    /**
     * Built in the constructor, so each presenter has its own model instance.
     */
    private AlarmClockModel alarmClockModel;
    private AlarmClockView alarmClockView;

    public AlarmClockPresenterImpl(AlarmClockView alarmClockView) {
        this.alarmClockView = alarmClockView;
        alarmClockModel = new AlarmClockModelImpl();
    }

    /**
     * Listener callback, separate from the Context overload below: it only updates the view and
     * writes nothing to the model.
     */
    @Override
    public void setAlarmClockStatus(boolean isOpen) {
        alarmClockView.setAlarmClockStatus(isOpen);
    }

    @Override
    public void setAlarmClockTime(int hour, int minute, ArrayList<Boolean> weekRepeatList) {
        alarmClockView.setAlarmClockTime(hour, minute, weekRepeatList);
    }

    @Override
    public void showWeekDialog(String[] weekList) {
        alarmClockView.showWeekDialog(weekList);
    }

    @Override
    public void getAlarmClockStatus(Context context) {
        alarmClockModel.getAlarmClockStatus(context, this);
    }

    @Override
    public void getAlarmClockTime(Context context) {
        alarmClockModel.getAlarmClockTime(context, this);
    }

    @Override
    public void setAlarmClockStatus(Context context) {
        alarmClockModel.setAlarmClockStatus(context);
    }

    @Override
    public void setAlarmClockValue(Context context, int hour, int minute, ArrayList<Boolean> weekRepeatList) {
        alarmClockModel.setAlarmClockValue(context, hour, minute, weekRepeatList);
    }

    @Override
    public void getWeekList(Context context) {
        alarmClockModel.getWeekList(context, this);
    }

}
