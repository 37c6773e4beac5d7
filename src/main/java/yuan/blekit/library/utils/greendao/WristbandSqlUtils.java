/*
 * Stores wristband step records (type 0) and sleep records (type 1), and builds the per-day,
 * per-week and per-month step totals used by the bar charts. addWristband upserts each record by
 * (date, time, type) and then sets the static cache wristbandList to null. querySqlAll refills
 * that cache from the whole table, and every year, chart and target query reads through it.
 * deleteAll also clears the cache, but upDataWristband and the date-filtered queries bypass it, so
 * chart totals do not show an update until the next add or delete. All state is static and shared
 * across callers with no locking.
 */
package yuan.blekit.library.utils.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import yuan.blekit.library.app.BleKitApplication;
import yuan.blekit.library.bean.chart.DayBarChartBean;
import yuan.blekit.library.bean.chart.MonthBarChartBean;
import yuan.blekit.library.bean.chart.WeekBarChartBean;
import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.wristband.db.Wristband;
import yuan.wristband.db.WristbandDao;

/**
 * 手环数据数据库 增删改查 操作
 */
public class WristbandSqlUtils {

    private static final String TAG = WristbandSqlUtils.class.getSimpleName();

    /**
     * 运动系列柱形图
     */
    public static ArrayList<Wristband> addRamList = new ArrayList<>();

    /**
     * 因为这个使用频繁，这里设置一个全局变量
     * 防止重复读取数据
     */
    private static List<Wristband> wristbandList = new ArrayList<>();

    /**
     * 获取WristbandDao对象
     *
     * @param context 上下文对象
     * @return 返回dao对象
     */
    private static WristbandDao getWristbandDao(Context context) {
        // The cast throws ClassCastException if the application object is not a BleKitApplication.
        return ((BleKitApplication) context.getApplicationContext()).getDaoSession().getWristbandDao();
    }

    /**
     * 获取DataBase对象
     *
     * @param context 上下文对象
     * @return 返回DataBase对象
     */
    private static SQLiteDatabase getDb(Context context) {
        return ((BleKitApplication) context.getApplicationContext()).getDb();
    }

    /**
     * 为数据库添加新的wristbandItem
     */
    public static void addWristband(Context context, String strDate, int time, String type, double value) {

        Wristband wristbandItem = new Wristband();
        wristbandItem.setStrDate(strDate);
        wristbandItem.setTime(time);
        wristbandItem.setValue(value);

        wristbandItem.setBleName(SharedPreferencesUtils.getBleName(context));
        wristbandItem.setBleMac(SharedPreferencesUtils.getBleMac(context));

        // This tests whether type is a suffix of the literal, so "sleep" maps to 1 and "step" maps
        // to 0. A string that matches neither leaves type unset before the slot lookup below.
        if ("sleep".endsWith(type)) {
            wristbandItem.setType(1);
        } else if ("step".endsWith(type)) {
            wristbandItem.setType(0);
        }

        // A record is keyed by its (strDate, time, type). Reusing the id of an existing row makes
        // insertOrReplace overwrite it instead of adding a second row for the same slot. If
        // several rows match, only the first id is reused.
        ArrayList<Wristband> queryListItem = (ArrayList<Wristband>) queryWalkSqlByDateTime(
                context, strDate, time, wristbandItem.getType());
        int size = queryListItem.size();
        if (size > 0) {
            wristbandItem.setId(queryListItem.get(0).getId());
        }

        //插入到数据库
        getWristbandDao(context).insertOrReplace(wristbandItem);

        // Dropping the cache makes the next querySqlAll read the table again, so it includes this
        // row.
        if (wristbandList != null) {
            wristbandList = null;
        }
    }

    /**
     * 修改数据
     */
    public static void upDataWristband(Context context, Wristband wristbandItem) {

        //更新到数据库
        getWristbandDao(context).update(wristbandItem);
    }

