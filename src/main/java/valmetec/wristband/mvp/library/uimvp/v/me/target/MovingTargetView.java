/*
 * View contract that shows the chosen activity target and the list of target values to pick from.
 */
package valmetec.wristband.mvp.library.uimvp.v.me.target;

import java.util.ArrayList;

public interface MovingTargetView {

    public void setMovingTarget(String value);

    public void setMovingTargetList(ArrayList<String> movingList);
}
