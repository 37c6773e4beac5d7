/*
 * Serves the daily bar chart of the statistics screen: the view asks for a year's data, the
 * StatisticsDayModelImpl works it out and reports back through this presenter as
 * OnStatisticsDayListener, and each callback is forwarded unchanged to the StatisticsDayView.
 */
package valmetec.wristband.mvp.library.uimvp.p.statistics;

import android.content.Context;

import java.util.ArrayList;

import yuan.blekit.library.bean.chart.DayBarChartBean;

import valmetec.wristband.mvp.library.uimvp.listener.statistics.OnStatisticsDayListener;
import valmetec.wristband.mvp.library.uimvp.m.statistics.StatisticsDayModel;
import valmetec.wristband.mvp.library.uimvp.m.statistics.StatisticsDayModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.statistics.StatisticsDayView;

/**
 * <p>Describe: 统计-日 页面持有者接口实现类
 */
public class StatisticsDayPresenterImpl implements StatisticsDayPresenter, OnStatisticsDayListener {

    /**
     * 统计-日视图
     */
    StatisticsDayView statisticsDayView;

    /**
     * 统计-日模型
     */
    StatisticsDayModel statisticsDayModel;

    /**
     * Builds its own model here, so no model can be passed in; both fields are package-private, so
     * other classes in this package can reach them directly.
     */
    public StatisticsDayPresenterImpl(StatisticsDayView statisticsDayView){
        this.statisticsDayView = statisticsDayView;
        this.statisticsDayModel = new StatisticsDayModelImpl();
    }

    @Override
    public void getXChartDayList(Context context, String year) {
        // The year string goes to the model untouched. The result arrives through setXChartDayList
        // and setSelectValue.
        statisticsDayModel.getXChartDayList(context,year,this);
    }

    @Override
    public void setXChartDayList(ArrayList<String> dayStrList, ArrayList<DayBarChartBean> dayBarChartList) {
        // Passes the axis labels and the bar beans in one call, without checking either list for
        // null or for matching sizes.
        statisticsDayView.setXChartDayList(dayStrList,dayBarChartList);
    }

    @Override
    public void setSelectValue(int position) {
        statisticsDayView.setSelectValue(position);
    }
}
