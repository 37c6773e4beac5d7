/*
 * Checks that the app notification screen is gated on notification access, and checks its
 * switches. Without access, the permission row shows and the main switch is disabled. The row's
 * dialog starts the system notification listener settings for a result. Access is granted by
 * listing NotificationService in the secure setting and then delivering that result back. After
 * that the row hides, and the switch and the app rows toggle their stored flags.
 */
package valmetec.wristband.demo.library.ui.intelligence.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.mvp.library.service.NotificationService;
import yuan.blekit.library.FakeBand;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class AppNotifyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void accessGoesThroughTheSystemSettingsThenSwitchesAndAppRowsToggle() {
        new FakeBand("Wristband", "AA:00:00:00:05:0E").bind(app);
        ActivityController<AppNotifyActivity> controller = Robolectric.buildActivity(AppNotifyActivity.class).setup();
        AppNotifyActivity activity = controller.get();
        View permissionRow = activity.findViewById(R.id.premissions_layout);
        SwitchButton appSwitch = activity.findViewById(R.id.app_switch_button);

        // no notification access: the row and its dialog lead to the system's access settings
        assertEquals(View.VISIBLE, permissionRow.getVisibility());
        assertFalse(appSwitch.isEnabled());
        permissionRow.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FakeBand.idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", request.intent.getAction());

        // access granted there: back on the screen the row hides and the switches work
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
        // Access is expected to be re-checked when the result for the settings request comes back,
        // since the row and switch are asserted right after it.
        shadowOf(activity).receiveResult(request.intent, AppNotifyActivity.RESULT_OK, null);
        assertEquals(View.GONE, permissionRow.getVisibility());
        assertTrue(appSwitch.isEnabled());
        appSwitch.performClick();
        assertTrue(SharedPreferencesUtils.getAppNotifyState(app));

        // Rows 0 to 3 are WeChat, QQ, Facebook and Twitter, and each click turns its stored flag
        // from false to true; clicking row 1 again turns QQ back off, so a click toggles rather
        // than sets.
        ListView apps = activity.findViewById(R.id.app_list_view);
        for (int i = 0; i < 4; i++) {
            apps.performItemClick(null, i, i);
        }
        assertTrue(SharedPreferencesUtils.getWeChatState(app));
        assertTrue(SharedPreferencesUtils.getQQState(app));
        assertTrue(SharedPreferencesUtils.getFacebookState(app));
        assertTrue(SharedPreferencesUtils.getTwitterState(app));
        apps.performItemClick(null, 1, 1);
        assertFalse(SharedPreferencesUtils.getQQState(app));
        controller.destroy();
    }
}
