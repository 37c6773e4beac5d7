package valmetec.wristband.mvp.library.uimvp.listener.status;

/**
 * 步数、睡眠、心率
 */
public interface OnStatusListener {
  /**
   * Distance, its unit and calorie values arrive as preformatted strings; only the step count is
   * numeric.
   */
  void setWalkValue(int step, String km,String kmUnit,String kcal,float progress);
  void setNotSleepValue();
  void setSleepValue(int allSleepTime,String allSleepText,String deepSleepText);
  void setHeartValue(String value, String time);
  void setNotHeartValue();
}
