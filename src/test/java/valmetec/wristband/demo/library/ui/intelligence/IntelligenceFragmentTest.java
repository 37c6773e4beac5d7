/*
 * Checks the six-cell menu grid on the third main tab. Each cell shows an on/off or connected
 * state taken from stored settings and the band link. The grid redraws after an
 * IntelligenceMenuEvent is posted or a band is bound. A tap on each cell, or on the more button,
 * starts the matching screen. Call and alarm states are stored before the activity is built, so
 * the first render shows them, while the other cells keep their defaults; the controller is kept
 * in a field so tearDown can destroy it.
 */
package valmetec.wristband.demo.library.ui.intelligence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.main.MainTabActivity;
import yuan.blekit.library.FakeBand;
import yuan.blekit.library.event.IntelligenceMenuEvent;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class IntelligenceFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainTabActivity> main;

    @After
    public void tearDown() {
        main.destroy();
    }

    @Test
    public void gridShowsLiveStatesRefreshesAndOpensEachScreen() {
        SharedPreferencesUtils.setCallState(app, true);
        SharedPreferencesUtils.setAlarmClockStatus(app, true);
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        // The grid lives in the first fragment of mainTab index 2, the tab this third bottom
        // button selects, and it is read only after FakeBand.idle() has run.
        main.get().findViewById(R.id.main_bottom_layout_3).performClick();
        FakeBand.idle();
        View view = main.get().tabAdapter.mainTab.get(2).mainFragments.get(0).getView();
        GridView grid = view.findViewById(R.id.navigation_header_container);

        // Positions 0 to 5 are call, SMS, app notifications, alarm, heart rate and camera, the
        // same order the screens array below relies on, so reordering the adapter breaks both sets
        // of checks.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("Call alerts: On", cell(grid, 0));
        assertEquals("SMS alerts: Off", cell(grid, 1));
        assertEquals("App notifications: Off", cell(grid, 2));
        assertEquals("Band alarm: On", cell(grid, 3));
        assertEquals("Heart rate: Disconnected", cell(grid, 4));
        assertEquals("Remote camera: Disconnected", cell(grid, 5));

        // a settings screen closing, then the band connecting, refresh the grid
        SharedPreferencesUtils.setSmsState(app, true);
        // Only the SMS preference changed, and cell 1 is checked only after the event is posted,
        // so the grid is expected to re-read its states on that event.
        EventBus.getDefault().post(new IntelligenceMenuEvent());
        assertEquals("SMS alerts: On", cell(grid, 1));
        // Binding a band changes only the two link-dependent cells, 4 and 5, from Disconnected to
        // Connected.
        new FakeBand("Wristband", "AA:00:00:00:05:0A").bind(app);
        assertEquals("Heart rate: Connected", cell(grid, 4));
        assertEquals("Remote camera: Connected", cell(grid, 5));

        String[] screens = {"intelligence.call.CallActivity", "intelligence.sms.SmsActivity",
                "intelligence.app.AppNotifyActivity", "intelligence.alarmclock.AlarmClockActivity",
                "heart.HeartRateActivity", "intelligence.cameraview.RemoteCameraActivity"};
        ShadowActivity shadow = shadowOf(main.get());
        for (int i = 0; i < screens.length; i++) {
            // A null view sends the click straight to the grid's item listener;
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // screen its own click started.
            grid.performItemClick(null, i, i);
            assertEquals("valmetec.wristband.demo.library.ui." + screens[i],
                    shadow.getNextStartedActivity().getComponent().getClassName());
        }
        view.findViewById(R.id.add_menu_more).performClick();
        assertEquals("valmetec.wristband.demo.library.ui.intelligence.more.MoreIntelligenceActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** "name: status" as the cell shows it. */
    private static String cell(GridView grid, int position) {
        // No recycled view is passed, so the adapter builds a fresh cell from its current data
        // rather than whatever the grid last drew.
        View cell = grid.getAdapter().getView(position, null, grid);
        return ((TextView) cell.findViewById(R.id.item_intelligence_menu_name)).getText() + ": "
                + ((TextView) cell.findViewById(R.id.item_intelligence_menu_statue)).getText();
    }
}
