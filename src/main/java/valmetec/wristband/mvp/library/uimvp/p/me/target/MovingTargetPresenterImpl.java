/*
 * Links a MovingTargetView to a MovingTargetModelImpl. getMovingTargetList gives the model this
 * presenter as its listener. The model then delivers the options as an ArrayList<String> and the
 * current target as a String, and both go to the view untouched. setMovingTarget(Context, int)
 * sends the chosen value down with no listener.
 */
package valmetec.wristband.mvp.library.uimvp.p.me.target;

import android.content.Context;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.uimvp.listener.me.target.MovingTargetListener;
import valmetec.wristband.mvp.library.uimvp.m.me.target.MovingTargetModel;
import valmetec.wristband.mvp.library.uimvp.m.me.target.MovingTargetModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.me.target.MovingTargetView;

/**
 * 运动目标控制器实现
 */
public class MovingTargetPresenterImpl implements MovingTargetPresenter, MovingTargetListener {
    private MovingTargetView movingTargetView;
    private MovingTargetModel movingTargetModel;

    public MovingTargetPresenterImpl(MovingTargetView movingTargetView) {
        this.movingTargetView = movingTargetView;
        movingTargetModel = new MovingTargetModelImpl();
    }

    @Override
    public void setMovingTargetList(ArrayList<String> movingTargetList) {
        // The same list object received from the model is passed on, without copying.
        movingTargetView.setMovingTargetList(movingTargetList);
    }

    @Override
    public void setMovingTarget(String movingTarget) {
        movingTargetView.setMovingTarget(movingTarget);
    }

    @Override
    public void getMovingTargetList(Context context) {
        movingTargetModel.getMovingTargetList(context, this);
    }

    @Override
    public void setMovingTarget(Context context, int moveingTarget) {
        movingTargetModel.setMovingTarget(context, moveingTarget);
    }

}
