/*
 * Mediates between a MeView and a MeModelImpl built in the constructor. Each get call hands the
 * Context and this presenter, as a MeListener, to the model. The model's set callbacks land here
 * and pass to the view as strings, with no change or checks. Which callbacks follow a given get
 * call is decided by the model, not here.
 */
package valmetec.wristband.mvp.library.uimvp.p.me;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.me.MeListener;
import valmetec.wristband.mvp.library.uimvp.m.me.MeModel;
import valmetec.wristband.mvp.library.uimvp.m.me.MeModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.me.MeView;

/**
 * 我的控制器实现
 */
public class MePresenterImpl implements MePresenter, MeListener {
    /**
     * These fields are package-private rather than private, so other classes in this package can
     * reach the view and model directly.
     */
    MeView meView;
    MeModel meModel;

    public MePresenterImpl(MeView meView) {
        this.meView = meView;
        this.meModel = new MeModelImpl();
    }

    /**
     * 大量接口回调实现
     */

    @Override
    public void setBgImage(String bgImagePath) {
        // A null or empty path reaches the view as it is; nothing is filtered here.
        meView.setBgImage(bgImagePath);
    }

    @Override
    public void setHeadIcon(String headIconPath) {
        meView.setHeadIcon(headIconPath);
    }

    @Override
    public void setName(String name) {
        meView.setName(name);
    }

    @Override
    public void setMovingTargetValue(String movingTargetValue) {
        meView.setMovingTargetValue(movingTargetValue);
    }

    @Override
    public void setWeightGoleValue(String weightGoleValue) {
        meView.setWeightGoleValue(weightGoleValue);
    }

    @Override
    public void setSqlStartAndEndDate(String date) {
        meView.setSqlStartAndEndDate(date);
    }

    @Override
    public void setSqlAllStep(String allStep) {
        meView.setSqlAllStep(allStep);
    }

    @Override
    public void setSqlAllMileage(String allMileage) {
        meView.setSqlAllMileage(allMileage);
    }

    @Override
    public void setSqlAllMileageUnit(String unit) {
        meView.setSqlAllMileageUnit(unit);
    }

    @Override
    public void setSqlAchieveTargetDays(String achieveTargetDays) {
        meView.setSqlAchieveTargetDays(achieveTargetDays);
    }

    /**
     * 大量接口的调用
     */
    @Override
    public void getMovingTargetValue(Context context) {
        // Passing this lets the model answer through setMovingTargetValue, or through any other
        // MeListener method it chooses to call.
        meModel.getMovingTargetValue(context, this);
    }

    @Override
    public void getWeightGoleValue(Context context) {
        meModel.getWeightGoleValue(context, this);
    }

    @Override
    public void getSql(Context context) {
        meModel.getSql(context, this);
    }

    @Override
    public void getMember(Context context) {
        meModel.getMember(context, this);
    }
}
