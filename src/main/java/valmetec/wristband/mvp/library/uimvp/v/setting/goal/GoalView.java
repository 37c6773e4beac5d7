/*
 * View contract through which a presenter shows the step goal as an integer.
 */
package valmetec.wristband.mvp.library.uimvp.v.setting.goal;

public interface GoalView {

    void setGoalNum(int step);
}
