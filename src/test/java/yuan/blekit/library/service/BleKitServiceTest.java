/*
 * Robolectric tests of BleKitService, the service that keeps the band whose MAC is stored in
 * shared preferences connected. They follow what it reports through the statuses of the
 * WristbandEvents it posts, the text of its notification and the FakeBand's connection count.
 * Because the service keeps static state between runs, its flags, disposable and retry counter are
 * reset before each test and the service is stopped after it.
 */
package yuan.blekit.library.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yuan.blekit.library.FakeBand;
import yuan.blekit.library.R;
import yuan.blekit.library.event.WristbandEvent;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class BleKitServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private FakeBand.Events events;

    @Before
    public void freshService() {
        // These statics outlive a single service instance, so a count or flag left over from an
        // earlier test would change how many retries run.
        BleKitService.sShouldStopService = false;
        BleKitService.sDisposable = null;
        BleKitService.connTimes = 0;
        events = new FakeBand.Events();
    }

    @After
    public void stop() {
        events.stop();
        BleKitService.stopService();
    }

    @Test
    public void keepsTheBoundBandConnected() {
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:00:03");
        SharedPreferencesUtils.setBle(app, band.name, band.mac, 1L);

        // start: connects the stored MAC
        Robolectric.buildService(BleKitService.class).create().startCommand(0, 1);
        FakeBand.idle();
        assertEquals(1, band.connections());
        assertEquals(app.getString(R.string.conn_wristband), notificationText());

        // the link drops: WristbandEvent(1), then connected again
        events.posted.clear();
        band.dropLink();
        // Only the events from this drop are recorded, because the list was cleared just before.
        assertEquals(Arrays.asList(1, 2, 2), statuses());
        assertEquals(2, band.connections());

        // Bluetooth off and the link drops: three retries fail, the fourth disconnect gives up
        events.posted.clear();
        // The adapter is switched off and the off broadcast is sent, so the service sees both the
        // state and the change.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        bluetoothBroadcast(BluetoothAdapter.STATE_OFF);
        band.dropLink();
        assertEquals(Arrays.asList(1, 1, 1, 0), statuses());
        assertEquals(app.getString(R.string.dis_conn_wristband), notificationText());

        // Bluetooth on: connects again
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        bluetoothBroadcast(BluetoothAdapter.STATE_ON);
        // The third connection is the one made after the on broadcast, following the first start
        // and the reconnect after the first drop.
        assertEquals(3, band.connections());
        assertEquals(app.getString(R.string.conn_wristband), notificationText());
    }

    @Test
    public void aServiceStartedAgainReactsOnceToADrop() {
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:00:07");
        SharedPreferencesUtils.setBle(app, band.name, band.mac, 1L);
        // The first service is created, started and destroyed, then stopped. The stop flag is
        // cleared again so that a second instance can start.
        Robolectric.buildService(BleKitService.class).create().startCommand(0, 1).destroy();
        BleKitService.stopService();
        BleKitService.sShouldStopService = false;
        Robolectric.buildService(BleKitService.class).create().startCommand(0, 1);
        FakeBand.idle();

        events.posted.clear();
        band.dropLink();
        // The same three statuses as with a single service show the earlier instance no longer
        // answers the drop.
        assertEquals(Arrays.asList(1, 2, 2), statuses());
    }

    private void bluetoothBroadcast(int state) {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        FakeBand.idle();
    }

    private List<Integer> statuses() {
        List<Integer> list = new ArrayList<>();
        for (WristbandEvent e : events.of(WristbandEvent.class)) {
            list.add(e.status);
        }
        return list;
    }

    private String notificationText() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first notification posted, the one the service keeps up to date.
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
