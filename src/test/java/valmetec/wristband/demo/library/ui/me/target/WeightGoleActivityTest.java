/*
 * Checks the weight goal screen: the wheel shows the stored goal selected and offers 31 to 180,
 * and confirming stores the chosen goal and closes the screen.
 */
package valmetec.wristband.demo.library.ui.me.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valmetec.wristband.demo.library.R;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class WeightGoleActivityTest {

    @Test
    public void wheelOffersGoalsAndSavingStoresTheChosenOne() {
        WeightGoleActivity activity = Robolectric.buildActivity(WeightGoleActivity.class).setup().get();
        // the stored goal is selected; the wheel runs from 31 to 180
        assertEquals(String.valueOf(SharedPreferencesUtils.getWeightGole(activity)), activity.picker.getSelectedItem());
        activity.picker.setSelectedIndex(0);
        assertEquals("31", activity.picker.getSelectedItem());
        // 31 + 149 = 180, so the wheel holds 150 items.
        activity.picker.setSelectedIndex(149);
        assertEquals("180", activity.picker.getSelectedItem());

        activity.picker.setSelectedItem("75");
        // No band is bound here; the goal is only stored and the screen finishes.
        activity.findViewById(R.id.sure).performClick();

        assertEquals(75, SharedPreferencesUtils.getWeightGole(activity));
        assertTrue(activity.isFinishing());
    }
}
