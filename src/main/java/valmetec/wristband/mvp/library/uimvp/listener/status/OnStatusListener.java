package valmetec.wristband.mvp.library.uimvp.listener.status;

/**
 * 步数、睡眠、心率
 */
public interface OnStatusListener {
  /**
   * Step, distance and calorie values arrive as preformatted strings; only the target value is
   * numeric.
   */
  void setWalkValue(int targetValue, String concatStepsCurrent,String concatDistanceCurrent,String concatCalorieCurrent,float progress);
  void setNotSleepValue();
  void setSleepValue(int angle,String totalTime,String startTime);
  void setHeartValue(String value, String time);
  void setNotHeartValue();
}
