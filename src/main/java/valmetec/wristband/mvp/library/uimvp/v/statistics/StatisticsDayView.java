package valmetec.wristband.mvp.library.uimvp.v.statistics;

import java.util.ArrayList;

import yuan.blekit.library.bean.chart.DayBarChartBean;

public interface StatisticsDayView {

    /**
     * xList gives the axis labels and dayList the DayBarChartBean bars.
     */
    void setXChartDayList(ArrayList<String> xList, ArrayList<DayBarChartBean> dayList);

    void setSelectValue(int index);

}
