/*
 * Declares the model calls behind the statistics screen: getting the current year and its year
 * list, and building monthly and weekly chart data for a chosen year, each result delivered
 * through a listener.
 */
package valmetec.wristband.mvp.library.uimvp.m.statistics;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.statistics.OnStatisticsListener;

public interface StatisticsModel {

    void getYear(Context context, OnStatisticsListener listener);

    void getXChartMonthList(Context context, String selectYear, OnStatisticsListener listener);

    void getXChartWeekList(Context context, String selectYear, OnStatisticsListener listener);
}
