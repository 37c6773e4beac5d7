/*
 * Declares four load requests that take only a Context and return nothing, so any result arrives
 * by callback.
 */
package valmetec.wristband.mvp.library.uimvp.p.me;

import android.content.Context;

/**
 * 我的控制器接口
 */
public interface MePresenter {
    void getMovingTargetValue(Context context);

    void getWeightGoleValue(Context context);

    void getSql(Context context);

    void getMember(Context context);
}
