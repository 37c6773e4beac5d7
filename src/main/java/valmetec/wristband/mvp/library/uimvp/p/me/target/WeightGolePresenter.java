/*
 * Declares a request for selectable weight goals and a write of one int goal.
 */
package valmetec.wristband.mvp.library.uimvp.p.me.target;

import android.content.Context;

/**
 * 体重目标控制器接口
 */
public interface WeightGolePresenter {
    void getWeightGoleList(Context context);

    void setWeightGole(Context context, int weightGole);
}
