package yuan.blekit.library.utils;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. Days are "yyyy-MM-dd" strings (the form the database stores), times "yyyy-MM-dd
 * HH:mm:ss".
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Pads a number to two digits: "3" gives "03".
     */
    public static String format(String number) {
        return number.length() < 2 ? "0" + number : number;
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentData() {
        return new SimpleDateFormat(DAY, Locale.US).format(new Date());
    }

    /**
     * The current year, e.g. "2024".
     */
    public static String getNowYear() {
        return new SimpleDateFormat("yyyy", Locale.US).format(new Date());
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss", which sorts in time order.
     */
    public static String timeDate() {
        return new SimpleDateFormat(TIME, Locale.US).format(new Date());
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String getStandardDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(timeMillis));
    }

    /**
     * Parses "yyyy-MM-dd" (month and day may be unpadded); null when it is not a date.
     */
    public static Date strToDate(String strDate) {
        return new SimpleDateFormat(DAY, Locale.US).parse(strDate, new ParsePosition(0));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when it is not such a time.
     */
    public static Date strToDateLong(String strDate) {
        return new SimpleDateFormat(TIME, Locale.US).parse(strDate, new ParsePosition(0));
    }

    /**
     * -1, 0 or 1 as the first date is before, the same as or after the second.
     */
    public static int compareDate(Date first, Date second) {
        return Integer.signum(first.compareTo(second));
    }

    /**
     * The year of a "yyyy-MM-dd" date, or the fallback when the text is not a date.
     */
    public static String getYear(String date, String fallback) {
        Date d = date == null ? null : strToDate(date);
        return d == null ? fallback : new SimpleDateFormat("yyyy", Locale.US).format(d);
    }

    /**
     * The date the given number of days after (negative: before) a date, as "yyyy-MM-dd"; with 0
     * it pads an unpadded date: "2000-3-5" gives "2000-03-05".
     */
    public static String getNextDay(String date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(strToDate(date));
        cal.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DAY, Locale.US).format(cal.getTime());
    }

    /**
     * Whole days from one date to another: 0 for the same day, negative when {@code to} is earlier.
     */
    public static int daysBetween(String from, String to) {
        SimpleDateFormat sdf = new SimpleDateFormat(DAY, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        long start = sdf.parse(from, new ParsePosition(0)).getTime();
        long end = sdf.parse(to, new ParsePosition(0)).getTime();
        return (int) ((end - start) / DAY_MILLIS);
    }

    /**
     * Days from a date to today: 0 today, 1 yesterday, -1 tomorrow.
     */
    public static int daysBetween(String date) {
        return daysBetween(date, getCurrentData());
    }

    /**
     * Number of days of a month (1..12) in a year.
     */
    public static int getEndDateOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The month's (1..12) full name in the context's language.
     */
    public static String getMonthStr(Context context, int month) {
        return DateFormatSymbols.getInstance(getLocale(context)).getMonths()[month - 1];
    }

    /**
     * The month's (1..12) short name in the context's language.
     */
    public static String getMonthShortStr(Context context, int month) {
        return DateFormatSymbols.getInstance(getLocale(context)).getShortMonths()[month - 1];
    }

    private static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    /**
     * The weeks (Monday to Sunday) of a year as [start, end] "yyyy-MM-dd" pairs, in order. The
     * first and the last week are cut at January 1 and December 31, so every day of the year is
     * in exactly one week.
     */
    public static List<String[]> getWeeksByYear(int year) {
        SimpleDateFormat sdf = new SimpleDateFormat(DAY, Locale.US);
        List<String[]> weeks = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, Calendar.JANUARY, 1);
        while (cal.get(Calendar.YEAR) == year) {
            String start = sdf.format(cal.getTime());
            // forward to Sunday or to December 31, whichever comes first
            while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY
                    && !(cal.get(Calendar.MONTH) == Calendar.DECEMBER && cal.get(Calendar.DAY_OF_MONTH) == 31)) {
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeks.add(new String[]{start, sdf.format(cal.getTime())});
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weeks;
    }

    /**
     * The order of a date's week in its year, as the statistics screen counts it: the first week of
     * getWeeksByYear is 2, so the week's index in that list is the order minus 2.
     */
    public static int getOrderWeek(String date) {
        Date day = strToDate(date);
        List<String[]> weeks = getWeeksByYear(Integer.parseInt(getYear(date, getNowYear())));
        int i = 0;
        while (compareDate(strToDate(weeks.get(i)[1]), day) < 0) {
            i++;
        }
        return i + 2;
    }

    /**
     * A "yyyy-MM-dd" date as the short label "MM/dd".
     */
    public static String formatWeek(String date) {
        return new SimpleDateFormat("MM/dd", Locale.US).format(strToDate(date));
    }
}
