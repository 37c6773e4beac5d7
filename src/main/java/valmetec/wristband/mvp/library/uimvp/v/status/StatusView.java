package valmetec.wristband.mvp.library.uimvp.v.status;

/**
 * The no-data setters, setNotSleepValue and setNotHeartValue, take no arguments, unlike their
 * value counterparts.
 */
public interface StatusView {

    void startToScan();

    void showWristband(int i);

    void setSleepValue(int totalSleepTime, String hourValue, String minuteValue);

    void setNotSleepValue();

    void setWalkValue(int default_step, String stepValue, String aloriesValue, String kmValue, float progressValue);

    void setHeartValue(String heartValue, String heartValueStatus);

    void setNotHeartValue();

    void startToSleep();

    void startToHeart();

    void showBleStatus(boolean isShow);
}
