/*
 * Exercises the step conversions against the stride kept in preferences and the number formatting
 * they share. Distance is steps times stride, shown in metres or kilometres with fewer decimals as
 * the value grows. Calories are steps divided by twenty, and every grouped number the pickers show
 * must parse back to the same integer.
 */
package valmetec.wristband.mvp.library.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valmetec.wristband.mvp.library.bean.Km;
import yuan.blekit.library.utils.SharedPreferencesUtils;

/**
 * Distance from steps and the stride, calories from steps, and the grouped numbers the goal
 * pickers show and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class KmUtilsTest {

    private static void assertKm(String value, String unit, Km km) {
        assertEquals(value, km.value);
        assertEquals(unit, km.unit);
    }

    @Test
    public void distanceUsesTheStrideAndPicksTheUnit() {
        Context context = RuntimeEnvironment.getApplication();
        // default stride 70 cm
        assertKm("700", "m", KmUtils.stepToKm(context, 1000));
        assertKm("863.8", "m", KmUtils.stepToKm(context, 1234));
        assertKm("0", "m", KmUtils.stepToKm(context, 0));
        assertKm("1.4", "km", KmUtils.stepToKm(context, 2000));
        assertKm("3.5", "km", KmUtils.stepToKm(context, 5000));

        // The stride set here persists for the rest of this test. At 100 cm, 9990 steps show 9.99
        // km, 12345 steps show 12.3 km, 20000 steps show 20 with no trailing zero, and 2000100
        // steps show 2,000, grouped with no decimals.
        SharedPreferencesUtils.setMeStep(context, 100);
        assertKm("9.99", "km", KmUtils.stepToKm(context, 9990));
        assertKm("12.3", "km", KmUtils.stepToKm(context, 12345));
        assertKm("20", "km", KmUtils.stepToKm(context, 20000));
        assertKm("2,000", "km", KmUtils.stepToKm(context, 2000100));
    }

    @Test
    public void caloriesAreStepsOverTwenty() {
        // 45000 / 20 = 2250, grouped as 2,250.
        assertEquals("2,250", AloriesUtils.stepToAlories(45000));
        assertEquals("50", AloriesUtils.stepToAlories(1000));
        assertEquals("0", AloriesUtils.stepToAlories(0));
    }

    @Test
    public void groupedNumbersReadBack() {
        assertEquals("10,000", NumberUtils.formatToSepara(10000));
        assertEquals("400,000", NumberUtils.formatToSepara(400000));
        assertEquals("999", NumberUtils.formatToSepara(999));
        assertEquals("0", NumberUtils.formatToSepara(0));
        // Round trip over every step target from 2000 to 400000 in steps of 1000 and every weight
        // from 31 to 180, so String2Int must strip the grouping comma.
        for (int target = 2000; target <= 400000; target += 1000) {
            assertEquals(target, NumberUtils.String2Int(NumberUtils.formatToSepara(target)));
        }
        for (int weight = 31; weight <= 180; weight++) {
            assertEquals(weight, NumberUtils.String2Int(NumberUtils.formatToSepara(weight)));
        }
    }
}
