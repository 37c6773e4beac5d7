package valmetec.wristband.mvp.library.uimvp.p.statistics;

import android.content.Context;

/**
 * <p>Describe: 统计-日 页面持有者接口
 */
public interface StatisticsDayPresenter {

    /**
     * 获取柱形图的数据
     * @param context
     * @param year
     */
    void getXChartDayList(Context context, String year);
}
