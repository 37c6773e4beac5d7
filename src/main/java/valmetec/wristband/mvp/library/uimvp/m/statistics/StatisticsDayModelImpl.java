package valmetec.wristband.mvp.library.uimvp.m.statistics;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;

import valmetec.wristband.mvp.library.uimvp.listener.statistics.OnStatisticsDayListener;

public class StatisticsDayModelImpl implements StatisticsDayModel {


    @Override
    public void getXChartDayList(Context context, String selectYear, OnStatisticsDayListener listener) {

        ArrayList<String> dayList = new ArrayList<String>();
        ArrayList<String> dayStrList = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) { //月-总的月数

            String monthItem = DateUtils.format(i + "");
            // selectYear must parse as an integer, or parseInt throws NumberFormatException. The
            // inner bound is the number of days in month i of that year.
            for (int j = 1; j <= DateUtils.getEndDateOfMonth(Integer.parseInt(selectYear), Integer.parseInt(monthItem)); j++) { //天-每个月的总天数

                // dayList and dayStrList are appended together, so the same index refers to the
                // same day in both lists.
                dayList.add(selectYear + "-" + monthItem + "-" + DateUtils.format(j + ""));

                // The label uses unpadded numbers, e.g. March 7 becomes "3/7".
                dayStrList.add(i + "/" + j);
            }
        }

        listener.setXChartDayList(dayStrList, WristbandSqlUtils.querySqlAllByDay(context, dayList));

        // dayOrder is the number of days from January 1 of selectYear to today. It is handed to
        // the listener as the selected position. The default is January 1 (index 0) when
        // selectYear is not the current year.
        int dayOrder = 0;
        if (TextUtils.equals(selectYear, DateUtils.getNowYear())) {
            dayOrder = DateUtils.daysBetween(selectYear + "-01-01", DateUtils.getCurrentData());
        }
        LogUtils.e("StatisticsDayModelImpl", "dayOrder=" + dayOrder);
        listener.setSelectValue(dayOrder);
    }
}
