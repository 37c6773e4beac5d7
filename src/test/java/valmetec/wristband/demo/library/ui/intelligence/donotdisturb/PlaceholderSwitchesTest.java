/*
 * Checks four settings screens whose switches are not wired up yet. Each switch starts off and
 * stays off after a click, and the click shows the not-yet-developed toast.
 */
package valmetec.wristband.demo.library.ui.intelligence.donotdisturb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.intelligence.standard.StandardActivity;
import valmetec.wristband.demo.library.ui.me.reminder.MotionReminderActivity;
import valmetec.wristband.demo.library.ui.me.reminder.SleepReminderActivity;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderSwitchesTest {

    @Test
    public void doNotDisturbAndStandardSwitchesStayOffWithNotDevelopedToast() {
        assertSwitchStaysOff(Robolectric.buildActivity(DoNotDisturbActivity.class).setup().get(),
                R.id.donot_disturb_switch_button);
        assertSwitchStaysOff(Robolectric.buildActivity(StandardActivity.class).setup().get(),
                R.id.standard_switch_button);
    }

    @Test
    public void motionAndSleepReminderSwitchesStayOffWithNotDevelopedToast() {
        assertSwitchStaysOff(Robolectric.buildActivity(MotionReminderActivity.class).setup().get(),
                R.id.motion_reminder_switch_button);
        assertSwitchStaysOff(Robolectric.buildActivity(SleepReminderActivity.class).setup().get(),
                R.id.sleep_reminder_switch_button);
    }

    /**
     * Reads the latest toast, so it must follow this switch's click directly; the text is compared
     * with the string resource from the activity's own resources.
     */
    private static void assertSwitchStaysOff(Activity activity, int switchId) {
        SwitchButton switchButton = activity.findViewById(switchId);
        assertFalse(switchButton.isChecked());
        switchButton.performClick();
        assertFalse(switchButton.isChecked());
        assertEquals(activity.getString(R.string.inner_function_not_yet_developed), ShadowToast.getTextOfLatestToast());
    }
}
