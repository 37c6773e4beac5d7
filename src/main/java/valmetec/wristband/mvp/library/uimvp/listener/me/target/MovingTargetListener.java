/*
 * Callbacks that give the current moving target as text and a list of target strings.
 */
package valmetec.wristband.mvp.library.uimvp.listener.me.target;

import java.util.ArrayList;

public interface MovingTargetListener {

    void setMovingTarget(String motion);

    void setMovingTargetList(ArrayList<String> movingTargetList);

}
