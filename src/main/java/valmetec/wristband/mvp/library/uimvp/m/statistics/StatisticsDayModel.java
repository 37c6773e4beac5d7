/*
 * Declares the call that builds one year's daily chart data and delivers it through a listener.
 */
package valmetec.wristband.mvp.library.uimvp.m.statistics;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.statistics.OnStatisticsDayListener;

public interface StatisticsDayModel {

    void getXChartDayList(Context context, String selectYear, OnStatisticsDayListener listener);
}
