/*
 * View contract that shows the current weight goal and the list of goals to pick from.
 */
package valmetec.wristband.mvp.library.uimvp.v.me.target;

import java.util.ArrayList;

public interface WeightGoleView {
    void setWeightGole(String value);

    void setWeightGoleList(ArrayList<String> list);
}
