/*
 * Declares the settings screen reads, each handing one value to an OnSettingListener: notification
 * status, unit label and language.
 */
package valmetec.wristband.mvp.library.uimvp.m.setting.setting;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.setting.setting.OnSettingListener;

public interface SettingModel {
    void getNotificationStatus(Context context, OnSettingListener onSettingListener);

    void getUnitValue(Context context, OnSettingListener onSettingListener);

    void getLangugeValue(Context context, OnSettingListener onSettingListener);
}
