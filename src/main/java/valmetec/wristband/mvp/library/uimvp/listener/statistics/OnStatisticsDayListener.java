/*
 * Callbacks for a day statistics view: a selected index, and a list of chart labels passed
 * together with DayBarChartBean entries.
 */
package valmetec.wristband.mvp.library.uimvp.listener.statistics;

import java.util.ArrayList;

import yuan.blekit.library.bean.chart.DayBarChartBean;

public interface OnStatisticsDayListener {

    void setSelectValue(int selectValue);

    void setXChartDayList(ArrayList<String> chartDescriptionList, ArrayList<DayBarChartBean> dayBarChartBeanList);
}
