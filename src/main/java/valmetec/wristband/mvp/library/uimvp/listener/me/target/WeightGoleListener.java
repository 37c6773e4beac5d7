/*
 * Callbacks that give the current weight goal as text and a list of goal strings.
 */
package valmetec.wristband.mvp.library.uimvp.listener.me.target;

import java.util.ArrayList;

public interface WeightGoleListener {

    void setWeightGole(String weight);

    void setWeightGoleList(ArrayList<String> weightGoleList);
}
