/*
 * Checks the sleep time screen. It shows 22:00 and 07:00 when nothing is stored. Each row opens a
 * time picker, and the confirmed value is stored as a zero-padded string and shown. A Bluetooth
 * row, shown while the adapter is off, turns Bluetooth on and connects the stored band.
 */
package valmetec.wristband.demo.library.ui.intelligence.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import valmetec.wristband.demo.library.R;
import yuan.blekit.library.FakeBand;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class SleepTimeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pickedBedtimeAndGetUpTimeAreStoredAndShown() {
        new FakeBand("Wristband", "AA:00:00:00:05:10").bind(app);
        ActivityController<SleepTimeActivity> controller = Robolectric.buildActivity(SleepTimeActivity.class).setup();
        SleepTimeActivity activity = controller.get();
        // These are the values shown with no sleep or get-up time stored.
        assertEquals("22:00", text(activity, R.id.sleep_time_value));
        assertEquals("07:00", text(activity, R.id.get_up_time_value));

        pick(activity, R.id.sleep_time_setting_layout, 23, 30);
        // Hour 6 and minute 5 come out as 06:05, zero-padded both on screen and in the stored
        // string.
        pick(activity, R.id.get_up_time_setting_layout, 6, 5);
        assertEquals("23:30", text(activity, R.id.sleep_time_value));
        assertEquals("06:05", text(activity, R.id.get_up_time_value));
        assertEquals("23:30", SharedPreferencesUtils.getSleepTimeValue(app));
        assertEquals("06:05", SharedPreferencesUtils.getGetUpTimeValue(app));
        controller.destroy();
    }

    @Test
    public void bluetoothRowTurnsBluetoothOnAndReconnectsTheBand() {
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:05:12");
        // The band is only stored, never bound, so the connection counted below has to come from
        // the row's reconnect.
        SharedPreferencesUtils.setBle(app, band.name, band.mac, 1L);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ActivityController<SleepTimeActivity> controller = Robolectric.buildActivity(SleepTimeActivity.class).setup();
        View bleRow = controller.get().findViewById(R.id.ble_layout);
        assertEquals(View.VISIBLE, bleRow.getVisibility());

        bleRow.performClick();
        FakeBand.idle();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // A count of 1 means exactly one connect was made to the band after Bluetooth came on.
        assertEquals(1, band.connections());
        controller.destroy();
    }

    /**
     * Clicks the row to open the picker, sets the time on the latest dialog and confirms with the
     * positive button; the stored value is checked only after that button and an idle.
     */
    private static void pick(SleepTimeActivity activity, int rowId, int hour, int minute) {
        activity.findViewById(rowId).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FakeBand.idle();
    }

    private static String text(SleepTimeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
