/*
 * Checks the developer screen end to end. Two rows are stored for a saved band, and the Statistics
 * tab's developer button starts DevSqlActivity. Once its query finishes, that screen lists both
 * rows with readable type names.
 */
package valmetec.wristband.demo.library.ui.dev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.main.MainTabActivity;

@RunWith(RobolectricTestRunner.class)
public class DevSqlActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The developer button on Statistics lists the stored rows: date, hour, type, value, MAC end. */
    @Test
    public void developerButtonListsTheStoredRows() throws InterruptedException {
        // addWristband takes no MAC, yet each row shows EE:FF, the end of the MAC saved here, so
        // this call has to come before the rows are added.
        SharedPreferencesUtils.setBle(app, "Band", "AA:BB:CC:DD:EE:FF", 1L);
        WristbandSqlUtils.addWristband(app, "2024-05-01", 9, "step", 1200);
        WristbandSqlUtils.addWristband(app, "2024-05-01", 23, "sleep", 95);
        // setup runs create, start and resume, so the bottom tab buttons can be clicked.
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        tabs.get().findViewById(R.id.main_bottom_layout_2).performClick();
        // Runs the work the tab click posted to the main looper before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        tabs.get().findViewById(R.id.btn_dev_history_sql).performClick();
        // Under Robolectric the click only records the intent; the screen is built from that
        // intent below.
        Intent dev = shadowOf(tabs.get()).getNextStartedActivity();
        assertEquals(DevSqlActivity.class.getName(), dev.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(DevSqlActivity.class, dev).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.dev_sql_list_view);
        // Polls at most 100 times, 20 ms apart (about 2 s), running the main looper's posted work
        // after each sleep.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) { // the query runs on its own thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter rows = list.getAdapter();
        assertEquals(2, rows.getCount());
        // Rows come in the order they were added. "step" shows as the activity string, and 1200,
        // stored as a double, shows as 1200.0.
        assertEquals("2024-05-01|9|" + app.getString(R.string.activity) + "|1200.0|EE:FF", row(rows.getView(0, null, list)));
        assertEquals("2024-05-01|23|" + app.getString(R.string.sleep) + "|95.0|EE:FF", row(rows.getView(1, null, list)));
        tabs.destroy();
    }

    private static String row(View v) {
        int[] ids = {R.id.item_dev_sql_data, R.id.item_dev_sql_time, R.id.item_dev_sql_type, R.id.item_dev_sql_value, R.id.item_dev_sql_mac};
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // Joins the five fields with |, with no separator before the first.
            s.append(s.length() > 0 ? "|" : "").append(((TextView) v.findViewById(id)).getText());
        }
        return s.toString();
    }
}
