/*
 * Robolectric tests of ScanBleActivity with advertising FakeBands. They cover how the search
 * results fill the pull-to-refresh list below its header row, and what happens when a row is
 * tapped. A successful bind stores the band's name and MAC, writes a clock frame, shows a toast
 * and finishes the activity. A failed bind stores nothing but still finishes. They also cover the
 * search starting once location permission arrives and running again when the list is pulled down.
 */
package yuan.blekit.library.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.inuker.bluetooth.library.search.SearchResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import yuan.blekit.library.FakeBand;
import yuan.blekit.library.R;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.view.PullToRefreshFrameLayout;

@RunWith(RobolectricTestRunner.class)
public class ScanBleActivityTest {

    @Test
    public void listsTheFoundBandsAndBindsTheTappedOne() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting location before the activity starts lets the search run at once. The second
        // test shows that without it only the header row appears.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new FakeBand("Band A", "AA:00:00:00:00:01").advertise();
        FakeBand band = new FakeBand("Band B", "AA:00:00:00:00:02");
        band.advertise();

        ScanBleActivity activity = Robolectric.buildActivity(ScanBleActivity.class).setup().get();
        FakeBand.idle();
        ListView list = ((PullToRefreshFrameLayout) activity.findViewById(R.id.pulllayout)).getPullToRefreshListView();
        // the header row, then the two bands
        assertEquals(3, list.getCount());
        // The two bands may be found in either order, so the row holding Band B is looked up
        // instead of assumed.
        int position = "Band B".equals(((SearchResult) list.getItemAtPosition(2)).getName()) ? 2 : 1;
        assertEquals("Band B", ((SearchResult) list.getItemAtPosition(position)).getName());

        // A null view is enough here; the position doubles as the row id.
        list.performItemClick(null, position, position);
        FakeBand.idle();

        assertEquals("Band B", SharedPreferencesUtils.getBleName(app));
        assertEquals(band.mac, SharedPreferencesUtils.getBleMac(app));
        // the clock frame: 01, century, year, month, day, hour, minute, second
        byte[] clock = band.lastWritten();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(8, clock.length);
        assertEquals(1, clock[0]);
        // The year is split over two bytes, so 2024 arrives as 20 and 24, and 20 * 100 + 24
        // rebuilds it.
        assertEquals(year, clock[1] * 100 + clock[2]);
        assertEquals(app.getString(R.string.conn_wristband_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantingTheAskedPermissionStartsTheScanAndPullingScansAgain() {
        Application app = RuntimeEnvironment.getApplication();
        new FakeBand("Band A", "AA:00:00:00:00:01").advertise();
        ScanBleActivity activity = Robolectric.buildActivity(ScanBleActivity.class).setup().get();
        FakeBand.idle();
        ListView list = ((PullToRefreshFrameLayout) activity.findViewById(R.id.pulllayout)).getPullToRefreshListView();
        // No permission yet, so no search has run and the list holds just the header.
        assertEquals(1, list.getCount());

        // the user allows location in the system's dialog
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Stands in for the system dialog returning, granting the one permission asked for.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        FakeBand.idle();
        // Header plus Band A, found by the search the grant started.
        assertEquals(2, list.getCount());

        // pulling the list down searches again
        new FakeBand("Band C", "AA:00:00:00:00:03").advertise();
        // Dragging from y = 10 to y = 400 at x = 50 is a downward pull far enough to trigger a
        // refresh.
        touch(list, MotionEvent.ACTION_DOWN, 10);
        touch(list, MotionEvent.ACTION_MOVE, 400);
        touch(list, MotionEvent.ACTION_UP, 400);
        FakeBand.idle();
        // Header, Band A and Band C, the band that began advertising after the first search.
        assertEquals(3, list.getCount());
    }

    @Test
    public void aFailedBindEndsTheWait() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FakeBand band = new FakeBand("Band B", "AA:00:00:00:00:02");
        band.advertise();
        // The band stays listed but cannot be reached, so the bind started by the tap fails.
        band.setAway(true);
        ScanBleActivity activity = Robolectric.buildActivity(ScanBleActivity.class).setup().get();
        FakeBand.idle();
        ((PullToRefreshFrameLayout) activity.findViewById(R.id.pulllayout)).getPullToRefreshListView().performItemClick(null, 1, 1);
        FakeBand.idle();

        // The MAC is still empty, so nothing was stored for the failed band.
        assertEquals("", SharedPreferencesUtils.getBleMac(app));
        assertTrue(activity.isFinishing());
    }

    private static void touch(ListView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, y, 0));
    }
}
