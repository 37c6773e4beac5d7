/*
 * Persists and applies the app's chosen display locale. updateLocale rewrites the Resources
 * configuration and then calls saveUserLocale. saveUserLocale stores the Locale as Gson JSON,
 * along with a language label from the caller, in the private LOCALE_FILE preferences.
 * getUserLocale and getUserLanguage read these back, and needUpdateLocale compares a candidate
 * with getCurrentLocale so callers can skip changes that aren't needed. localeStr and languageStr
 * are parallel tables.
 */
package valmetec.wristband.mvp.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.gson.Gson;

import java.util.Locale;

import valmetec.wristband.mvp.library.R;

public class LocaleUtils {
    private static final String LOCALE_FILE = "LOCALE_FILE";
    /**
     * Holds the JSON of the chosen Locale, while LOCALE_LANGUAGE holds the label text on its own.
     */
    private static final String LOCALE_KEY = "LOCALE_KEY";
    private static final String LOCALE_LANGUAGE = "LOCALE_LANGUAGE";

    //region 常用的语言环境
    public static final Locale LOCALE_ENGLISH = Locale.ENGLISH;//英语
    public static final Locale LOCALE_CHINESE = Locale.SIMPLIFIED_CHINESE;//中国
    public static final Locale LOCALE_TAIWAN = Locale.TAIWAN;//台湾
    public static final Locale LOCALE_Spanish = new Locale("es");//西班牙
    public static final Locale LOCALE_Portuguese = new Locale("pt");//葡萄牙
    public static final Locale LOCALE_FRENCH = Locale.FRENCH;//法语
    public static final Locale LOCALE_GERMAN = Locale.GERMAN;//德国
    public static final Locale LOCALE_ITALIAN = Locale.ITALIAN;//意大利
    public static final Locale LOCALE_RUSSIAN = new Locale("ru");//俄罗斯
    public static final Locale LOCALE_Netherlands = new Locale("nl");//荷兰

    /**
     * Must stay index-aligned with languageStr, where entry i is the locale named by
     * languageStr[i], so index 0 pairs Russian with R.string.language_RUSSIAN and index 9 pairs
     * Taiwan with the traditional Chinese name.
     */
    public static Locale[] localeStr = {LOCALE_RUSSIAN, LOCALE_ENGLISH, LOCALE_Spanish, LOCALE_Portuguese, LOCALE_FRENCH, LOCALE_GERMAN, LOCALE_ITALIAN, LOCALE_Netherlands, LOCALE_CHINESE, LOCALE_TAIWAN};

    public static int[] languageStr = {R.string.language_RUSSIAN, R.string.language_english, R.string.language_Spanish, R.string.language_Portuguese, R.string.language_FRENCH, R.string.language_GERMAN, R.string.language_ITALIAN, R.string.language_Netherlands, R.string.language_CHINESE_SIMPLIFIED, R.string.language_CHINESE_traditional};


    public static Locale getUserLocale(Context pContext) {
        SharedPreferences _SpLocal = pContext.getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE);
        // Before saveUserLocale has run, the default is empty and Gson returns null for empty
        // input, so callers get null, which needUpdateLocale treats as no change.
        String _LocaleJson = _SpLocal.getString(LOCALE_KEY, "");
        return jsonToLocale(_LocaleJson);
    }

    public static String getUserLanguage(Context pContext) {
        SharedPreferences _SpLocal = pContext.getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE);
        // Returns the label last passed to saveUserLocale, or an empty string if none was saved.
        return _SpLocal.getString(LOCALE_LANGUAGE, "");
    }

    public static Locale getCurrentLocale(Context pContext) {
        Locale _Locale;
        // LocaleList exists from API 24 and its first entry is the top-priority locale, while
        // older releases have only the single deprecated field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            _Locale = pContext.getResources().getConfiguration().getLocales().get(0);
        else _Locale = pContext.getResources().getConfiguration().locale;
        return _Locale;
    }

    public static void saveUserLocale(Context pContext, Locale pUserLocale, String language) {

        SharedPreferences _SpLocal = pContext.getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor _Edit = _SpLocal.edit();
        String _LocaleJson = localeToJson(pUserLocale);
        _Edit.putString(LOCALE_KEY, _LocaleJson);
        _Edit.putString(LOCALE_LANGUAGE, language);
        // Both keys go in one edit so they are stored together, and apply writes to disk in the
        // background.
        _Edit.apply();
    }

    private static String localeToJson(Locale pUserLocale) {
        Gson _Gson = new Gson();
        return _Gson.toJson(pUserLocale);
    }

    private static Locale jsonToLocale(String pLocaleJson) {
        Gson _Gson = new Gson();
        return _Gson.fromJson(pLocaleJson, Locale.class);
    }

    public static void updateLocale(Context pContext, Locale pNewUserLocale, String language) {
        Configuration _Configuration = pContext.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setLocale exists from API 17, so earlier releases assign the public field directly.
            _Configuration.setLocale(pNewUserLocale);
        } else {
            _Configuration.locale = pNewUserLocale;
        }
        DisplayMetrics _DisplayMetrics = pContext.getResources().getDisplayMetrics();
        // Pushes the changed configuration back so resource lookups through this context's
        // Resources use the new locale.
        pContext.getResources().updateConfiguration(_Configuration, _DisplayMetrics);
        // Saving after applying lets getUserLocale return this locale later.
        saveUserLocale(pContext, pNewUserLocale, language);
    }


    /**
     * 判断，需要修改语言？
     */
    public static boolean needUpdateLocale(Context pContext, Locale pNewUserLocale) {
        // A null locale short-circuits to false, so an unsaved locale never triggers an update,
        // and otherwise the result is true only when the locale differs from the active one.
        return pNewUserLocale != null
                && !getCurrentLocale(pContext).equals(pNewUserLocale);
    }

    //endregion
}
