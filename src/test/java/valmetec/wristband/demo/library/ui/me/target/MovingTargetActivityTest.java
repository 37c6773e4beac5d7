/*
 * Checks the step target screen: the wheel covers the allowed targets with the stored one
 * selected, and confirming stores the new target and writes it to the bound fake band.
 */
package valmetec.wristband.demo.library.ui.me.target;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valmetec.wristband.demo.library.R;
import yuan.blekit.library.FakeBand;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class MovingTargetActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void wheelOffersTargetsAndSavingSendsTheNewOneToTheBand() {
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:06:0B");
        // Bound first so the screen shows the connected status and has a band to write to.
        band.bind(app);
        SharedPreferencesUtils.setMovingTarget(app, 8000);
        MovingTargetActivity activity = Robolectric.buildActivity(MovingTargetActivity.class).setup().get();
        assertEquals(app.getString(R.string.conn), ((TextView) activity.findViewById(R.id.wristband_status_tv)).getText());
        // 2,000 to 400,000 in steps of 1,000, the stored one selected
        assertEquals("8,000", activity.picker.getSelectedItem());
        // Index 0 is 2,000 and index 398 is 2,000 + 398 × 1,000 = 400,000, the last item.
        activity.picker.setSelectedIndex(0);
        assertEquals("2,000", activity.picker.getSelectedItem());
        activity.picker.setSelectedIndex(398);
        assertEquals("400,000", activity.picker.getSelectedItem());

        activity.picker.setSelectedItem("12,000");
        activity.findViewById(R.id.sure).performClick();
        FakeBand.idle();

        assertEquals(12000, SharedPreferencesUtils.getMovingTarget(app));
        // Besides the stored int, the last write to the band must equal these bytes, built by the
        // screen from the chosen target.
        assertArrayEquals(new byte[]{0x0B, 0x01, 0x2E, (byte) 0xE0}, band.lastWritten());
    }
}
