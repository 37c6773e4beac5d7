/*
 * Drives the statistics screen for its year, month and week views, plus step, distance and calorie
 * totals. Each get method passes the request and this presenter, as OnStatisticsListener, to a
 * StatisticsModelImpl, and every callback copies its arguments unchanged to the StatisticsView.
 * The presenter keeps no chosen year of its own, so the view must pass the year string in on every
 * month or week request.
 */
package valmetec.wristband.mvp.library.uimvp.p.statistics;

import android.content.Context;

import java.util.ArrayList;

import yuan.blekit.library.bean.chart.MonthBarChartBean;
import yuan.blekit.library.bean.chart.WeekBarChartBean;

import valmetec.wristband.mvp.library.uimvp.listener.statistics.OnStatisticsListener;
import valmetec.wristband.mvp.library.uimvp.m.statistics.StatisticsModel;
import valmetec.wristband.mvp.library.uimvp.m.statistics.StatisticsModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.statistics.StatisticsView;

/**
 * <p>Describe: 统计页面持有者接口实现类
 */
public class StatisticsPresenterImpl implements StatisticsPresenter , OnStatisticsListener {

    /**
     * 统计页面View层
     */
    StatisticsView statisticsView;

    /**
     * 统计页面Model层
     */
    StatisticsModel statisticsModel;

    /**
     * Creates the model itself; the view is stored as given and not checked for null, so it must
     * exist before any callback is delivered.
     */
    public StatisticsPresenterImpl(StatisticsView statisticsView){
        this.statisticsView = statisticsView;
        this.statisticsModel = new StatisticsModelImpl();
    }

    @Override
    public void getYear(Context context) {
        statisticsModel.getYear(context,this);
    }

    @Override
    public void getXChartMonthList(Context context, String year) {
        statisticsModel.getXChartMonthList(context,year,this);
    }

    @Override
    public void getXChartWeekList(Context context, String year) {
        // The year string goes to the model untouched. Results arrive through the week and summary
        // callbacks below.
        statisticsModel.getXChartWeekList(context,year,this);
    }

    /**
     * Takes two year strings, year and strYear, and passes both on in the same order without
     * comparing them.
     */
    @Override
    public void setYear(String year, String strYear) {
        statisticsView.setYear(year,strYear);
    }

    @Override
    public void setYearList(ArrayList<String> yearStrList) {
        statisticsView.setYearList(yearStrList);
    }

    @Override
    public void setXChartMonthList(ArrayList<String> monthStrList, ArrayList<MonthBarChartBean> monthBarChartList) {
        statisticsView.setXChartMonthList(monthStrList,monthBarChartList);
    }

    /**
     * setMonth and setWeek each pair a label with an int count from the model; the presenter does
     * no range check on the count.
     */
    @Override
    public void setMonth(String month, int num) {
        statisticsView.setMonth(month,num);
    }

    @Override
    public void setXChartWeekList(ArrayList<String> weekStrList, ArrayList<WeekBarChartBean> weekBarChartList) {
        statisticsView.setXChartWeekList(weekStrList,weekBarChartList);
    }

    @Override
    public void setWeek(String week, int num) {
        statisticsView.setWeek(week,num);
    }

    /**
     * setStep, setKm and setKcal carry totals as strings, so any formatting happens before they
     * reach here; setKm also forwards the unit text the model chose.
     */
    @Override
    public void setStep(String step) {
        statisticsView.setStep(step);
    }

    @Override
    public void setKm(String km, String unit) {
        statisticsView.setKm(km,unit);
    }

    @Override
    public void setKcal(String kcal) {
        statisticsView.setKcal(kcal);
    }

}
