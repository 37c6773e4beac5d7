/*
 * Feeds the current-status screen with walking, sleep and heart data. Each query goes to a
 * StatusModelImpl with this presenter as OnStatusListener, and each result callback is forwarded
 * unchanged to the StatusView. Sleep and heart each have a value callback and a no-data callback,
 * so the view must handle both.
 */
package valmetec.wristband.mvp.library.uimvp.p.status;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.status.OnStatusListener;
import valmetec.wristband.mvp.library.uimvp.m.status.StatusModel;
import valmetec.wristband.mvp.library.uimvp.m.status.StatusModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.status.StatusView;

/**
 * <p>Describe: 当前状态页面持有者接口实现类
 */
public class StatusPresenterImpl implements StatusPresenter , OnStatusListener {

    /**
     * 当前状态页面
     */
    private StatusView statusView;

    /**
     * 当前状态模型
     */
    private StatusModel statusModel;

    /**
     * Makes its own model; the view is kept unchecked, so it must be non-null before the model
     * calls back.
     */
    public StatusPresenterImpl(StatusView statusView){
        this.statusView = statusView;
        this.statusModel = new StatusModelImpl();
    }

    @Override
    public void getCurrentData(Context context) {
        statusModel.getCurrentData(context,this);
    }

    @Override
    public void getCurrentSleep(Context context) {
        statusModel.getCurrentSleep(context,this);
    }

    @Override
    public void getLastHeart(Context context) {
        statusModel.getLastHeart(context,this);
    }

    @Override
    public void setWalkValue(int step, String km, String kmUnit, String kcal, float progress) {
        // Forwards the step count as an int, distance and calories as strings, and a float
        // progress whose scale is set by the model.
        statusView.setWalkValue(step,km,kmUnit,kcal,progress);
    }

    @Override
    public void setNotSleepValue() {
        statusView.setNotSleepValue();
    }

    @Override
    public void setSleepValue(int allSleepTime, String allSleepText, String deepSleepText) {
        statusView.setSleepValue(allSleepTime,allSleepText,deepSleepText);
    }

    @Override
    public void setNotHeartValue() {
        statusView.setNotHeartValue();
    }

    @Override
    public void setHeartValue(String heartValue, String lastDate) {
        statusView.setHeartValue(heartValue,lastDate);
    }

}
