/*
 * Robolectric tests of WristbandSqlUtils and HeartSqlUtils on the app's database. The setUp step
 * stores a bound band in shared preferences, and every saved row is tagged with that band's MAC or
 * name. The tests cover how hourly records replace one another, how step totals are summed per
 * month, week and day with sleep left out, how days reaching the step target are counted, and how
 * heart rates are listed newest first and capped at ten.
 */
package yuan.blekit.library.utils.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yuan.blekit.library.bean.chart.DayBarChartBean;
import yuan.blekit.library.bean.chart.MonthBarChartBean;
import yuan.blekit.library.bean.chart.WeekBarChartBean;
import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.wristband.db.Heart;
import yuan.wristband.db.Wristband;

/**
 * The band's history and heart rates in the app's database (the manifest's application opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class WristbandSqlUtilsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setBle(context, "Wristband-1", "AA:BB:CC:DD:EE:FF", 1L);
    }

    @Test
    public void sameDateAndHourReplacesTheRecord() {
        WristbandSqlUtils.addWristband(context, "2024-03-05", 9, "step", 100);
        // Same date, hour and type as the row before, so 250 replaces 100 instead of adding a row.
        WristbandSqlUtils.addWristband(context, "2024-03-05", 9, "step", 250);
        WristbandSqlUtils.addWristband(context, "2024-03-05", 10, "step", 40);
        WristbandSqlUtils.addWristband(context, "2024-03-05", 23, "sleep", 95);
        WristbandSqlUtils.addWristband(context, "2024-03-06", 9, "step", 7);
        // Same date and hour as the step row above but of a different type, so both are kept. The
        // total is five rows: three on the 5th and two on the 6th.
        WristbandSqlUtils.addWristband(context, "2024-03-06", 9, "sleep", 80);

        List<Wristband> all = WristbandSqlUtils.querySqlAll(context);
        assertEquals(5, all.size());
        assertEquals(1, WristbandSqlUtils.queryWalkSqlByDate(context, "2024-03-06").size());
        List<Wristband> walk = WristbandSqlUtils.queryWalkSqlByDate(context, "2024-03-05");
        assertEquals(2, walk.size());
        // Step rows come back ordered by hour, and hour 9 carries the replacing value 250.
        assertEquals(9, walk.get(0).getTime());
        assertEquals(250d, walk.get(0).getValue(), 0d);
        // The MAC comes from the band stored in setUp.
        assertEquals("AA:BB:CC:DD:EE:FF", walk.get(0).getBleMac());
        List<Wristband> sleep = WristbandSqlUtils.querySleepSqlByDate(context, "2024-03-05");
        assertEquals(1, sleep.size());
        // Sleep rows are stored with type 1, as step rows are with 0.
        assertEquals(1, sleep.get(0).getType().intValue());
        assertEquals(23, sleep.get(0).getTime());
        assertTrue(WristbandSqlUtils.queryWalkSqlByDate(context, "2024-03-07").isEmpty());

        WristbandSqlUtils.deleteAll(context);
        assertTrue(WristbandSqlUtils.queryWalkSqlByDate(context, "2024-03-05").isEmpty());
    }

    @Test
    public void monthWeekAndDaySumsCountStepsOnly() {
        WristbandSqlUtils.addWristband(context, "2024-01-01", 8, "step", 1000);
        WristbandSqlUtils.addWristband(context, "2024-01-07", 8, "step", 500);
        WristbandSqlUtils.addWristband(context, "2024-01-08", 8, "step", 300);
        WristbandSqlUtils.addWristband(context, "2024-01-08", 2, "sleep", 99);
        WristbandSqlUtils.addWristband(context, "2024-03-05", 8, "step", 2000);
        WristbandSqlUtils.addWristband(context, "2023-12-31", 8, "step", 4000);

        ArrayList<MonthBarChartBean> months = WristbandSqlUtils.querySqlAllByMonth(context,
                new ArrayList<>(Arrays.asList("2024-01", "2024-02", "2024-03")));
        // January's steps are 1000 + 500 + 300 = 1800. The 99 is a sleep row and the 4000 belongs
        // to 2023, so neither counts.
        assertEquals(1800d, months.get(0).step, 0d);
        assertEquals(0d, months.get(1).step, 0d);
        assertEquals(2000d, months.get(2).step, 0d);

        ArrayList<WeekBarChartBean> weeks = WristbandSqlUtils.querySqlAllByWeek(context, "2024",
                DateUtils.getWeeksByYear(2024));
        assertEquals(53, weeks.size());
        // Week 0 runs January 1 to 7 and holds 1000 + 500. Week 1 starts January 8 and holds 300.
        assertEquals(1500d, weeks.get(0).step, 0d);
        assertEquals(300d, weeks.get(1).step, 0d);
        // March 5 falls in the week starting March 4, index 9.
        assertEquals(2000d, weeks.get(9).step, 0d);
        assertEquals("2024-03-04", weeks.get(9).startWeek);

        ArrayList<DayBarChartBean> days = WristbandSqlUtils.querySqlAllByDay(context,
                new ArrayList<>(Arrays.asList("2024-01-07", "2024-01-08", "2024-01-09")));
        assertEquals(500d, days.get(0).step, 0d);
        assertEquals(300d, days.get(1).step, 0d);
        // A day without records sums to 0 instead of being left out.
        assertEquals(0d, days.get(2).step, 0d);

        // The given year comes first, then the years that have records, here 2024 before 2023.
        assertEquals(Arrays.asList("2020", "2024", "2023"), WristbandSqlUtils.queryYear(context, "2020"));
    }

    @Test
    public void daysThatReachTheStepTarget() {
        SharedPreferencesUtils.setMovingTarget(context, 8000);
        WristbandSqlUtils.addWristband(context, "2024-03-05", 9, "step", 5000);
        WristbandSqlUtils.addWristband(context, "2024-03-05", 17, "step", 4000);
        WristbandSqlUtils.addWristband(context, "2024-03-06", 9, "step", 7999);
        WristbandSqlUtils.addWristband(context, "2024-03-06", 1, "sleep", 9000);
        WristbandSqlUtils.addWristband(context, "2024-03-07", 9, "step", 8000);
        // With a target of 8000: March 5 sums 5000 + 4000 = 9000 and counts. March 6 has 7999
        // steps, and its 9000 is sleep, so it misses. March 7 counts because exactly 8000 meets
        // the target. That makes 2 days.
        assertEquals("2", WristbandSqlUtils.querySqlAchieveTargetDays(context));

        SharedPreferencesUtils.setMovingTarget(context, 10000);
        // No day reaches 10000. The count comes back as text, "0".
        assertEquals("0", WristbandSqlUtils.querySqlAchieveTargetDays(context));
    }

    @Test
    public void heartRatesNewestFirstAtMostTen() {
        for (int i = 0; i < 12; i++) {
            // Minutes 00 to 11 are padded by DateUtils.format, with values 60 to 71.
            HeartSqlUtils.addHeart(context, "2024-03-05 08:" + DateUtils.format("" + i) + ":00", 60 + i);
        }
        List<Heart> hearts = HeartSqlUtils.queryAllHeartSqlByDate(context);
        // Only the ten newest are returned: 71 at 08:11 first, down to 62.
        assertEquals(10, hearts.size());
        assertEquals(71, hearts.get(0).getValue());
        assertEquals("2024-03-05 08:11:00", hearts.get(0).getStrDate());
        // The band name comes from the band stored in setUp.
        assertEquals("Wristband-1", hearts.get(0).getBleName());
        assertEquals(62, hearts.get(9).getValue());

        HeartSqlUtils.deleteHeart(context, hearts.get(0));
        // With 71 deleted, 70 becomes the newest.
        assertEquals(70, HeartSqlUtils.queryAllHeartSqlByDate(context).get(0).getValue());
        HeartSqlUtils.deleteAll(context);
        assertTrue(HeartSqlUtils.queryAllHeartSqlByDate(context).isEmpty());
    }
}
