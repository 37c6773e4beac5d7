/*
 * Callbacks that give a settings view its unit and language values as text and a notification
 * on/off state.
 */
package valmetec.wristband.mvp.library.uimvp.listener.setting.setting;

public interface OnSettingListener {

    void setUnitValue(String unitValue);

    void setLangugeValue(String languageValue);

    void setNotificationStatus(boolean isNotification);
}
