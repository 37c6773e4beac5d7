/*
 * Callbacks an implementer receives for app notifications: three boolean states (permission,
 * screen, app notify), the AppNotify list, and a request to show the notification-monitor dialog.
 */
package valmetec.wristband.mvp.library.uimvp.listener.intelligence.app;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.bean.AppNotify;

public interface OnAppNotifyListener {

    void setPermissionsStatus(boolean isPermissionsStatus);

    void setScreenStatus(boolean isScreenStatus);

    void setAppNotifyStatus(boolean isAppNotifyStatus);

    void setAppNotifyList(ArrayList<AppNotify> appNotifyList);

    void showNotificationMonitorDialog();
}
