/*
 * Builds the data for the yearly statistics charts. Each chart method makes x-axis labels and
 * matching query keys for the chosen year, fetches totals from the wristband database for those
 * keys, and passes labels and totals to the listener. It then tells the listener which entry to
 * preselect: the current month or week when the chosen year is this year, otherwise the first
 * entry. getXChartWeekList parses selectYear as an int, so the year must be a numeric string.
 */
package valmetec.wristband.mvp.library.uimvp.m.statistics;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;

import valmetec.wristband.mvp.library.uimvp.listener.statistics.OnStatisticsListener;

public class StatisticsModelImpl implements StatisticsModel {

    @Override
    public void getYear(Context context, OnStatisticsListener listener) {

        String nowYear = DateUtils.getNowYear();

        listener.setYear(nowYear, "The year " + nowYear);

        // The year-list query gets the current year, and its result goes straight to the listener.
        listener.setYearList(WristbandSqlUtils.queryYear(context, nowYear));
    }

    @Override
    public void getXChartMonthList(Context context, String selectYear, OnStatisticsListener listener) {

        ArrayList<String> monthList = new ArrayList<String>();
        ArrayList<String> monthStrList = new ArrayList<String>();
        for (int i = 0; i < 12; i++) {

            // Key and label share index i, so the totals from querySqlAllByMonth line up with
            // monthStrList; for i = 2 the key is selectYear + "-" + the formatted "3" and the
            // label is the short name of month 3.
            monthList.add(selectYear + "-" + DateUtils.format((i + 1) + ""));
            monthStrList.add(DateUtils.getMonthShortStr(context, i + 1));
        }
        listener.setXChartMonthList(monthStrList, WristbandSqlUtils.querySqlAllByMonth(context, monthList));
        // Any year other than the current one selects month 1. For the current year, the month is
        // the second dash-separated field of today's date string, so getCurrentData must return a
        // year-month-day form.
        int month = 1;
        if (TextUtils.equals(selectYear, DateUtils.getNowYear()))
            month = Integer.parseInt(DateUtils.getCurrentData().split("-")[1]);
        // The listener gets the full month name and the zero-based index month - 1, so month 5
        // selects position 4 in monthStrList.
        listener.setMonth(DateUtils.getMonthStr(context, month), month - 1);
    }

    @Override
    public void getXChartWeekList(Context context, String selectYear, OnStatisticsListener listener) {

        // Each element holds at least two entries: [0] and [1] are formatted as the start and end
        // of one week's label, and the same list is handed to the week query so totals match the
        // labels.
        List<String[]> weeklist = DateUtils.getWeeksByYear(Integer.parseInt(selectYear));

        ArrayList<String> weekStrlist = new ArrayList<String>();
        for (int i = 0; i < weeklist.size(); i++) {

            String item = DateUtils.formatWeek(weeklist.get(i)[0]) + "-" + DateUtils.formatWeek(weeklist.get(i)[1]);
            weekStrlist.add(item);
        }
        listener.setXChartWeekList(weekStrlist, WristbandSqlUtils.querySqlAllByWeek(context, selectYear, weeklist));
        int weekOrder = 0;
        if (TextUtils.equals(selectYear, DateUtils.getNowYear()))
            weekOrder = DateUtils.getOrderWeek(DateUtils.getCurrentData()) - 2;
        listener.setWeek(weekStrlist.get(weekOrder), weekOrder);
    }
}
