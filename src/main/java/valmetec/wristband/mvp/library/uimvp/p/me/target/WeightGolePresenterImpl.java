/*
 * Links a WeightGoleView to a WeightGoleModelImpl made in the constructor. getWeightGoleList
 * passes this presenter as the WeightGoleListener. The model can then return the option list and
 * the current goal as strings through the two callbacks, which forward them to the view without
 * checks. The int write goes only to the model.
 */
package valmetec.wristband.mvp.library.uimvp.p.me.target;

import android.content.Context;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.uimvp.listener.me.target.WeightGoleListener;
import valmetec.wristband.mvp.library.uimvp.m.me.target.WeightGoleModel;
import valmetec.wristband.mvp.library.uimvp.m.me.target.WeightGoleModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.me.target.WeightGoleView;

/**
 * 体重目标控制器实现
 */
public class WeightGolePresenterImpl implements WeightGolePresenter, WeightGoleListener {
    private WeightGoleView weightGoleView;
    private WeightGoleModel weightGoleModel;

    public WeightGolePresenterImpl(WeightGoleView weightGoleView) {
        this.weightGoleView = weightGoleView;
        weightGoleModel = new WeightGoleModelImpl();
    }

    @Override
    public void getWeightGoleList(Context context) {
        weightGoleModel.getWeightGoleList(context, this);
    }

    @Override
    public void setWeightGole(Context context, int weightGole) {
        // No listener is passed, so this presenter receives no result from the write.
        weightGoleModel.setWeightGole(context, weightGole);
    }

    @Override
    public void setWeightGoleList(ArrayList<String> weightGoleList) {
        weightGoleView.setWeightGoleList(weightGoleList);
    }

    @Override
    public void setWeightGole(String weightGole) {
        weightGoleView.setWeightGole(weightGole);
    }
}
