/*
 * Checks what the app does at start-up, after Robolectric has already created the manifest's
 * application: it posts one ongoing notification with the disconnected text and starts
 * BleKitService.
 */
package valmetec.wristband.demo.library.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import valmetec.wristband.demo.library.R;
import yuan.blekit.library.service.BleKitService;

@RunWith(RobolectricTestRunner.class)
public class DemoApplicationTest {

    @Test
    public void startUpShowsTheDisconnectedNotificationAndStartsTheBandService() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails if the manifest names a different Application class.
        assertTrue(app instanceof DemoApplication);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification; a second one posted at start-up fails the test.
        assertEquals(1, shown.size());
        assertEquals(app.getString(R.string.dis_conn_wristband),
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The ongoing flag keeps the user from swiping the notification away.
        assertTrue((shown.get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // getNextStartedService gives the earliest started service not yet checked, so
        // BleKitService must be the first one started.
        assertEquals(BleKitService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
