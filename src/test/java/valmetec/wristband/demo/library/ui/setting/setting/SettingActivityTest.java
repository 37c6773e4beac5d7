/*
 * Checks the settings screen end to end. It covers the values the screen reads into its rows, and
 * the notification switch that writes a stored flag and posts or cancels an ongoing notification.
 * It also covers the rows that start the unit, language and about screens.
 */
package valmetec.wristband.demo.library.ui.setting.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.setting.language.SetLanguageActivity;
import valmetec.wristband.demo.library.ui.setting.unit.UnitActivity;
import valmetec.wristband.demo.library.ui.setting.version.VersionActivity;
import valmetec.wristband.mvp.library.utils.LocaleUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static String text(SettingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Version, unit and language shown; the switch stores its state and shows or removes
     * the ongoing notification; units, language and about open.
     */
    @Test
    public void showsValuesTogglesTheNotificationAndOpensSubScreens() {
        // Applies German first so the language row has a known value to show; the version and unit
        // rows show their defaults.
        LocaleUtils.updateLocale(RuntimeEnvironment.getApplication(), Locale.GERMAN, "Deutsch");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", text(activity, R.id.version_name));
        assertEquals(activity.getString(R.string.km), text(activity, R.id.unit_value));
        assertEquals("Deutsch", text(activity, R.id.language_value));

        // Notifications are read from Robolectric's shadow of the system manager, which records
        // what the screen posts and cancels.
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        SwitchButton switchButton = activity.findViewById(R.id.notification_switch_button);
        // The switch starts on, so the first click turns it off and the second turns it back on.
        assertTrue(switchButton.isChecked());
        switchButton.performClick();
        assertFalse(SharedPreferencesUtils.getNotificationStatus(activity));
        // Turning it off both stores false and leaves no notification posted.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        switchButton.performClick();
        assertTrue(SharedPreferencesUtils.getNotificationStatus(activity));
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // Masking flags with FLAG_ONGOING_EVENT tests that bit alone; a non-zero result means the
        // one posted notification is marked ongoing, and its text must be the disconnected-band
        // string.
        assertTrue((shadowOf(nm).getAllNotifications().get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(activity.getString(R.string.dis_conn_wristband),
                shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText());

        // The two arrays are parallel: the row id at index i must start the activity class at the
        // same index.
        int[] rows = {R.id.unit_layout, R.id.language_layout, R.id.about_layout};
        Class<?>[] opens = {UnitActivity.class, SetLanguageActivity.class, VersionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // activity started by its own click.
            assertEquals(opens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
