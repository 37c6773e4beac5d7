/*
 * Checks the anti-lost and sedentary switches and the band status text on the anti-lost screen.
 * Each switch stores its state and writes a two-byte frame: a command byte specific to the screen,
 * then 0x01 for on or 0x00 for off. The status text follows the stored band, BleKitService
 * connecting it, Bluetooth state broadcasts and the band dropping its link. A row offering to turn
 * Bluetooth on appears while Bluetooth is off. BleKitService is stopped after each test because
 * the status test starts it.
 */
package valmetec.wristband.demo.library.ui.intelligence.antiLost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.intelligence.sedentary.SedentaryActivity;
import yuan.blekit.library.FakeBand;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class AntilostActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Used by both tests: the switch test binds it directly, while the status test only stores it
     * with setBle and lets the service connect it.
     */
    private final FakeBand band = new FakeBand("Wristband", "AA:00:00:00:05:11");

    @After
    public void stopService() {
        BleKitService.stopService();
    }

    @Test
    public void antiLostAndSedentarySwitchesStoreAndWriteTheirSetting() {
        band.bind(app);
        // Both screens run against the same bound band; lastWritten() holds only the newest frame,
        // so the helper checks each click before making the next one.
        assertSwitchWrites(AntilostActivity.class, R.id.antilost_switch_button, (byte) 0x43,
                () -> SharedPreferencesUtils.getAntilostState(app));
        assertSwitchWrites(SedentaryActivity.class, R.id.sedentary_switch_button, (byte) 0x70,
                () -> SharedPreferencesUtils.getSedentaryState(app));
    }

    /**
     * Clicks the switch twice. The first click stores true and writes {command, 0x01}; the second
     * stores false and writes {command, 0x00}. The switch is expected to be enabled right after
     * setup, which this test meets by binding the band first.
     */
    private void assertSwitchWrites(Class<? extends Activity> screen, int switchId, byte command, BooleanSupplier stored) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        SwitchButton switchButton = controller.get().findViewById(switchId);
        assertTrue(switchButton.isEnabled());
        switchButton.performClick();
        FakeBand.idle();
        assertTrue(stored.getAsBoolean());
        assertArrayEquals(new byte[]{command, 0x01}, band.lastWritten());
        switchButton.performClick();
        FakeBand.idle();
        assertFalse(stored.getAsBoolean());
        assertArrayEquals(new byte[]{command, 0x00}, band.lastWritten());
        controller.destroy();
    }

    @Test
    public void statusRowFollowsBluetoothAndTheBand() {
        ActivityController<AntilostActivity> controller = Robolectric.buildActivity(AntilostActivity.class).setup();
        Activity activity = controller.get();
        View bleRow = activity.findViewById(R.id.ble_layout);
        // With no band stored, the status shows the unbound-band string resource.
        assertEquals(app.getString(R.string.unbound_bracelet_braceleting), statusText(activity));

        // a band is bound and the service keeps it connected
        SharedPreferencesUtils.setBle(app, band.name, band.mac, 1L);
        BleKitService.sShouldStopService = false;
        Robolectric.buildService(BleKitService.class).create().startCommand(0, 1);
        FakeBand.idle();
        assertEquals("Connected", statusText(activity));

        // Bluetooth off: the turn-on row shows and the band is lost
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        bluetoothBroadcast(BluetoothAdapter.STATE_OFF);
        band.dropLink();
        assertEquals(View.VISIBLE, bleRow.getVisibility());
        assertEquals("Disconnected", statusText(activity));

        // a tap turns it on and reconnects the stored band
        bleRow.performClick();
        FakeBand.idle();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals("Connected", statusText(activity));
        bluetoothBroadcast(BluetoothAdapter.STATE_ON);
        assertEquals(View.GONE, bleRow.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wristband_layout).getVisibility());
        controller.destroy();

        // opened while the stored band is out of reach
        band.setAway(true);
        band.dropLink();
        controller = Robolectric.buildActivity(AntilostActivity.class).setup();
        assertEquals("Connecting…", statusText(controller.get()));
        controller.destroy();
    }

    /**
     * Sends ACTION_STATE_CHANGED with the given EXTRA_STATE, the broadcast the system sends when
     * Bluetooth turns on or off, then idles before the caller asserts.
     */
    private void bluetoothBroadcast(int state) {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        FakeBand.idle();
    }

    private static String statusText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.wristband_status_tv)).getText().toString();
    }
}
