/*
 * Checks the band detail screen with a bound fake band: it shows the band's name, address, bind
 * date and connection status, and its unbind button disconnects, forgets the band, empties the
 * records, turns Bluetooth off, closes the screen and opens the scan screen.
 */
package valmetec.wristband.demo.library.ui.me.wristband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valmetec.wristband.demo.library.R;
import yuan.blekit.library.FakeBand;
import yuan.blekit.library.scan.ScanBleActivity;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;

@RunWith(RobolectricTestRunner.class)
public class WristbandDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheBandAndUnbindForgetsIt() {
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:06:0E");
        band.bind(app);
        // One record is added and counted so the unbind can be seen to clear it.
        WristbandSqlUtils.addWristband(app, "2024-05-01", 9, "step", 1200);
        assertEquals(1, WristbandSqlUtils.querySqlAll(app).size());

        Activity activity = Robolectric.buildActivity(WristbandDetailActivity.class).setup().get();
        assertEquals("Wristband", text(activity, R.id.public_head_title));
        assertEquals(band.mac, text(activity, R.id.wristband_mac));
        // The screen shows the stored bind date through the same formatter.
        assertEquals(DateUtils.getStandardDate(SharedPreferencesUtils.getBleBingDate(app)), text(activity, R.id.wristband_user_time));
        assertEquals(app.getString(R.string.conn), text(activity, R.id.wristband_status_tv));

        activity.findViewById(R.id.btn_unbind).performClick();
        FakeBand.idle();

        // After unbinding, the client's connect status for this address must be 0 and the stored
        // address empty.
        assertEquals(0, ClientManager.getClient().getConnectStatus(band.mac));
        assertEquals("", SharedPreferencesUtils.getBleMac(app));
        assertTrue(WristbandSqlUtils.querySqlAll(app).isEmpty());
        // Unbinding also leaves the default Bluetooth adapter switched off.
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(activity.isFinishing());
        // The scan screen must be the next activity started.
        assertEquals(ScanBleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
