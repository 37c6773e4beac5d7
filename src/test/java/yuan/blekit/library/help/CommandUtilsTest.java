/*
 * Robolectric tests that drive CommandUtils against a FakeBand bound to the application. They
 * check the frames written to the band, whether its notifications are switched on, the events the
 * app posts and the rows it stores in its database. Each test binds the band and starts a fresh
 * event recorder first, and stops the recorder afterwards. Single replies are settled with
 * FakeBand.idle(); multi-step results are polled with waitFor.
 */
package yuan.blekit.library.help;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import yuan.blekit.library.FakeBand;
import yuan.blekit.library.app.BleKitApplication;
import yuan.blekit.library.event.DataEvent;
import yuan.blekit.library.event.HeartRateEvent;
import yuan.blekit.library.utils.greendao.HeartSqlUtils;
import yuan.wristband.db.Heart;
import yuan.wristband.db.Wristband;
import yuan.wristband.db.WristbandDao;

@RunWith(RobolectricTestRunner.class)
public class CommandUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final FakeBand band = new FakeBand("Wristband", "AA:00:00:00:00:07");
    private FakeBand.Events events;

    @Before
    public void boundBand() {
        band.bind(app);
        // Created after binding and again for every test, so events.of(...) counts only what this
        // test caused.
        events = new FakeBand.Events();
    }

    @After
    public void stop() {
        events.stop();
    }

    @Test
    public void historySyncStoresTheBandsRecords() throws Exception {
        CommandUtils.synchronizeAllData(app);
        // The sync request goes out as 64 frames, so the test waits for the last one before
        // checking the first and last.
        waitFor(() -> band.written().size() == 64);
        assertTrue(band.notifying());
        assertArrayEquals(new byte[]{0x13, 0, 0}, band.written().get(0));
        assertArrayEquals(new byte[]{0x13, 15, 18}, band.written().get(63));

        // today from 8 o'clock: 300 steps, four empty hours, then sleep level 5
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // The reply frame holds 0x13, then the year split into century and year (2024 gives 20 and
        // 24), then the one-based month (Calendar months start at 0), day and start hour 8. Then
        // come two-byte hour values: 0x01,0x2C is 256 + 44 = 300.
        band.send(new byte[]{0x13, (byte) (year / 100), (byte) (year % 100), (byte) (now.get(Calendar.MONTH) + 1),
                (byte) now.get(Calendar.DAY_OF_MONTH), 8, 0x01, 0x2C, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xFF, 0x05});
        // The single DataEvent marks the reply as parsed and stored, so the database may be read
        // after it.
        waitFor(() -> events.of(DataEvent.class).size() == 1);

        WristbandDao dao = ((BleKitApplication) app).getDaoSession().getWristbandDao();
        List<Wristband> rows = dao.queryBuilder().orderAsc(WristbandDao.Properties.Time).list();
        // The six rows are hours 8 to 13, with the four empty hours stored too. Ordering by Time
        // makes the first row the 300-step hour (type 0) and the sixth the sleep hour (type 1).
        assertEquals(6, rows.size());
        assertEquals(8, (int) rows.get(0).getTime());
        assertEquals(300, rows.get(0).getValue(), 0);
        assertEquals(0, (int) rows.get(0).getType());
        assertEquals(5, rows.get(5).getValue(), 0);
        assertEquals(1, (int) rows.get(5).getType());
    }

    @Test
    public void heartRateCommandStreamsTheValueAndSavesTheLastOne() throws Exception {
        CommandUtils.openHeartRateCommand(app);
        FakeBand.idle();
        assertArrayEquals(new byte[]{0x31, 0x01}, band.lastWritten());
        assertTrue(band.notifying());

        // The second byte of the 0x31 reply is the rate, and the event is read straight after it.
        band.send((byte) 0x31, (byte) 72);
        HeartRateEvent live = events.of(HeartRateEvent.class).get(0);
        assertTrue(live.isGoing);
        assertEquals(72, live.value);

        CommandUtils.closeHeartRateCommand(app);
        FakeBand.idle();
        assertArrayEquals(new byte[]{0x31, 0x00}, band.lastWritten());
        assertFalse(band.notifying());
        // Closing posts a second HeartRateEvent with isGoing false and saves only the last
        // streamed value, 72, as one row.
        waitFor(() -> events.of(HeartRateEvent.class).size() == 2);
        assertFalse(events.of(HeartRateEvent.class).get(1).isGoing);
        List<Heart> saved = HeartSqlUtils.queryAllHeartSqlByDate(app);
        assertEquals(1, saved.size());
        assertEquals(72, (int) saved.get(0).getValue());
    }

    @Test
    public void cameraCommandTakesThePictureOnTheBandsButton() {
        // A one-element array lets the lambda count shots, since a lambda cannot reassign a
        // captured local.
        int[] shots = {0};
        CommandUtils.writeCameraOpenCommand(app, () -> shots[0]++);
        FakeBand.idle();
        assertArrayEquals(new byte[]{0x50, 0x01, 0x51}, band.lastWritten());

        // The band's 0x50 0x02 frame is the shutter press that must run the callback exactly once.
        band.send((byte) 0x50, (byte) 0x02);
        assertEquals(1, shots[0]);

        CommandUtils.writeCameraCloseCommand(app);
        FakeBand.idle();
        assertArrayEquals(new byte[]{0x50, 0x01, 0x50}, band.lastWritten());
    }

    /** Runs the main looper until the condition holds (the band's work happens on other threads). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline. Past it the assertion fails with "timed out" instead of looping
        // forever.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            FakeBand.idle();
            Thread.sleep(20);
        }
        // A last idle runs the work queued by whatever made the condition true.
        FakeBand.idle();
    }
}
