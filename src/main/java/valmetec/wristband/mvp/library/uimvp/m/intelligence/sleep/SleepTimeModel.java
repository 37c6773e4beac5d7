/*
 * Declares storage of two time strings, a sleep time and a get-up time, with both read back
 * together through OnSleepTimeListener.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.sleep;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.sleep.OnSleepTimeListener;

public interface SleepTimeModel {

    void getSleepTime(Context context, OnSleepTimeListener onSleepTimeListener);

    void setSleepTimeValue(Context context, String value);

    void setGetUpTimeValue(Context context, String value);

}
