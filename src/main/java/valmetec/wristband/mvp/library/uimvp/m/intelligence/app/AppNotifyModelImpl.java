/*
 * Backs the app-notification settings with flags kept in SharedPreferencesUtils: a master switch
 * plus one switch per messaging app, each either read into a listener callback or flipped in
 * place. The per-app list is rebuilt from storage on every request, so after a per-app toggle the
 * listener receives a fresh list carrying the new value. Notification access is checked separately
 * by scanning the system's enabled-listener setting for this package and reporting the result to
 * the presenter.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.app;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.mvp.library.R;
import valmetec.wristband.mvp.library.bean.AppNotify;
import valmetec.wristband.mvp.library.uimvp.listener.intelligence.app.OnAppNotifyListener;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.app.AppNotifyPresenterImpl;

public class AppNotifyModelImpl implements AppNotifyModel {

    // 通知权限的列表
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    @Override
    public void getAppNotifyStatus(Context context, OnAppNotifyListener onAppNotifyListener) {
        onAppNotifyListener.setAppNotifyStatus(SharedPreferencesUtils.getAppNotifyState(context));
    }

    @Override
    public void setAppNotifyStatus(Context context, OnAppNotifyListener onAppNotifyListener) {
        SharedPreferencesUtils.setAppNotifyState(context,
                !SharedPreferencesUtils.getAppNotifyState(context));
    }

    @Override
    public void getScreenStatus(Context context, OnAppNotifyListener onAppNotifyListener) {
        onAppNotifyListener.setScreenStatus(SharedPreferencesUtils.getAppNotifyState(context));
    }

    @Override
    public void getAppNotifyList(Context context, OnAppNotifyListener onAppNotifyListener) {
        // The add order of the four entries below fixes the positions 0 to 3 that
        // setItemAppNotifyStatus relies on.
        ArrayList<AppNotify> appNotifyList = new ArrayList<>();

        AppNotify wechat = new AppNotify();
        wechat.appIcon = R.drawable.app_notify_wechat;
        wechat.appName = StringUtils.getResStr(context, R.string.wechat);
        wechat.appStatus = SharedPreferencesUtils.getWeChatState(context);

        AppNotify qq = new AppNotify();
        qq.appIcon = R.drawable.app_notify_qq;
        qq.appName = StringUtils.getResStr(context, R.string.qq);
        qq.appStatus = SharedPreferencesUtils.getQQState(context);

        AppNotify facebook = new AppNotify();
        facebook.appIcon = R.drawable.app_notify_facebook;
        facebook.appName = StringUtils.getResStr(context, R.string.facebook);
        facebook.appStatus = SharedPreferencesUtils.getFacebookState(context);

        AppNotify twitter = new AppNotify();
        twitter.appIcon = R.drawable.app_notify_twitter;
        twitter.appName = StringUtils.getResStr(context, R.string.twitter);
        twitter.appStatus = SharedPreferencesUtils.getTwitterState(context);

        appNotifyList.add(wechat);
        appNotifyList.add(qq);
        appNotifyList.add(facebook);
        appNotifyList.add(twitter);
        onAppNotifyListener.setAppNotifyList(appNotifyList);
    }

    @Override
    public void setItemAppNotifyStatus(Context context, OnAppNotifyListener onAppNotifyListener, int position) {
        // Each position toggles the flag of the entry added at that index in getAppNotifyList; any
        // other position, including a negative one, changes nothing.
        if (position == 0) {
            SharedPreferencesUtils.setWeChatState(context,
                    !SharedPreferencesUtils.getWeChatState(context));
        } else if (position == 1) {
            SharedPreferencesUtils.setQQState(context,
                    !SharedPreferencesUtils.getQQState(context));
        } else if (position == 2) {
            SharedPreferencesUtils.setFacebookState(context,
                    !SharedPreferencesUtils.getFacebookState(context));
        } else if (position == 3) {
            SharedPreferencesUtils.setTwitterState(context,
                    !SharedPreferencesUtils.getTwitterState(context));
        }
        // Rebuilds the list from storage so the listener sees the toggled value; this runs even
        // when the position matched no entry.
        getAppNotifyList(context, onAppNotifyListener);
    }

    @Override
    public void getPermissionsStatus(Context context, AppNotifyPresenterImpl appNotifyPresenter) {
        appNotifyPresenter.setPermissionsStatus(isNotificationEnabled(context));
    }

    /**
     * 检查通知权限是否开启
     */
    private boolean isNotificationEnabled(Context context) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        // A null or empty setting means no listeners are enabled, so control falls through to
        // false.
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // For example "a.b/a.b.Svc:c.d/.L" splits into two entries, the first unflattening
                // to package a.b, which matches only if this app's package is a.b; an entry that
                // fails to parse comes back null and is skipped.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
