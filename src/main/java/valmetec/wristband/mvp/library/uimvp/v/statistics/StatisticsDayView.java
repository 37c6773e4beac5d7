package valmetec.wristband.mvp.library.uimvp.v.statistics;

import java.util.ArrayList;

import yuan.blekit.library.bean.chart.DayBarChartBean;

public interface StatisticsDayView {

    /**
     * xList gives the axis labels and weekList the DayBarChartBean bars.
     */
    void setXChartDayList(ArrayList<String> xList, ArrayList<DayBarChartBean> weekList);

    void setSelectValue(int index);

}
