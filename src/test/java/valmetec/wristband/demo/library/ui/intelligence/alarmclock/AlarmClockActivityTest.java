/*
 * Checks the alarm screen and its editor against stored preferences and the bytes written to a
 * bound FakeBand. The main screen shows the stored time and marks chosen weekdays black and the
 * rest gray. Turning its switch on stores the status and writes a four-byte frame: a command byte,
 * then the hour, the minute and a weekday mask. The editor changes the time and the days, stores
 * them, writes the same kind of frame when confirmed and then finishes. A band is bound before
 * each test, and the switch is checked as enabled only after that binding.
 */
package valmetec.wristband.demo.library.ui.intelligence.alarmclock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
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
public class AlarmClockActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test gets its own FakeBand; lastWritten() returns the newest frame sent to it.
     */
    private final FakeBand band = new FakeBand("Wristband", "AA:00:00:00:05:0F");

    @Before
    public void boundBand() {
        band.bind(app);
    }

    @Test
    public void showsTheStoredAlarmAndSwitchingOnWritesItToTheBand() {
        // Stored as hour 6 and minute 5, which the screen pads to two digits each, giving 06:05.
        SharedPreferencesUtils.setAlarmClockValue(app, 6, 5);
        // Indices 0 and 6 are set, so week-row children 0 and 6 show black and child 1 shows gray;
        // the mask below shows index 0 is Sunday and index 6 is Saturday.
        SharedPreferencesUtils.setAlarmClockWeekList(app,
                new ArrayList<>(Arrays.asList(true, false, false, false, false, false, true)));
        ActivityController<AlarmClockActivity> controller = Robolectric.buildActivity(AlarmClockActivity.class).setup();
        AlarmClockActivity activity = controller.get();

        assertEquals("06:05", ((TextView) activity.findViewById(R.id.alarm_clock_time)).getText().toString());
        LinearLayout week = activity.findViewById(R.id.alarm_clock_week_layout);
        assertEquals(color(R.color.black), ((TextView) week.getChildAt(0)).getCurrentTextColor());
        assertEquals(color(R.color.gray_d8), ((TextView) week.getChildAt(1)).getCurrentTextColor());
        assertEquals(color(R.color.black), ((TextView) week.getChildAt(6)).getCurrentTextColor());

        SwitchButton alarmSwitch = activity.findViewById(R.id.alarm_clock_switch_button);
        assertTrue(alarmSwitch.isEnabled());
        alarmSwitch.performClick();
        FakeBand.idle();
        assertTrue(SharedPreferencesUtils.getAlarmClockStatus(app));
        // mask bits: 0, Sun, Sat, Fri, Thu, Wed, Tue, Mon
        assertArrayEquals(new byte[]{0x03, 6, 5, 0x60}, band.lastWritten());

        // The editor is started for a result, not with plain startActivity, which is why the check
        // reads getNextStartedActivityForResult.
        activity.findViewById(R.id.alarm_clock_layout).performClick();
        assertEquals(SetAlarmClockActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void editorStoresTheTimeAndDaysWritesThemAndCloses() {
        // Only the status is stored here; with no stored week list the editor starts from Monday
        // to Friday, as the final list check shows.
        SharedPreferencesUtils.setAlarmClockStatus(app, true);
        ActivityController<SetAlarmClockActivity> controller = Robolectric.buildActivity(SetAlarmClockActivity.class).setup();
        SetAlarmClockActivity activity = controller.get();

        TimePicker picker = activity.findViewById(R.id.timePicker);
        picker.setHour(21);
        picker.setMinute(40);
        // add Saturday to the stored Monday to Friday
        activity.findViewById(R.id.week_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 6 in the dialog's list is Saturday, matching week-list index 6; the positive
        // button applies the choice to the week row before anything is confirmed.
        dialog.getListView().performItemClick(null, 6, 6);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FakeBand.idle();
        LinearLayout week = activity.findViewById(R.id.week_value_layout);
        assertEquals(color(R.color.black), ((TextView) week.getChildAt(6)).getCurrentTextColor());

        activity.findViewById(R.id.sure).performClick();
        FakeBand.idle();
        assertEquals(21, SharedPreferencesUtils.getAlarmClockHourValue(app));
        assertEquals(40, SharedPreferencesUtils.getAlarmClockMinuteValue(app));
        // Index 0 (Sunday) stays off and indices 1 to 6 are on, which is Monday to Saturday.
        assertEquals(Arrays.asList(false, true, true, true, true, true, true),
                SharedPreferencesUtils.getAlarmClockWeekList(app));
        // Monday to Saturday are bits 0 to 5, so 0x3F; 21 and 40 each fit in one byte as the hour
        // and minute.
        assertArrayEquals(new byte[]{0x03, 21, 40, 0x3F}, band.lastWritten());
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    /**
     * Resolves a color resource to its int value so it can be compared with getCurrentTextColor.
     */
    private int color(int id) {
        return ContextCompat.getColor(app, id);
    }
}
