/*
 * Binds the sleep-time screen to its model. getSleepTime passes this object as the listener, and
 * the model returns two values through setSleepValue and setGetUpValue, which forward the strings
 * to the view. The two value setters write through the model without a listener, so these calls
 * send no updated time back to the view.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.sleep;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.sleep.OnSleepTimeListener;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.sleep.SleepTimeModel;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.sleep.SleepTimeModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.sleep.SleepTimeView;

public class SleepTimePresenterImpl implements SleepTimePresenter, OnSleepTimeListener {

    private SleepTimeView sleepTimeView;
    private SleepTimeModel sleepTimeModel;

    public SleepTimePresenterImpl(SleepTimeView sleepTimeView) {
        this.sleepTimeView = sleepTimeView;
        sleepTimeModel = new SleepTimeModelImpl();
    }

    @Override
    public void setSleepValue(String sleepValue) {
        sleepTimeView.setSleepValue(sleepValue);
    }

    @Override
    public void setGetUpValue(String getUpValue) {
        sleepTimeView.setGetUpValue(getUpValue);
    }

    @Override
    public void getSleepTime(Context context) {
        sleepTimeModel.getSleepTime(context, this);
    }

    @Override
    public void setSleepTimeValue(Context context, String sleepTimeValue) {
        sleepTimeModel.setSleepTimeValue(context, sleepTimeValue);
    }

    @Override
    public void setGetUpTimeValue(Context context, String getUpTimeValue) {
        sleepTimeModel.setGetUpTimeValue(context, getUpTimeValue);
    }
}
