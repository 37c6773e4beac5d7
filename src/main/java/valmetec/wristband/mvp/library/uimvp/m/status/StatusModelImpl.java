/*
 * Reads the wristband database to build the status screen's summaries and pushes them to an
 * OnStatusListener. Step records for a date are summed into steps, distance, calories and progress
 * toward the user's target. Sleep records from the evening before and the morning of a date are
 * combined into total and deep-sleep hours. The first stored heart reading is formatted with its
 * time. The interface methods use today's date and pass it to the date-taking helpers.
 */
package valmetec.wristband.mvp.library.uimvp.m.status;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;
import yuan.blekit.library.utils.greendao.HeartSqlUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;
import yuan.wristband.db.Heart;
import yuan.wristband.db.Wristband;

import valmetec.wristband.mvp.library.R;
import valmetec.wristband.mvp.library.bean.Km;
import valmetec.wristband.mvp.library.uimvp.listener.status.OnStatusListener;
import valmetec.wristband.mvp.library.utils.AloriesUtils;
import valmetec.wristband.mvp.library.utils.KmUtils;

public class StatusModelImpl implements StatusModel {

    @Override
    public void getCurrentData(Context context, OnStatusListener listener) {
        getWalkData(context, DateUtils.getCurrentData(), listener);
    }

    /**
     * 获取计步的数据
     *
     * @param context
     * @param clickDate
     * @param listener
     */
    public void getWalkData(Context context, String clickDate, OnStatusListener listener) {

        // An empty result leaves stepSum at 0, so every value sent is based on zero steps.
        List<Wristband> walkList = WristbandSqlUtils.queryWalkSqlByDate(context, DateUtils.getNextDay(clickDate, 0));

        int stepSum = 0;
        for (int i = 0; i < walkList.size(); i++) {

            Wristband wristbandItem = walkList.get(i);
            stepSum += wristbandItem.getValue();
        }

        // Progress is scaled by 1000 against the target. For example, 4,500 steps against a target
        // of 9,000 gives 500.
        float progress = stepSum * 1000 / SharedPreferencesUtils.getMovingTarget(context);

        Km kmItem = KmUtils.stepToKm(context, stepSum);
        // When stepToKm returns null, the listener gets no callback at all.
        if (kmItem != null) {

            listener.setWalkValue(stepSum, kmItem.value + "", kmItem.unit + "", AloriesUtils.stepToAlories(stepSum) + "", progress);

        }
    }

    public void getDataUseRxJava(Context context, String clickDate, OnStatusListener listener) {
    }


    @Override
    public void getCurrentSleep(Context context, OnStatusListener listener) {
        getSleepData(context, DateUtils.getCurrentData(), listener);
    }


    public void getSleepData(Context context, String clickDate, OnStatusListener listener) {

        String nextDay = DateUtils.getNextDay(clickDate, 0);
        // preDate is the day before the selected day, so the sleep window runs from that evening
        // into the selected day's morning.
        String preDate = DateUtils.getNextDay(nextDay, -1);

        List<Wristband> sleepList = new ArrayList<Wristband>();
        List<Wristband> preDateList = WristbandSqlUtils.querySleepSqlByDate(context, preDate);//第一天晚上数据
        List<Wristband> nextDateList = WristbandSqlUtils.querySleepSqlByDate(context, nextDay);//第二天早上数据
        for (int i = 0; i < preDateList.size(); i++) {

            Wristband wristbandItem = preDateList.get(i);
            // Only records with a time above 12 are kept from the previous day, and only those
            // below 12 from the selected day. A record at exactly 12 is counted in neither.
            if (wristbandItem.getTime() > 12)
                sleepList.add(wristbandItem);
        }
        for (int i = 0; i < nextDateList.size(); i++) {

            Wristband wristbandItem = nextDateList.get(i);
            if (wristbandItem.getTime() < 12)
                sleepList.add(wristbandItem);
        }

        // Each kept record counts as one hour of sleep, and a record whose value is above 90 also
        // counts as one hour of deep sleep. For example, 7 records with 2 values above 90 report 7
        // hours and 2 hours deep.
        int deepSleepTime = 0;
        int allSleepTime = 0;
        for (int i = 0; i < sleepList.size(); i++) {

            Wristband wristbandItem = sleepList.get(i);

            if (wristbandItem.getValue() > 90d)
                deepSleepTime++;
            allSleepTime++;
        }

        // With no records in the window, the listener gets setNotSleepValue instead of zero hours.
        if (allSleepTime == 0)
            listener.setNotSleepValue();
        else
            listener.setSleepValue(allSleepTime, StringUtils.getResStr(context, R.string.sleep) + allSleepTime + StringUtils.getResStr(context, R.string.hour),
                    StringUtils.getResStr(context, R.string.deep_sleep) + deepSleepTime + StringUtils.getResStr(context, R.string.hour)
            );
    }

    @Override
    public void getLastHeart(Context context, OnStatusListener listener) {


        // The result is cast to ArrayList, so the query must return an ArrayList or null. Only its
        // first element is shown.
        ArrayList<Heart> heartList = (ArrayList<Heart>) HeartSqlUtils.queryAllHeartSqlByDate(context);

        // The text is the heart_rate string, the value and the per_score string. The time is the
        // stored date string parsed by strToDateLong and turned into text.
        if (heartList != null && heartList.size() > 0)
            listener.setHeartValue(StringUtils.getResStr(context, R.string.heart_rate) + heartList.get(0).getValue() + StringUtils.getResStr(context, R.string.per_score), "" + DateUtils.strToDateLong(heartList.get(0).getStrDate()));
        else
            listener.setNotHeartValue();
    }
}
