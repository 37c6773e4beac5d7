/*
 * Keeps the sleep and get-up time values as strings in SharedPreferencesUtils, pushing both to the
 * listener on read.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.sleep;

import android.content.Context;

import yuan.blekit.library.utils.SharedPreferencesUtils;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.sleep.OnSleepTimeListener;

public class SleepTimeModelImpl implements SleepTimeModel {

    @Override
    public void getSleepTime(Context context,
                             OnSleepTimeListener onSleepTimeListener) {
        // Both callbacks fire in one call, sleep value first, so the listener always receives the
        // pair together.
        onSleepTimeListener.setSleepValue(SharedPreferencesUtils.getSleepTimeValue(context));
        onSleepTimeListener.setGetUpValue(SharedPreferencesUtils.getGetUpTimeValue(context));
    }

    @Override
    public void setSleepTimeValue(Context context, String value) {
        // Stores value exactly as given; no format or range check happens here.
        SharedPreferencesUtils.setSleepTimeValue(context, value);
    }

    @Override
    public void setGetUpTimeValue(Context context, String value) {
        SharedPreferencesUtils.setGetUpTimeValue(context, value);
    }

}
