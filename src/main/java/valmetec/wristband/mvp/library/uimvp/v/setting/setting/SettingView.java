/*
 * View contract that shows the notification switch and the language and unit texts.
 */
package valmetec.wristband.mvp.library.uimvp.v.setting.setting;

public interface SettingView {

    void setNotificationStatus(boolean isOpen);

    void setLangugeValue(String value);

    void setUnitValue(String value);

}
