package valmetec.wristband.mvp.library.uimvp.p.statistics;

import android.content.Context;

/**
 * <p>Describe: 统计页面持有者接口
 */
public interface StatisticsPresenter {

    /**
     * 获取本地存在实体数据
     * @param context
     */
    void getYear(Context context);

    /**
     * 获取月统计的数据
     * @param context
     * @param year
     */
    void getXChartMonthList(Context context,String year);

    /**
     * 获取周统计的数据
     * @param context
     * @param year
     */
    void getXChartWeekList(Context context,String year);

}
