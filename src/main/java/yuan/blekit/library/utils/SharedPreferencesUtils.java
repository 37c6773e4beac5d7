/*
 * Keeps each setting shown here in one private SharedPreferences file, read and written through
 * small typed helpers keyed by string constants. When a key was never written, its getter returns
 * a fixed default. A fresh install therefore reads as no bound band, reminders off and the status
 * notification on. The alarm is off at 07:00 on weekdays, sleep runs from 22:00 to 07:00, and the
 * profile is 170 cm and 60 kg with a 10000-step target. Writes use apply, so later reads in the
 * same process see the new value at once while the disk write finishes in the background.
 */
package yuan.blekit.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The app's settings: the bound band, the reminder switches, the alarm, the sleep times and the
 * user's profile and goals. Every getter has a default the screens can show and use.
 */
public class SharedPreferencesUtils {

    /**
     * Every key lives in this one file; renaming it leaves the old values behind and makes every
     * getter return its default again.
     */
    private static final String FILE_NAME = "blekit_settings";

    /**
     * These key strings are what is written to disk, so changing one orphans its stored value, and
     * two constants with the same text would share one value.
     */
    private static final String BLE_NAME = "ble_name";
    private static final String BLE_MAC = "ble_mac";
    private static final String BLE_BIND_DATE = "ble_bind_date";

    private static final String CALL_STATE = "call_state";
    private static final String SMS_STATE = "sms_state";
    private static final String APP_NOTIFY_STATE = "app_notify_state";
    private static final String WECHAT_STATE = "wechat_state";
    private static final String QQ_STATE = "qq_state";
    private static final String FACEBOOK_STATE = "facebook_state";
    private static final String TWITTER_STATE = "twitter_state";
    private static final String SEDENTARY_STATE = "sedentary_state";
    private static final String ANTILOST_STATE = "antilost_state";
    private static final String NOTIFICATION_STATUS = "notification_status";

    private static final String ALARM_CLOCK_STATUS = "alarm_clock_status";
    private static final String ALARM_CLOCK_HOUR = "alarm_clock_hour";
    private static final String ALARM_CLOCK_MINUTE = "alarm_clock_minute";
    /**
     * Holds a seven-character '1'/'0' string rather than seven booleans, so the whole week is read
     * and written as one value.
     */
    private static final String ALARM_CLOCK_WEEK = "alarm_clock_week";

    private static final String SLEEP_TIME = "sleep_time";
    private static final String GET_UP_TIME = "get_up_time";

    private static final String ME_NAME = "me_name";
    private static final String ME_SEX = "me_sex";
    private static final String ME_BIRTHDAY = "me_birthday";
    private static final String ME_HEIGHT = "me_height";
    /**
     * Written with putFloat, so it must be read with getFloat; reading it with getInt would throw
     * ClassCastException.
     */
    private static final String ME_WEIGHT = "me_weight";
    private static final String ME_STEP = "me_step";
    private static final String ME_BG_IMAGE = "me_bg_image";
    private static final String ME_HEAD_ICON = "me_head_icon";
    private static final String MOVING_TARGET = "moving_target";
    private static final String WEIGHT_GOLE = "weight_gole";

    /**
     * Alarm days, index 0 = Sunday: Monday to Friday by default.
     */
    private static final String DEFAULT_WEEK = "0111110";

    /**
     * Called on every access; the platform caches the loaded file per name, so this does not
     * reread it from disk each time, and MODE_PRIVATE limits the file to this app.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each typed read returns def when the key is missing; a key that holds another type throws
     * ClassCastException instead.
     */
    private static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    private static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    private static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    private static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    private static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    //------------------------------------------------------------------------------------------
    // bound band: empty name and mac when none is bound

    public static void setBle(Context context, String name, String mac, long date) {
        // Name, MAC and bind time go into one editor and one apply, so readers never see one
        // band's name next to another band's MAC.
        sp(context).edit()
                .putString(BLE_NAME, name)
                .putString(BLE_MAC, mac)
                .putLong(BLE_BIND_DATE, date)
                .apply();
    }

    public static String getBleName(Context context) {
        // Empty string, not null, when nothing was stored; storing null also reads back as empty,
        // because putting null removes the key.
        return getString(context, BLE_NAME, "");
    }

    public static String getBleMac(Context context) {
        return getString(context, BLE_MAC, "");
    }

    /**
     * Time in milliseconds when the band was bound, 0 when none is.
     */
    public static long getBleBingDate(Context context) {
        // Must stay a getLong to match the putLong in setBle, since the private helpers only
        // handle int, boolean and String.
        return sp(context).getLong(BLE_BIND_DATE, 0L);
    }

