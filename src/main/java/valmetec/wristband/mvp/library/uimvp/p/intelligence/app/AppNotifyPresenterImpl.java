/*
 * Routes the app-notification screen's requests to its model and relays results back. Unlike most
 * setters in this package, setAppNotifyStatus(Context) and setItemAppNotifyStatus also pass this
 * object as the listener. This lets the model answer a write through a callback such as
 * setAppNotifyStatus(boolean), setAppNotifyList or showNotificationMonitorDialog. Each listener
 * method forwards its argument unchanged to the view.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.app;

import android.content.Context;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.bean.AppNotify;
import valmetec.wristband.mvp.library.uimvp.listener.intelligence.app.OnAppNotifyListener;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.app.AppNotifyModel;
import valmetec.wristband.mvp.library.uimvp.m.intelligence.app.AppNotifyModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.app.AppNotifyView;

public class AppNotifyPresenterImpl implements AppNotifyPresenter, OnAppNotifyListener {

    private AppNotifyView appNotifyView;
    private AppNotifyModel appNotifyModel;

    public AppNotifyPresenterImpl(AppNotifyView appNotifyView) {
        this.appNotifyView = appNotifyView;
        appNotifyModel = new AppNotifyModelImpl();
    }

    @Override
    public void getAppNotifyStatus(Context context) {
        appNotifyModel.getAppNotifyStatus(context, this);
    }

    @Override
    public void setAppNotifyStatus(Context context) {
        appNotifyModel.setAppNotifyStatus(context, this);
    }

    @Override
    public void getScreenStatus(Context context) {
        appNotifyModel.getScreenStatus(context, this);
    }

    @Override
    public void getPermissionsStatus(Context context) {
        appNotifyModel.getPermissionsStatus(context, this);
    }

    @Override
    public void getAppNotifyList(Context context) {
        appNotifyModel.getAppNotifyList(context, this);
    }

    @Override
    public void setItemAppNotifyStatus(Context context, int pos) {
        appNotifyModel.setItemAppNotifyStatus(context, this, pos);
    }

    @Override
    public void setAppNotifyStatus(boolean isOpen) {
        appNotifyView.setAppNotifyStatus(isOpen);
    }

    @Override
    public void setScreenStatus(boolean isOpen) {
        appNotifyView.setScreenStatus(isOpen);
    }

    @Override
    public void setAppNotifyList(ArrayList<AppNotify> appNotifyList) {
        appNotifyView.setAppNotifyList(appNotifyList);
    }

    @Override
    public void setPermissionsStatus(boolean isOpen) {
        appNotifyView.setPermissionsStatus(isOpen);
    }

    @Override
    public void showNotificationMonitorDialog() {
        appNotifyView.showNotificationMonitorDialog();
    }

}
