package yuan.blekit.library.utils;

import android.util.Log;

/**
 * Log helper.
 */
public class LogUtils {

    /**
     * Writes the message to the error log under the tag.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