    /**
     * 查询数据库
     */
    private static Collection queryWalkSqlByDateTime(Context context, String strDate, int time, Integer type) {

        // Filters on all three slot fields. addWristband uses the result to find an existing row
        // and reuse its id.
        Query<Wristband> query = getWristbandDao(context).queryBuilder()
                .where(WristbandDao.Properties.StrDate.eq(strDate),
                        WristbandDao.Properties.Time.eq(time),
                        WristbandDao.Properties.Type.eq(type))
                .build();

        List<Wristband> list = query.list();
        if (list.size() <= 0) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 查询数据库某一天的运动数据（type=0）
     */
    public static List<Wristband> queryWalkSqlByDate(Context context, String strDate) {

        // Type 0 is the value addWristband assigns for "step". As in the other queries, an empty
        // result becomes a new ArrayList.
        Query<Wristband> query = getWristbandDao(context).queryBuilder()
                .where(WristbandDao.Properties.StrDate.eq(strDate),
                        WristbandDao.Properties.Type.eq(0))
                .build();

        List<Wristband> list = query.list();
        if (list.size() <= 0) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 查询数据库睡眠数据（type=1）
     */
    public static List<Wristband> querySleepSqlByDate(Context context, String strDate) {

        // Type 1 is the value addWristband assigns for "sleep".
        Query<Wristband> query = getWristbandDao(context).queryBuilder()
                .where(WristbandDao.Properties.StrDate.eq(strDate),
                        WristbandDao.Properties.Type.eq(1))
                .build();

        List<Wristband> list = query.list();
        if (list.size() <= 0) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 查询数据库，获取所有数据
     */
    public static List<Wristband> querySqlAll(Context context) {

        List<Wristband> wristbandList_return;

        // A non-empty cache is returned as the same object, so a caller that changes the returned
        // list also changes the cache. An empty table leaves the cache empty, so every call then
        // queries the table again.
        if (wristbandList != null && wristbandList.size() > 0) {
            wristbandList_return = wristbandList;
            return wristbandList_return;
        }

        Query<Wristband> query = getWristbandDao(context).queryBuilder()
                .build();

        // Loads every row of every type and device, with no ordering.
        wristbandList = query.list();

        if (wristbandList.size() > 0) {
            for (int i = 0; i < wristbandList.size(); i++) {
            }
        }

        wristbandList_return = wristbandList;
        return wristbandList_return;
    }

    /**
     * 查询数据库，获取有运动数据的年
     */
    public static ArrayList<String> queryYear(Context context,String nowYear) {

        // nowYear is added first, so it is always present and first even when there is no data.
        // Other years follow in the order their first row is found.
        ArrayList<String> yearList =new ArrayList<>();
        yearList.add(nowYear);

        List<Wristband> wristbandItemAllList = querySqlAll(context);
        // Rows of every type count here, sleep as well as steps. The inner loop adds each distinct
        // year only once.
        for (int i = 0; i < wristbandItemAllList.size(); i++) {

            String sqlItemDate = wristbandItemAllList.get(i).getStrDate();
            String yearItem = DateUtils.getYear(sqlItemDate, nowYear);
            boolean exists = false;
            for (int j=0;j<yearList.size();j++){
                if (TextUtils.equals(yearItem,yearList.get(j))){
                    exists = true;
                    break;
                }
            }
            if (!exists){
                yearList.add(yearItem);
            }
        }

        return yearList;
    }

    /**
     * 查询数据库，返回柱形图（按月）类型
     */
    public static ArrayList<MonthBarChartBean> querySqlAllByMonth(Context context,ArrayList<String> monthList) {
        // Creates one bean per entry of monthList, in the same order. Each step total starts at
        // the bean's default value.
        ArrayList<MonthBarChartBean> monthChartList =new ArrayList<>();
        for (int i = 0; i < monthList.size(); i++) {
            MonthBarChartBean monthBarChartBeanItem =new MonthBarChartBean();
            monthBarChartBeanItem.month = monthList.get(i);
            monthChartList.add(monthBarChartBeanItem);
        }

        List<Wristband> wristbandItemAllList = querySqlAll(context);
        for (int i = 0; i < wristbandItemAllList.size(); i++) {
            // Only step rows (type 0) add to the totals.
            if (wristbandItemAllList.get(i).getType() != 0){
                continue;
            }
            String mDay = wristbandItemAllList.get(i).getStrDate();
            for (int j = 0; j < monthChartList.size(); j++) {
                // A row matches a month when the month string is a prefix of the row's date
                // string. Example: rows of 3000 and 4500 steps whose dates share one month prefix
                // give that month 7500. A row counts only toward the first matching month, and
                // rows that match no month are ignored.
                if (mDay.startsWith(monthChartList.get(j).month)){
                    double stepItem =  wristbandItemAllList.get(i).getValue();
                    monthChartList.get(j).step = monthChartList.get(j).step + stepItem;
                    break;
                }
            }
        }

        return monthChartList;
    }

    /**
     * 查询数据库，返回柱形图（按周）类型
     */
    public static ArrayList<WeekBarChartBean> querySqlAllByWeek(Context context,String year, List<String[]> weeklist) {
        // Each weeklist entry gives its start date at index 0 and its end date at index 1. The
        // step total is set to 0 explicitly.
        ArrayList<WeekBarChartBean> weekChartList =new ArrayList<>();
        for (int i = 0; i < weeklist.size(); i++) {
            String[] sItem =weeklist.get(i);
            WeekBarChartBean weekBarChartBean =new WeekBarChartBean();
            weekBarChartBean.startWeek = sItem[0];
            weekBarChartBean.endWeek = sItem[1];
            weekBarChartBean.step = 0;
            weekChartList.add(weekBarChartBean);
        }

        List<Wristband> wristbandItemAllList = querySqlAll(context);
        for (int i = 0; i < wristbandItemAllList.size(); i++) {
            if (wristbandItemAllList.get(i).getType() != 0){
                continue;
            }
            String mDay = wristbandItemAllList.get(i).getStrDate();
            // The row's date is parsed once, before the loop over weeks.
            Date sqlDay = DateUtils.strToDate(mDay);
            for (int j = 0; j < weekChartList.size(); j++) {
                // This year test depends only on the row, so a row outside the year, judged by
                // string prefix, is skipped for every week alike.
                if (!mDay.startsWith(year)){
                    continue;
                }
                Date startWeekDate = DateUtils.strToDate(weekChartList.get(j).startWeek);
                Date endWeekDate = DateUtils.strToDate(weekChartList.get(j).endWeek);
                // A row counts toward the first week for which both comparisons hold. Example: a
                // 5000-step row whose date falls in one week's range adds 5000 to that week only.
                if (DateUtils.compareDate(startWeekDate,sqlDay) <= 0 && DateUtils.compareDate(endWeekDate,sqlDay) >= 0){
                    double stepItem =  wristbandItemAllList.get(i).getValue();
                    weekChartList.get(j).step = weekChartList.get(j).step + stepItem;
                    break;
                }
            }
        }

        return weekChartList;
    }

    /**
     * 查询数据库，返回柱形图（按天）类型
     */
    public static ArrayList<DayBarChartBean> querySqlAllByDay(Context context,ArrayList<String> dayList) {
        // Creates one bean per requested day, in the same order as dayList.
        ArrayList<DayBarChartBean> dayChartList =new ArrayList<>();
        for (int i = 0; i < dayList.size(); i++) {
            DayBarChartBean dayBarChartBeanItem =new DayBarChartBean();
            dayBarChartBeanItem.day = dayList.get(i);
            dayChartList.add(dayBarChartBeanItem);
        }

        List<Wristband> wristbandItemAllList = querySqlAll(context);
        for (int i = 0; i < wristbandItemAllList.size(); i++) {
            if (wristbandItemAllList.get(i).getType() != 0){
                    continue;
                }
            String mDay = wristbandItemAllList.get(i).getStrDate();
            for (int j = 0; j < dayChartList.size(); j++) {
                // Matching is by exact string equality, so the day strings must use the same
                // format as the stored dates.
                if (TextUtils.equals(mDay, dayChartList.get(j).day)){
                    double stepItem =  wristbandItemAllList.get(i).getValue();
                    dayChartList.get(j).step = dayChartList.get(j).step + stepItem;
                    break;
                }
            }
        }

        return dayChartList;
    }

    /**
     * 查询数据库,达标天数
     */
    public static String querySqlAchieveTargetDays(Context context) {
        // Sums the step rows of each distinct date string into beans built as it goes, then counts
        // the days whose total reaches the moving target. The count is returned as a decimal
        // string.
        int achieveTargetDays = 0;

        List<Wristband> wristbandItemAllList = querySqlAll(context);
        ArrayList<DayBarChartBean> dayChartList =new ArrayList<>();
        for (int i = 0; i < wristbandItemAllList.size(); i++) {
            if (wristbandItemAllList.get(i).getType() != 0){
                continue;
            }
            String mDay = wristbandItemAllList.get(i).getStrDate();
            double stepItem =  wristbandItemAllList.get(i).getValue();
            // tag stays true unless a bean for this day already exists. In that case the loop
            // breaks with tag false, so a new bean is created only for a day not seen before.
            boolean tag = true;
            for (int j = 0; j < dayChartList.size(); j++) {
                if (TextUtils.equals(mDay, dayChartList.get(j).day)){
                    tag = false;
                    dayChartList.get(j).step = dayChartList.get(j).step + stepItem;
                    break;
                }
                tag = true;
            }
            if (tag){
                DayBarChartBean dayBarChartBeanItem = new DayBarChartBean();
                dayBarChartBeanItem.day = mDay;
                dayBarChartBeanItem.step = stepItem;
                dayChartList.add(dayBarChartBeanItem);
            }
        }

        for (DayBarChartBean dayBarChartBeanItem:dayChartList){
            // The target is read from preferences again for each day, and a total equal to the
            // target counts. Example: rows of 4000 and 7000 on one day and 9000 on another, with a
            // target of 10000, give totals of 11000 and 9000, so the result is "1".
            if (dayBarChartBeanItem.step >= SharedPreferencesUtils.getMovingTarget(context)){
                achieveTargetDays += 1;
            }
        }

        String days = ""+achieveTargetDays;
        return days;
    }

    /**
     * 删除全部
     */
    public static void deleteAll(Context context) {
        // Setting the cache to null afterwards keeps querySqlAll from returning deleted rows.
        getWristbandDao(context).deleteAll();
        wristbandList = null;
    }

    /**
     * 增加前查询
     */
    public static void checkRepeat(Context context) {

    }
}
