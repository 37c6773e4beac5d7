/*
 * Checks the call and SMS alert screens with a bound band and the phone, contacts and SMS
 * permissions granted. One helper checks both screens. With the permissions in place, the
 * permission row is hidden and the switch is enabled. Each click flips the switch and the stored
 * state.
 */
package valmetec.wristband.demo.library.ui.intelligence.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.intelligence.sms.SmsActivity;
import yuan.blekit.library.FakeBand;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withBandAndPermissionsCallAndSmsSwitchesToggleTheirSetting() {
        new FakeBand("Wristband", "AA:00:00:00:05:0C").bind(app);
        // Granted before either screen is built, since the helper expects the permission row to be
        // hidden right after setup.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.RECEIVE_SMS);
        assertSwitchToggles(CallActivity.class, R.id.call_switch_button, () -> SharedPreferencesUtils.getCallState(app));
        assertSwitchToggles(SmsActivity.class, R.id.sms_switch_button, () -> SharedPreferencesUtils.getSmsState(app));
    }

    /**
     * Two clicks: the first turns the switch on and stores true, the second stores false. Only the
     * preferences are checked here; no band bytes are compared.
     */
    private static void assertSwitchToggles(Class<? extends Activity> screen, int switchId, BooleanSupplier stored) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        SwitchButton switchButton = controller.get().findViewById(switchId);
        assertEquals(View.GONE, controller.get().findViewById(R.id.premissions_layout).getVisibility());
        assertTrue(switchButton.isEnabled());
        switchButton.performClick();
        assertTrue(switchButton.isChecked());
        assertTrue(stored.getAsBoolean());
        switchButton.performClick();
        assertFalse(stored.getAsBoolean());
        controller.destroy();
    }
}
