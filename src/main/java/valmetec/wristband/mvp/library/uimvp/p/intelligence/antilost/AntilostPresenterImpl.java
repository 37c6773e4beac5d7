/*
 * Links the anti-lost screen to its model. getAntilostStatus hands this object to the model as the
 * listener, and the answer comes back through setAntilostStatus(boolean), which pushes it to the
 * view. setAntilostStatus(Context) reaches the model with no listener, so the view is not updated
 * by that call.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.antilost;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.antilost.OnAntilostListener;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.antilost.AntilostModel;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.antilost.AntilostModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.antilost.AntilostView;

public class AntilostPresenterImpl implements AntilostPresenter, OnAntilostListener {

    private AntilostView antilostView;
    private AntilostModel antilostModel;

    public AntilostPresenterImpl(AntilostView antilostView) {
        this.antilostView = antilostView;
        antilostModel = new AntilostModelImpl();
    }

    @Override
    public void getAntilostStatus(Context context) {
        antilostModel.getAntilostStatus(context, this);
    }

    @Override
    public void setAntilostStatus(Context context) {
        antilostModel.setAntilostStatus(context);
    }

    @Override
    public void setAntilostStatus(boolean isOpen) {
        antilostView.setAntilostStatus(isOpen);
    }
}
