package valmetec.wristband.mvp.library.uimvp.listener.me;

/**
 * All values arrive as preformatted strings and are shown as given; the mileage unit is passed
 * separately from the mileage value.
 */
public interface MeListener {

    /**
     * 设置个人中心图片
     *
     * @param bgImage
     */
    void setBgImage(String bgImage);

    /**
     * 设置头像
     *
     * @param headIcon
     */
    void setHeadIcon(String headIcon);

    /**
     * 设置用户名称
     *
     * @param name
     */
    void setName(String name);


    /**
     * 运动中达标
     *
     * @param achieveTargetDays
     */
    void setSqlAchieveTargetDays(String achieveTargetDays);

    /**
     * 设置起始时间
     *
     * @param startAndEndDate
     */
    void setSqlStartAndEndDate(String startAndEndDate);

    /**
     * 设置总步数
     *
     * @param allStep
     */
    void setSqlAllStep(String allStep);

    /**
     * 设置总公里数
     *
     * @param allMileage
     */
    void setSqlAllMileage(String allMileage);

    /**
     * 设置总公里数的单位
     *
     * @param allMileageUnit
     */
    void setSqlAllMileageUnit(String allMileageUnit);

    /**
     * 设置运动目标
     */
    void setMovingTargetValue(String movingTargetValue);

    /**
     * 设置体重目标
     */
    void setWeightGoleValue(String weightGoleValue);
}
