/*
 * Supplies the settings screen with its current values, each passed straight to the listener as
 * soon as it is read.
 */
package valmetec.wristband.mvp.library.uimvp.m.setting.setting;

import android.content.Context;

import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.mvp.library.R;
import valmetec.wristband.mvp.library.uimvp.listener.setting.setting.OnSettingListener;
import valmetec.wristband.mvp.library.utils.LocaleUtils;

public class SettingModelImpl implements SettingModel {
    @Override
    public void getNotificationStatus(Context context, OnSettingListener onSettingListener) {
        onSettingListener.setNotificationStatus(SharedPreferencesUtils.getNotificationStatus(context));
    }

    @Override
    public void getUnitValue(Context context, OnSettingListener onSettingListener) {
        // The unit is always the km string resource; no stored unit preference is read.
        onSettingListener.setUnitValue(StringUtils.getResStr(context, R.string.km));
    }

    @Override
    public void getLangugeValue(Context context, OnSettingListener onSettingListener) {
        // Passes the stored user language as LocaleUtils returns it, the same value
        // SetLanguageModelImpl.getSelectLanguage gives.
        onSettingListener.setLangugeValue(LocaleUtils.getUserLanguage(context));
    }
}
