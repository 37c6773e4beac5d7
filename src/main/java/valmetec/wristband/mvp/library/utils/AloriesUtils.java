/*
 * Turns a step count into a calorie figure formatted for display.
 */
package valmetec.wristband.mvp.library.utils;

import java.text.DecimalFormat;

public class AloriesUtils {

    public static String stepToAlories(double value) {
        // Divides by 20, so 25,000 steps gives 1250, which prints as "1,250" with grouping and no
        // decimals.
        double aloriesValue = value / 20d;
        return new DecimalFormat("#,###,###").format(aloriesValue);
    }
}
