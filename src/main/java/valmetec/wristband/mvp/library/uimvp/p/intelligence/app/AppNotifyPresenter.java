/*
 * Declares the app-notification requests: the master switch, screen and permission state, the app
 * list, and one item's switch by list position.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.app;

import android.content.Context;

public interface AppNotifyPresenter {
    void getAppNotifyStatus(Context context);

    void setAppNotifyStatus(Context context);

    void getScreenStatus(Context context);

    void getPermissionsStatus(Context context);

    void getAppNotifyList(Context context);

    void setItemAppNotifyStatus(Context context, int pos);

}
