package valmetec.wristband.mvp.library.utils;

import java.text.DecimalFormat;

/**
 * Number text with grouped thousands.
 */
public class NumberUtils {

    /**
     * Groups thousands: 10000 gives "10,000" (the separator is the default locale's).
     */
    public static String formatToSepara(int number) {
        return new DecimalFormat("#,###").format(number);
    }

    /**
     * Reads back a number written by formatToSepara: "10,000" gives 10000.
     */
    public static int String2Int(String number) {
        return Integer.parseInt(number.replaceAll("[^0-9-]", ""));
    }
}
