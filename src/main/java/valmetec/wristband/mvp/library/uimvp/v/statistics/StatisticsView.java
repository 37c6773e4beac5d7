/*
 * View contract for the step statistics screen, where a presenter sets the week, month or year
 * period labels with a selected index, fills the bar charts with axis labels paired with
 * WeekBarChartBean or MonthBarChartBean lists, and shows step, kcal and distance totals.
 */
package valmetec.wristband.mvp.library.uimvp.v.statistics;

import java.util.ArrayList;

import yuan.blekit.library.bean.chart.MonthBarChartBean;
import yuan.blekit.library.bean.chart.WeekBarChartBean;

public interface StatisticsView {

    void setWeek(String value, int selectValue);

    void setMonth(String value, int selectValue);

    void setYear(String year, String yearText);

    /**
     * xList gives the axis labels for the bars in weekList, so both lists are expected to line up
     * entry for entry.
     */
    void setXChartWeekList(ArrayList<String> xList, ArrayList<WeekBarChartBean> weekList);

    void setXChartMonthList(ArrayList<String> xList, ArrayList<MonthBarChartBean> monthList);

    void setYearList(ArrayList<String> xList);

    void setStep(String value);

    void setKcal(String value);

    /**
     * Takes the distance text and its unit as separate strings.
     */
    void setKm(String value, String unit);
}
