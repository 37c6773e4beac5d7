/*
 * Checks the full eleven-row feature list. Each row shows a name and a state taken from stored
 * preferences or the band link. A tap on each row starts its screen. The sleep times and anti-lost
 * state are stored before the screen is built, so the first render shows them, while the other
 * rows keep their defaults.
 */
package valmetec.wristband.demo.library.ui.intelligence.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import valmetec.wristband.demo.library.R;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class MoreIntelligenceActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listShowsElevenRowsWithStatesAndOpensEachScreen() {
        SharedPreferencesUtils.setSleepTimeValue(app, "22:30");
        SharedPreferencesUtils.setGetUpTimeValue(app, "06:45");
        SharedPreferencesUtils.setAntilostState(app, true);
        ActivityController<MoreIntelligenceActivity> controller =
                Robolectric.buildActivity(MoreIntelligenceActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.intelligence_list);

        // The first six rows repeat the main grid's order; rows 6 to 10 add sleep, sedentary,
        // anti-lost, goal and do not disturb.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("Call alerts: Off", row(list, 0));
        assertEquals("Heart rate: Disconnected", row(list, 4));
        // The sleep row joins the stored bedtime and get-up time with " ~ ", giving 22:30 ~ 06:45.
        assertEquals("Sleep reminder: 22:30 ~ 06:45", row(list, 6));
        assertEquals("Sedentary reminder: Off", row(list, 7));
        assertEquals("Anti-lost: On", row(list, 8));
        // Row 9 is named Goal reminder, and the screens array expects it to open StandardActivity.
        assertEquals("Goal reminder: Off", row(list, 9));
        assertEquals("Do not disturb: Off", row(list, 10));

        String[] screens = {"intelligence.call.CallActivity", "intelligence.sms.SmsActivity",
                "intelligence.app.AppNotifyActivity", "intelligence.alarmclock.AlarmClockActivity",
                "heart.HeartRateActivity", "intelligence.cameraview.RemoteCameraActivity",
                "intelligence.sleep.SleepTimeActivity", "intelligence.sedentary.SedentaryActivity",
                "intelligence.antiLost.AntilostActivity", "intelligence.standard.StandardActivity",
                "intelligence.donotdisturb.DoNotDisturbActivity"};
        for (int i = 0; i < screens.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            list.performItemClick(null, i, i);
            assertEquals("valmetec.wristband.demo.library.ui." + screens[i],
                    shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }
        controller.destroy();
    }

    /** "name: status" as the row shows it. */
    private static String row(ListView list, int position) {
        // No recycled view is passed, so the adapter builds a fresh row from its current data.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.item_intelligence_more_menu_name)).getText() + ": "
                + ((TextView) row.findViewById(R.id.item_intelligence_more_menu_statue)).getText();
    }
}
