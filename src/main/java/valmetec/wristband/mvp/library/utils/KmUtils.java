/*
 * Converts a step count into a display distance and returns it in a Km that holds the number text
 * and the unit string.
 */
package valmetec.wristband.mvp.library.utils;

import android.content.Context;

import java.text.DecimalFormat;

import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.mvp.library.R;
import valmetec.wristband.mvp.library.bean.Km;

public class KmUtils {

    public static Km stepToKm(Context context, double value) {
        Km wxyKm = new Km();
        // Multiplies by the per-step length from getMeStep and divides by 100 to get metres, so a
        // stored 70 and 5,000 steps give 3,500.
        double kmValue = SharedPreferencesUtils.getMeStep(context) * value / 100d;
        // Distances under 1,000 metres stay in metres with at most one decimal and the R.string.m
        // unit.
        if (kmValue < 1000) {
            wxyKm.value = new DecimalFormat("#.#").format(kmValue);
            wxyKm.unit = StringUtils.getResStr(context, R.string.m);
        } else {
            // 3,500 metres becomes 3.5 km, and below 10 km the two optional decimals print it as
            // "3.5".
            double startVlaue = kmValue / 1000;
            if (startVlaue < 10d) {
                wxyKm.value = new DecimalFormat("#.##").format(startVlaue);
            } else if (startVlaue > 1000d) {
                // Above 1,000 km the value is grouped with no decimals, while 10 to 1,000 km keeps
                // at most one decimal.
                wxyKm.value = new DecimalFormat("#,###,###").format(startVlaue);
            } else {
                wxyKm.value = new DecimalFormat("#.#").format(startVlaue);
            }
            wxyKm.unit = StringUtils.getResStr(context, R.string.km);
        }
        return wxyKm;
    }

}
