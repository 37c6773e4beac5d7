/*
 * Relays settings-screen requests for notification status, unit and language to a
 * SettingModelImpl, passing itself as the OnSettingListener so that each answer returns through
 * the set method of the same subject and goes straight to the SettingView.
 */
package valmetec.wristband.mvp.library.uimvp.p.setting.setting;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.setting.setting.OnSettingListener;
import valmetec.wristband.mvp.library.uimvp.m.setting.setting.SettingModel;
import valmetec.wristband.mvp.library.uimvp.m.setting.setting.SettingModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.setting.setting.SettingView;

/**
 * <p>Describe: 设置 页面持有者接口实现类
 */
public class SettingPresenterImpl implements SettingPresenter , OnSettingListener {

    /**
     * 设置
     */
    private SettingView settingView;

    /**
     * 设置
     */
    private SettingModel settingModel;

    /**
     * Creates its own model, so each presenter has a private SettingModelImpl; the view is stored
     * unchecked and must not be null by the time a callback arrives.
     */
    public SettingPresenterImpl(SettingView settingView){
        this.settingView = settingView;
        this.settingModel = new SettingModelImpl();
    }

    @Override
    public void getNotificationStatus(Context context) {
        settingModel.getNotificationStatus(context,this);
    }

    @Override
    public void getUnitValue(Context context) {
        settingModel.getUnitValue(context,this);
    }

    @Override
    public void getLangugeValue(Context context) {
        settingModel.getLangugeValue(context,this);
    }

    @Override
    public void setNotificationStatus(boolean status) {
        settingView.setNotificationStatus(status);
    }

    @Override
    public void setUnitValue(String value) {
        settingView.setUnitValue(value);
    }

    @Override
    public void setLangugeValue(String value) {
        settingView.setLangugeValue(value);
    }
}
