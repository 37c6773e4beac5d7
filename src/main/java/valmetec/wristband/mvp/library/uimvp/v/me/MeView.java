/*
 * View contract for the profile page, where a presenter pushes ready-made text for the images,
 * name, step and mileage totals, goal days, date span and targets, and triggers wristband scanning
 * or its status display.
 */
package valmetec.wristband.mvp.library.uimvp.v.me;

public interface MeView {
    void setBgImage(String url);

    void setHeadIcon(String url);

    void setName(String name);

    void setSqlAllStep(String value);

    void setSqlAllMileage(String value);

    void setSqlAllMileageUnit(String unit);

    void setSqlAchieveTargetDays(String value);

    void setSqlStartAndEndDate(String value);

    void setMovingTargetValue(String value);

    void setWeightGoleValue(String value);

    void startToScan();

    void showWristband(int status);
}
