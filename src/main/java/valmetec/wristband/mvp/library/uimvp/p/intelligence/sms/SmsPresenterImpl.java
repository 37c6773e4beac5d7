/*
 * Connects an SMS-reminder view to a SmsModelImpl made in the constructor. The two get calls pass
 * this presenter as the OnSmsListener, so the model's boolean results return through
 * setSmsStatus(boolean) and setContactStatus(boolean), which forward them to the view unchecked.
 * The view therefore must not be null when those callbacks run.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.sms;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.sms.OnSmsListener;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.sms.SmsModel;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.sms.SmsModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.sms.SmsView;

/**
 * 短信提醒控制器实现
 */
public class SmsPresenterImpl implements SmsPresenter, OnSmsListener {
    private SmsView smsView;
    private SmsModel smsModel;

    public SmsPresenterImpl(SmsView smsView) {
        this.smsView = smsView;
        this.smsModel = new SmsModelImpl();
    }

    @Override
    public void getSmsStatus(Context context) {
        smsModel.getSmsStatus(context, this);
    }

    @Override
    public void getContactStatus(Context context) {
        smsModel.getContactStatus(context, this);
    }

    @Override
    public void setSmsStatus(Context context) {
        // No listener is passed, so this write reports nothing back through this presenter. Java
        // tells it apart from setSmsStatus(boolean) only by parameter type.
        smsModel.setSmsStatus(context);
    }

    @Override
    public void setSmsStatus(boolean smsStatus) {
        smsView.setSmsStatus(smsStatus);
    }

    @Override
    public void setContactStatus(boolean contactStatus) {
        smsView.setContactStatus(contactStatus);
    }

}
