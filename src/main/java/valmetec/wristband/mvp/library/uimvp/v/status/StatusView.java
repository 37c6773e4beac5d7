/*
 * View contract for the home status page, where a presenter fills the sleep, walking and heart
 * cards or calls their empty-state methods, shows or hides the Bluetooth status, and starts the
 * scan, sleep and heart screens.
 */
package valmetec.wristband.mvp.library.uimvp.v.status;

public interface StatusView {

    void startToScan();

    void showWristband(int status);

    void setSleepValue(int totalSleepTime, String allSleepText, String deepSleepText);

    void setNotSleepValue();

    void setWalkValue(int step, String km, String kmUnit, String kcal, float progress);

    void setHeartValue(String heartValue, String lastDate);

    void setNotHeartValue();

    void startToSleep();

    void startToHeart();

    void showBleStatus(boolean isShow);
}
