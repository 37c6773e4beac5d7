package valmetec.wristband.demo.library.ui.intelligence.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import valmetec.wristband.demo.library.R;
import yuan.blekit.library.FakeBand;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void connectedBandAndPhonePermissionsEnableTheSwitchThatTogglesCallAlerts() {
        new FakeBand("Wristband", "AA:00:00:00:05:0C").bind(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class).setup();
        CallActivity activity = controller.get();
        SwitchButton callSwitch = activity.findViewById(R.id.call_switch_button);

        assertEquals(View.GONE, activity.findViewById(R.id.premissions_layout).getVisibility());
        assertTrue(callSwitch.isEnabled());
        assertFalse(callSwitch.isChecked());
        callSwitch.performClick();
        assertTrue(callSwitch.isChecked());
        assertTrue(SharedPreferencesUtils.getCallState(app));
        callSwitch.performClick();
        assertFalse(SharedPreferencesUtils.getCallState(app));
        controller.destroy();
    }
}