    //------------------------------------------------------------------------------------------
    // reminder switches: off until the user turns them on

    public static boolean getCallState(Context context) {
        // Each switch's getter and setter share one key constant, so a new switch needs a key of
        // its own to avoid aliasing another.
        return getBoolean(context, CALL_STATE, false);
    }

    public static void setCallState(Context context, boolean state) {
        putBoolean(context, CALL_STATE, state);
    }

    public static boolean getSmsState(Context context) {
        return getBoolean(context, SMS_STATE, false);
    }

    public static void setSmsState(Context context, boolean state) {
        putBoolean(context, SMS_STATE, state);
    }

    public static boolean getAppNotifyState(Context context) {
        return getBoolean(context, APP_NOTIFY_STATE, false);
    }

    public static void setAppNotifyState(Context context, boolean state) {
        putBoolean(context, APP_NOTIFY_STATE, state);
    }

    public static boolean getWeChatState(Context context) {
        return getBoolean(context, WECHAT_STATE, false);
    }

    public static void setWeChatState(Context context, boolean state) {
        putBoolean(context, WECHAT_STATE, state);
    }

    public static boolean getQQState(Context context) {
        return getBoolean(context, QQ_STATE, false);
    }

    public static void setQQState(Context context, boolean state) {
        putBoolean(context, QQ_STATE, state);
    }

    public static boolean getFacebookState(Context context) {
        return getBoolean(context, FACEBOOK_STATE, false);
    }

    public static void setFacebookState(Context context, boolean state) {
        putBoolean(context, FACEBOOK_STATE, state);
    }

    public static boolean getTwitterState(Context context) {
        return getBoolean(context, TWITTER_STATE, false);
    }

    public static void setTwitterState(Context context, boolean state) {
        putBoolean(context, TWITTER_STATE, state);
    }

    public static boolean getSedentaryState(Context context) {
        return getBoolean(context, SEDENTARY_STATE, false);
    }

    public static void setSedentaryState(Context context, boolean state) {
        putBoolean(context, SEDENTARY_STATE, state);
    }

    public static boolean getAntilostState(Context context) {
        return getBoolean(context, ANTILOST_STATE, false);
    }

    public static void setAntilostState(Context context, boolean state) {
        putBoolean(context, ANTILOST_STATE, state);
    }

    /**
     * The ongoing notification: on by default.
     */
    public static boolean getNotificationStatus(Context context) {
        // This is the one switch here that defaults to true, so NotificationUtils shows its
        // notification before the user ever touches the setting.
        return getBoolean(context, NOTIFICATION_STATUS, true);
    }

    public static void setNotificationStatus(Context context, boolean status) {
        // Only stores the flag; the notification changes the next time manageNotification runs and
        // reads it.
        putBoolean(context, NOTIFICATION_STATUS, status);
    }

    //------------------------------------------------------------------------------------------
    // alarm clock: off, 07:00, Monday to Friday by default

    public static boolean getAlarmClockStatus(Context context) {
        return getBoolean(context, ALARM_CLOCK_STATUS, false);
    }

    public static void setAlarmClockStatus(Context context, boolean status) {
        putBoolean(context, ALARM_CLOCK_STATUS, status);
    }

    public static int getAlarmClockHourValue(Context context) {
        return getInt(context, ALARM_CLOCK_HOUR, 7);
    }

    public static int getAlarmClockMinuteValue(Context context) {
        return getInt(context, ALARM_CLOCK_MINUTE, 0);
    }

    public static void setAlarmClockValue(Context context, int hour, int minute) {
        // Both values share one apply, so a reader never sees a new hour with an old minute; they
        // are stored as given, with no range check.
        sp(context).edit().putInt(ALARM_CLOCK_HOUR, hour).putInt(ALARM_CLOCK_MINUTE, minute).apply();
    }

    /**
     * Seven flags, index 0 = Sunday ... 6 = Saturday.
     */
    public static ArrayList<Boolean> getAlarmClockWeekList(Context context) {
        // With the default "0111110" this yields false, true, true, true, true, true, false, that
        // is Sunday and Saturday off.
        String week = getString(context, ALARM_CLOCK_WEEK, DEFAULT_WEEK);
        ArrayList<Boolean> list = new ArrayList<>();
        // Reads exactly seven characters; setAlarmClockWeekList always writes seven, and a shorter
        // stored string would throw StringIndexOutOfBoundsException.
        for (int i = 0; i < 7; i++) {
            list.add(week.charAt(i) == '1');
        }
        return list;
    }

