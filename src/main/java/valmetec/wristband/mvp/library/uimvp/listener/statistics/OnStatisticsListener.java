/*
 * Callbacks that feed a statistics view: year text, month and week each with a selection index, a
 * year list, step, distance with a separate unit string, kcal, and chart labels passed together
 * with either week or month bar entries.
 */
package valmetec.wristband.mvp.library.uimvp.listener.statistics;

import java.util.ArrayList;

import yuan.blekit.library.bean.chart.MonthBarChartBean;
import yuan.blekit.library.bean.chart.WeekBarChartBean;

public interface OnStatisticsListener {

    void setYear(String year, String yearText);

    void setMonth(String month, int selectValue);

    void setWeek(String week, int selectValue);

    void setYearList(ArrayList<String> yearList);

    void setStep(String step);

    void setKm(String km, String kmUnit);

    void setKcal(String kcal);

    void setXChartWeekList(ArrayList<String> chartDescriptionList, ArrayList<WeekBarChartBean> weekBarChartBeanList);

    void setXChartMonthList(ArrayList<String> chartDescriptionList, ArrayList<MonthBarChartBean> monthBarChartBeanList);
}
