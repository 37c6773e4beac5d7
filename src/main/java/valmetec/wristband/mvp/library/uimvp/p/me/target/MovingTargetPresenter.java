/*
 * Declares a request for selectable targets and a write of one int target.
 */
package valmetec.wristband.mvp.library.uimvp.p.me.target;

import android.content.Context;

/**
 * 运动目标控制器接口
 */
public interface MovingTargetPresenter {
    void getMovingTargetList(Context context);

    void setMovingTarget(Context context, int moveingTarget);
}