    /**
     * Stored as seven '1'/'0' characters, index 0 = Sunday.
     */
    public static void setAlarmClockWeekList(Context context, ArrayList<Boolean> weekList) {
        StringBuilder week = new StringBuilder();
        // Only the first seven flags are stored; a list shorter than seven throws
        // IndexOutOfBoundsException and a null flag throws on unboxing. Sunday and Saturday true
        // with the rest false give "1000001".
        for (int i = 0; i < 7; i++) {
            week.append(weekList.get(i) ? '1' : '0');
        }
        putString(context, ALARM_CLOCK_WEEK, week.toString());
    }

    //------------------------------------------------------------------------------------------
    // sleep times as "HH:mm"

    public static String getSleepTimeValue(Context context) {
        // Stored as given with no format check; on a fresh install the window runs from 22:00 to
        // the 07:00 get-up default.
        return getString(context, SLEEP_TIME, "22:00");
    }

    public static void setSleepTimeValue(Context context, String value) {
        putString(context, SLEEP_TIME, value);
    }

    public static String getGetUpTimeValue(Context context) {
        return getString(context, GET_UP_TIME, "07:00");
    }

    public static void setGetUpTimeValue(Context context, String value) {
        putString(context, GET_UP_TIME, value);
    }

    //------------------------------------------------------------------------------------------
    // profile

    public static String getMeName(Context context) {
        return getString(context, ME_NAME, "");
    }

    public static void setMeName(Context context, String name) {
        putString(context, ME_NAME, name);
    }

    /**
     * 0 = man, 1 = woman.
     */
    public static int getMeSex(Context context) {
        // Kept as a plain int, so values other than 0 and 1 are stored and returned unchanged.
        return getInt(context, ME_SEX, 0);
    }

    public static void setMeSex(Context context, int sex) {
        putInt(context, ME_SEX, sex);
    }

    /**
     * Birthday as "year-month-day".
     */
    public static String getMeBrithday(Context context) {
        // Any text passed to setMeBrithday comes back unchanged; only the default is known to be
        // in "yyyy-MM-dd" form.
        return getString(context, ME_BIRTHDAY, "1990-01-01");
    }

    public static void setMeBrithday(Context context, String birthday) {
        putString(context, ME_BIRTHDAY, birthday);
    }

    /**
     * Height in cm (100..240).
     */
    public static int getMeHeight(Context context) {
        // The ranges in these comments are not enforced here: every profile setter stores its
        // argument as given.
        return getInt(context, ME_HEIGHT, 170);
    }

    public static void setMeHeight(Context context, int height) {
        putInt(context, ME_HEIGHT, height);
    }

    /**
     * Weight in kg (35..120).
     */
    public static float getMeWeight(Context context) {
        // Default 60 kg; kept as a float, unlike the int weight goal.
        return sp(context).getFloat(ME_WEIGHT, 60f);
    }

    public static void setMeWeight(Context context, float weight) {
        sp(context).edit().putFloat(ME_WEIGHT, weight).apply();
    }

    /**
     * Stride length in cm (20..150).
     */
    public static int getMeStep(Context context) {
        return getInt(context, ME_STEP, 70);
    }

    public static void setMeStep(Context context, int step) {
        putInt(context, ME_STEP, step);
    }

    /**
     * Path of the chosen header background, empty for the default one.
     */
    public static String getMeBgIamge(Context context) {
        // Empty means the default image; a stored null reads back as empty too.
        return getString(context, ME_BG_IMAGE, "");
    }

    public static void setMeBgIamge(Context context, String path) {
        putString(context, ME_BG_IMAGE, path);
    }

    /**
     * Path of the chosen avatar, empty for the default one.
     */
    public static String getMeHeadIcon(Context context) {
        return getString(context, ME_HEAD_ICON, "");
    }

    public static void setMeHeadIcon(Context context, String path) {
        putString(context, ME_HEAD_ICON, path);
    }

    //------------------------------------------------------------------------------------------
    // goals

    /**
     * Daily step target, a multiple of 1000 in 2000..400000; never 0.
     */
    public static int getMovingTarget(Context context) {
        // The default 10000 keeps the never-zero rule on a fresh install; setMovingTarget stores
        // any value, so keeping to multiples of 1000 above 0 rests on its callers.
        return getInt(context, MOVING_TARGET, 10000);
    }

    public static void setMovingTarget(Context context, int target) {
        putInt(context, MOVING_TARGET, target);
    }

    /**
     * Weight goal in kg (31..180).
     */
    public static int getWeightGole(Context context) {
        // Whole kilograms as an int with default 60, while the current weight is a float, so
        // comparing the two mixes types.
        return getInt(context, WEIGHT_GOLE, 60);
    }

    public static void setWeightGole(Context context, int gole) {
        putInt(context, WEIGHT_GOLE, gole);
    }
}
