package valmetec.wristband.mvp.library.uimvp.p.status;

import android.content.Context;

/**
 * <p>Describe: 当前状态页面持有者接口
 */
public interface StatusPresenter {

    /**
     * 获取当前数据实体查询
     * @param context
     */
    void getCurrentData(Context context);

    /**
     * 获取当前睡眠数据实体查询
     * @param context
     */
    void getCurrentSleep(Context context);

    /**
     * 获取当前心率数据实体查询
     * @param context
     */
    void getLastHeart(Context context);

}
