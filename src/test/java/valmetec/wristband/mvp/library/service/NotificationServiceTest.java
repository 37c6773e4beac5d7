/*
 * Checks that a notification's ticker text from the com.tencent.mm package is forwarded to the
 * band. setWeChatState is switched on, a band is bound, and the notification is posted straight to
 * a NotificationService built by Robolectric. The frames written must be a head carrying the start
 * of the text, a frame with the rest, and an end command.
 */
package valmetec.wristband.mvp.library.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import yuan.blekit.library.FakeBand;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void aWeChatTickerGoesToTheBandAsHeadContentAndEnd() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setWeChatState(app, true);
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:00:06");
        band.bind(app);

        Notification notification = new Notification();
        notification.tickerText = "Tom: hello from the park, see you soon";
        Robolectric.setupService(NotificationService.class).onNotificationPosted(new StatusBarNotification(
                "com.tencent.mm", "com.tencent.mm", 1, null, 0, 0, notification, Process.myUserHandle(), null, 0));
        FakeBand.idle();

        // spaces dropped; 16 bytes in the head (its length byte tops out at 15), the rest after it,
        // then the end command
        List<byte[]> frames = band.written();
        // Without spaces the text is 31 bytes: 16 travel in the head after its 3-byte prefix, and
        // the remaining 15 form the second frame.
        assertEquals(3, frames.size());
        assertArrayEquals(concat(new byte[]{0x22, 0x02, 15}, "Tom:hellofromthe".getBytes()), frames.get(0));
        assertArrayEquals("park,seeyousoon".getBytes(), frames.get(1));
        assertArrayEquals(new byte[]{0x22, 0x03}, frames.get(2));
    }

    /**
     * Joins two arrays; used to build the expected head from its prefix and the text bytes.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] all = new byte[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
