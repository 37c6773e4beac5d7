package valmetec.wristband.demo.library.ui.intelligence.sms;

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
public class SmsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void connectedBandAndSmsPermissionsEnableTheSwitchThatTogglesSmsAlerts() {
        new FakeBand("Wristband", "AA:00:00:00:05:0D").bind(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS);
        ActivityController<SmsActivity> controller = Robolectric.buildActivity(SmsActivity.class).setup();
        SmsActivity activity = controller.get();
        SwitchButton smsSwitch = activity.findViewById(R.id.sms_switch_button);

        assertEquals(View.GONE, activity.findViewById(R.id.premissions_layout).getVisibility());
        assertTrue(smsSwitch.isEnabled());
        assertFalse(smsSwitch.isChecked());
        smsSwitch.performClick();
        assertTrue(smsSwitch.isChecked());
        assertTrue(SharedPreferencesUtils.getSmsState(app));
        smsSwitch.performClick();
        assertFalse(SharedPreferencesUtils.getSmsState(app));
        controller.destroy();
    }
}
