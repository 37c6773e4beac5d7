/*
 * Declares how the app-notification settings screen reads and toggles its stored switches. Every
 * method is void and hands results back through the listener, except the permission check, which
 * reports to the concrete presenter.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.app;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.app.OnAppNotifyListener;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.app.AppNotifyPresenterImpl;

public interface AppNotifyModel {
    void getAppNotifyStatus(Context context, OnAppNotifyListener onAppNotifyListener);

    void getScreenStatus(Context context, OnAppNotifyListener onAppNotifyListener);

    void getAppNotifyList(Context context, OnAppNotifyListener onAppNotifyListener);

    void setAppNotifyStatus(Context context, OnAppNotifyListener onAppNotifyListener);

    /**
     * position indexes the entries built by getAppNotifyList.
     */
    void setItemAppNotifyStatus(Context context, OnAppNotifyListener onAppNotifyListener, int position);

    void getPermissionsStatus(Context context, AppNotifyPresenterImpl appNotifyPresenter);

}
