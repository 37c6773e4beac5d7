/*
 * Pins down DateUtils on yyyy-MM-dd strings. It checks padding, shifting by days, week and year
 * text, the current date and time, signed day counts, parsing and comparing, month lengths,
 * splitting a year into Monday-to-Sunday weeks and month names in the chosen language. The
 * expected values are computed from the real calendar, so the leap years and the weekday each year
 * starts on matter.
 */
package yuan.blekit.library.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valmetec.wristband.mvp.library.utils.LocaleUtils;

/**
 * The dates the statistics, status and profile screens compute.
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void padsAndShiftsDays() {
        // Single digits gain a leading zero; two digits are left as they are.
        assertEquals("03", DateUtils.format("3"));
        assertEquals("12", DateUtils.format("12"));
        // Unpadded input is accepted and the result is always padded, so a shift of 0 just
        // normalizes the text.
        assertEquals("2000-03-05", DateUtils.getNextDay("2000-3-5", 0));
        // 2024 is a leap year, so the day before March 1 is February 29.
        assertEquals("2024-02-29", DateUtils.getNextDay("2024-03-01", -1));
        assertEquals("2024-01-01", DateUtils.getNextDay("2023-12-31", 1));
        assertEquals("03/05", DateUtils.formatWeek("2024-03-05"));
        assertEquals("2024", DateUtils.getYear("2024-03-05", "2000"));
        // An empty date falls back to the given default year.
        assertEquals("2000", DateUtils.getYear("", "2000"));
    }

    @Test
    public void todayAndNow() {
        Calendar now = Calendar.getInstance();
        String today = DateUtils.getCurrentData();
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), DateUtils.getNowYear());
        // The month in today's text is one-based, unlike Calendar.MONTH.
        assertEquals(now.get(Calendar.MONTH) + 1, Integer.parseInt(today.split("-")[1]));
        assertTrue(DateUtils.timeDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertTrue(DateUtils.timeDate().startsWith(today));
        // With one argument the count runs from the date to today: past dates give positive
        // numbers, future ones negative.
        assertEquals(0, DateUtils.daysBetween(today));
        assertEquals(14, DateUtils.daysBetween(DateUtils.getNextDay(today, -14)));
        assertEquals(-1, DateUtils.daysBetween(DateUtils.getNextDay(today, 1)));
    }

    @Test
    public void daysBetweenCountsForwardAndBack() {
        assertEquals(0, DateUtils.daysBetween("2024-01-01", "2024-01-01"));
        // January's 31 days plus February's 29 make 60. Swapping the dates flips the sign.
        assertEquals(60, DateUtils.daysBetween("2024-01-01", "2024-03-01"));
        assertEquals(-60, DateUtils.daysBetween("2024-03-01", "2024-01-01"));
        // over a daylight-saving change
        assertEquals(2, DateUtils.daysBetween("2024-03-30", "2024-04-01"));
        // 2023 is not a leap year, so a whole year is 365 days.
        assertEquals(365, DateUtils.daysBetween("2023-01-01", "2024-01-01"));
    }

    @Test
    public void parsesAndComparesDates() {
        assertEquals(-1, DateUtils.compareDate(DateUtils.strToDate("2024-03-04"), DateUtils.strToDate("2024-03-05")));
        // Padded and unpadded forms of the same date compare equal.
        assertEquals(0, DateUtils.compareDate(DateUtils.strToDate("2024-03-05"), DateUtils.strToDate("2024-3-5")));
        assertEquals(1, DateUtils.compareDate(DateUtils.strToDate("2024-03-06"), DateUtils.strToDate("2024-03-05")));
        assertNull(DateUtils.strToDate("x"));
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.strToDateLong("2024-03-05 08:30:15"));
        assertEquals(8, cal.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, cal.get(Calendar.MINUTE));
        // Here getStandardDate's text stops at the minute. Appending the instant's 30 seconds
        // gives back the same millisecond value.
        assertEquals(1234567890000L, DateUtils.strToDateLong(
                DateUtils.getStandardDate(1234567890000L) + ":30").getTime());
    }

    @Test
    public void monthLengths() {
        // Months are one-based: 2 is February (29 days in 2024, 28 in 2023) and 12 is December.
        assertEquals(29, DateUtils.getEndDateOfMonth(2024, 2));
        assertEquals(28, DateUtils.getEndDateOfMonth(2023, 2));
        assertEquals(30, DateUtils.getEndDateOfMonth(2024, 4));
        assertEquals(31, DateUtils.getEndDateOfMonth(2024, 12));
    }

    @Test
    public void weeksCoverTheYearMondayToSunday() {
        List<String[]> weeks = DateUtils.getWeeksByYear(2024);
        // January 1, 2024 is a Monday, so there are 52 full weeks plus a two-day last week,
        // December 30 and 31.
        assertEquals(53, weeks.size());
        assertArrayEquals(new String[]{"2024-01-01", "2024-01-07"}, weeks.get(0));
        assertArrayEquals(new String[]{"2024-12-30", "2024-12-31"}, weeks.get(52));
        for (int i = 1; i < weeks.size(); i++) {
            // Every week starts the day after the previous one ends, so no day is skipped or
            // counted twice.
            assertEquals(weeks.get(i)[0], DateUtils.getNextDay(weeks.get(i - 1)[1], 1));
        }
        // 2023 starts on a Sunday: a one-day first week
        List<String[]> weeks2023 = DateUtils.getWeeksByYear(2023);
        assertArrayEquals(new String[]{"2023-01-01", "2023-01-01"}, weeks2023.get(0));
        assertArrayEquals(new String[]{"2023-01-02", "2023-01-08"}, weeks2023.get(1));
        assertArrayEquals(new String[]{"2023-12-25", "2023-12-31"}, weeks2023.get(weeks2023.size() - 1));

        // the statistics screen selects week getOrderWeek - 2
        assertEquals(2, DateUtils.getOrderWeek("2024-01-01"));
        assertEquals(2, DateUtils.getOrderWeek("2024-01-07"));
        assertEquals(3, DateUtils.getOrderWeek("2024-01-08"));
        assertEquals(54, DateUtils.getOrderWeek("2024-12-31"));
        String today = DateUtils.getCurrentData();
        String[] week = DateUtils.getWeeksByYear(Integer.parseInt(DateUtils.getNowYear()))
                .get(DateUtils.getOrderWeek(today) - 2);
        // The week chosen that way for today must contain today. Plain string comparison works
        // because the dates are zero-padded.
        assertTrue(week[0].compareTo(today) <= 0 && week[1].compareTo(today) >= 0);
    }

    @Test
    public void monthNamesFollowTheChosenLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        // The default locale is English.
        assertEquals("March", DateUtils.getMonthStr(context, 3));
        assertEquals("Mar", DateUtils.getMonthShortStr(context, 3));
        assertEquals("December", DateUtils.getMonthStr(context, 12));
        // After switching the context to French, the same month numbers give French names.
        LocaleUtils.updateLocale(context, Locale.FRENCH, "Français");
        assertEquals("mars", DateUtils.getMonthStr(context, 3));
        assertEquals("janvier", DateUtils.getMonthStr(context, 1));
    }
}
