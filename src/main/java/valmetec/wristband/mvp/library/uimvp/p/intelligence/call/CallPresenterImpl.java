/*
 * Connects the call-alert screen with its model. The three getters pass this object as the
 * listener. The model replies through setCallStatus(boolean), setDelayTime and setContactStatus,
 * each forwarded to the view. setCallStatus(Context) passes no listener, so the view gets no reply
 * from it.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.call;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.call.OnCallListener;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.call.CallModel;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.call.CallModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.call.CallView;

public class CallPresenterImpl implements CallPresenter, OnCallListener {

    private CallView callView;
    private CallModel callModel;

    public CallPresenterImpl(CallView callView) {
        this.callView = callView;
        callModel = new CallModelImpl();
    }

    @Override
    public void getCallStatus(Context context) {
        callModel.getCallStatus(context, this);
    }

    @Override
    public void setCallStatus(Context context) {
        callModel.setCallStatus(context);
    }

    @Override
    public void getDelayTime(Context context) {
        callModel.getDelayTime(context, this);
    }

    @Override
    public void getContactStatus(Context context) {
        callModel.getContactStatus(context, this);
    }

    @Override
    public void setCallStatus(boolean isOpen) {
        callView.setCallStatus(isOpen);
    }

    @Override
    public void setDelayTime(String delayTime) {
        callView.setdelayTime(delayTime);
    }

    @Override
    public void setContactStatus(boolean isOpen) {
        callView.setContactStatus(isOpen);
    }

}
