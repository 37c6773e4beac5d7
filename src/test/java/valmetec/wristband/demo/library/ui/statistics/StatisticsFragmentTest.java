/*
 * Exercises the statistics tab of the main screen and the day-chart screen it starts, seeding step
 * and sleep rows for the current year. Each test opens main through openStatistics, which clicks
 * the second tab and drains the main looper. The controller and the activity being read are kept
 * in fields, so the helpers can look up views and tearDown can destroy the screen. Chart figures
 * come from the chart's first bar data set.
 */
package valmetec.wristband.demo.library.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.main.MainTabActivity;

/** The Statistics tab, opened from MainTabActivity's second tab, and the day screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The current year as text, put before month-day strings so the seeded rows fall in the year
     * the tab shows.
     */
    private final String year = "" + LocalDate.now().getYear();
    private ActivityController<MainTabActivity> controller;
    /**
     * Reassigned to the day screen in the day test, so shown and bars read from whichever screen
     * is open.
     */
    private Activity activity; // the screen read

    @Before
    public void setUp() {
        // A 70 cm stride makes distance predictable: 2500 steps × 70 cm = 175000 cm = 1.75 km.
        SharedPreferencesUtils.setMeStep(app, 70);
    }

    @After
    public void tearDown() {
        // Every test calls openStatistics, so controller is set by the time this runs.
        controller.destroy();
    }

    private void openStatistics() {
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.main_bottom_layout_2).performClick();
        // Idling the main looper applies the work posted by the tab click before the chart is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private IBarDataSet bars() {
        // Index 0 is the chart's one data set, which has one entry per bar.
        return ((BarChart) activity.findViewById(R.id.statistics_chart)).getBarData().getDataSetByIndex(0);
    }

    /** A bar per month of this year from its step rows; a tapped bar shows its month, steps, km and kcal. */
    @Test
    public void monthBarsAndTheTappedMonthsFigures() {
        WristbandSqlUtils.addWristband(app, year + "-01-15", 9, "step", 3000);
        WristbandSqlUtils.addWristband(app, year + "-01-16", 9, "step", 1000);
        WristbandSqlUtils.addWristband(app, year + "-03-02", 10, "step", 2500);
        // The sleep row on the same day must not add to the March bar, which stays at 2500.
        WristbandSqlUtils.addWristband(app, year + "-03-02", 11, "sleep", 90);
        openStatistics();

        IBarDataSet bars = bars();
        // There are twelve bars, one per month, with January at index 0. January sums its two
        // rows, 3000 + 1000 = 4000; February has no rows, so it is 0; March is at index 2.
        assertEquals(12, bars.getEntryCount());
        assertEquals(4000f, bars.getEntryForIndex(0).getY(), 0f);
        assertEquals(0f, bars.getEntryForIndex(1).getY(), 0f);
        assertEquals(2500f, bars.getEntryForIndex(2).getY(), 0f);

        // Tapping March's bar selects that month and fills the figure views below the chart.
        tap(bars.getEntryForIndex(2));
        assertEquals(DateUtils.getMonthStr(app, 3), shown(R.id.alarm_fragment_title_tv));
        // Steps show with a grouping separator; the expected 125 kcal equals 2500 / 20.
        assertEquals("2,500", shown(R.id.statistics_step));
        assertEquals("1.75", shown(R.id.statistics_km));
        assertEquals(app.getString(R.string.km), shown(R.id.statistics_km_unit));
        assertEquals("125", shown(R.id.statistics_kcal));
    }

    /** Taps the middle of the entry's bar on the chart. */
    private void tap(BarEntry e) {
        BarChart chart = (BarChart) activity.findViewById(R.id.statistics_chart);
        RectF bar = new RectF();
        // getBarBounds fills the rect with the bar's bounds in chart coordinates.
        chart.getBarBounds(e, bar);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart, at the bar's horizontal centre and one pixel above its
        // bottom edge, a point that stays inside even a short bar; together the two events form
        // the tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.centerX(), bar.bottom - 1, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.centerX(), bar.bottom - 1, 0));
    }

    /** The week button shows the weeks of this year, this week selected. */
    @Test
    public void weekButtonShowsThisYearsWeeksWithThisWeekSelected() {
        // Today in LocalDate's year-month-day form, used both as the seeded row's date and to find
        // this week.
        String today = LocalDate.now().toString();
        WristbandSqlUtils.addWristband(app, today, 9, "step", 800);
        openStatistics();
        activity.findViewById(R.id.btn_week).performClick();

        List<String[]> weeks = DateUtils.getWeeksByYear(LocalDate.now().getYear());
        // One bar per week that DateUtils lists for this year.
        assertEquals(weeks.size(), bars().getEntryCount());
        String[] thisWeek = null;
        for (String[] w : weeks) {
            // Keeps the week whose start and end strings bracket today; string comparison follows
            // date order only for zero-padded year-month-day text, and if two weeks matched, the
            // later one would be kept.
            if (w[0].compareTo(today) <= 0 && today.compareTo(w[1]) <= 0) {
                thisWeek = w;
            }
        }
        assertEquals(DateUtils.formatWeek(thisWeek[0]) + " ~ " + DateUtils.formatWeek(thisWeek[1]),
                shown(R.id.alarm_fragment_title_tv));
        // Only today's 800 steps fall in this week, so the figure is 800.
        assertEquals("800", shown(R.id.statistics_step));
    }

    /** The day button opens the day chart with today selected; back closes it. */
    @Test
    public void dayButtonOpensTheDayChartWithTodaySelected() {
        String today = LocalDate.now().toString();
        WristbandSqlUtils.addWristband(app, today, 9, "step", 600);
        openStatistics();
        activity.findViewById(R.id.btn_day).performClick();
        // The day button starts StatisticsDayActivity instead of changing the tab's chart; its
        // intent is reused to build that screen.
        Intent day = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatisticsDayActivity.class.getName(), day.getComponent().getClassName());

        activity = Robolectric.buildActivity(StatisticsDayActivity.class, day).setup().get();
        // The day chart has one bar per day of the year, so today's bar sits at day-of-year minus
        // one, counting from zero.
        assertEquals(LocalDate.now().lengthOfYear(), bars().getEntryCount());
        assertEquals(600f, bars().getEntryForIndex(LocalDate.now().getDayOfYear() - 1).getY(), 0f);
        assertEquals(today, shown(R.id.day));
        assertEquals("600", shown(R.id.statistics_step));

        activity.findViewById(R.id.public_head_back).performClick();
        // The header's back control finishes the day screen.
        assertTrue(activity.isFinishing());

        // another year opens on its first day
        day.putExtra("year", "2020");
        // Rebuilding from the same intent with a "year" extra of 2020 gives 366 bars, since 2020
        // is a leap year, with January 1 selected.
        activity = Robolectric.buildActivity(StatisticsDayActivity.class, day).setup().get();
        assertEquals(366, bars().getEntryCount());
        assertEquals("2020-01-01", shown(R.id.day));
    }
}
