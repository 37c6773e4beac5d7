/*
 * Joins the sedentary-reminder screen to its model. getSedentaryStatus gives the model this object
 * as its listener, and the answer returns through setSedentaryStatus(boolean), which updates the
 * view. setSedentaryStatus(Context) only reaches the model and passes no listener, so that call
 * does not tell the screen the new state.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.sedentary;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.sedentary.OnSedentaryListener;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.sedentary.SedentaryModel;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.sedentary.SedentaryModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.sedentary.SedentaryView;

public class SedentaryPresenterImpl implements SedentaryPresenter, OnSedentaryListener {

    private SedentaryView sedentaryView;
    private SedentaryModel sedentaryModel;

    public SedentaryPresenterImpl(SedentaryView sedentaryView) {
        this.sedentaryView = sedentaryView;
        sedentaryModel = new SedentaryModelImpl();
    }

    @Override
    public void getSedentaryStatus(Context context) {
        sedentaryModel.getSedentaryStatus(context, this);
    }

    @Override
    public void setSedentaryStatus(Context context) {
        sedentaryModel.setSedentaryStatus(context);
    }

    @Override
    public void setSedentaryStatus(boolean isOpen) {
        sedentaryView.setSedentaryStatus(isOpen);
    }
}
