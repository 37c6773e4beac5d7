/*
 * Drives the heart rate screen against a FakeBand. With no band, a tap only shows the disconnected
 * toast. With a band, a tap writes the start command and shows the live bpm; after 31 s of looper
 * time it writes the stop command, then stores and lists the reading. A measurement with no
 * reading stores nothing.
 */
package valmetec.wristband.demo.library.ui.heart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import yuan.blekit.library.FakeBand;
import yuan.blekit.library.help.ByteParser;
import yuan.blekit.library.help.Config;

import valmetec.wristband.demo.library.R;

@RunWith(RobolectricTestRunner.class)
public class HeartRateActivityTest {

    private HeartRateActivity screen;

    /**
     * Reads a TextView on the current screen; screen must be set first.
     */
    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lets the screen's database thread post its result. */
    private void waitFor(int id, String text) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart, idling the main looper so the thread's posted result
        // is shown; the assert after the loop reports both texts on timeout.
        for (int i = 0; i < 100 && !text.equals(shown(id)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, shown(id));
    }

    /**
     * No band gives the disconnected toast; with a connected band, measuring runs the ring,
     * shows the live bpm, then stores it and shows it on top of the history list.
     */
    @Test
    public void measuresShowsLiveBpmThenStoresIt() throws InterruptedException {
        screen = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        // Before any measurement, the status shows the not-measured text once the history has
        // loaded.
        waitFor(R.id.heart_rate_status, screen.getString(R.string.heart_rate_is_not_measured));
        screen.findViewById(R.id.measuring).performClick();
        assertEquals(screen.getString(R.string.dis_conn_wristband), ShadowToast.getTextOfLatestToast());

        FakeBand band = new FakeBand("Band-G", "AA:00:00:00:07:01");
        band.bind(screen);
        screen.findViewById(R.id.measuring).performClick();
        FakeBand.idle();
        // Measuring writes the Way_Heart_Rate, Type_01 command, the last bytes the band received.
        assertArrayEquals(ByteParser.getPublicOver(Config.Way_Heart_Rate, Config.Type_01), band.lastWritten());

        band.send(Config.Way_Heart_Rate, (byte) 75);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.heart_rate_going_value).getVisibility());
        // The 75 from the band shows at once as the live value.
        assertEquals("75", shown(R.id.heart_rate_going_value));

        // the ring's end closes the measurement; the value is stored and listed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Type_00 is the command written when the measurement closes.
        assertArrayEquals(ByteParser.getPublicOver(Config.Way_Heart_Rate, Config.Type_00), band.lastWritten());
        waitFor(R.id.heart_rate_value, "75");
        assertEquals(screen.getString(R.string.last_measurement_result), shown(R.id.heart_rate_status));
        ListView history = (ListView) screen.findViewById(R.id.heart_rate_list_view);
        View top = history.getAdapter().getView(0, null, history);
        // The first history row shows the stored 75.
        assertEquals("75", ((TextView) top.findViewById(R.id.item_heart_rate_sql_value)).getText().toString());

        // a second measurement that gets no reading stores nothing
        screen.findViewById(R.id.measuring).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // With no reading, the value shows 0 and the status asks for the band to be worn again.
        waitFor(R.id.heart_rate_value, "0");
        assertEquals(screen.getString(R.string.please_wear_the_bracelet_correctly_and_measure_again), shown(R.id.heart_rate_status));
        // Still one row, because the empty measurement added none.
        assertEquals(1, history.getAdapter().getCount());
    }

    @Test
    public void closingBeforeTheHistoryLoads() throws InterruptedException {
        ActivityController<HeartRateActivity> controller = Robolectric.buildActivity(HeartRateActivity.class).create();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Waits up to about 2 s until the main looper has work queued, so destroy comes before
        // that posted work runs.
        for (int i = 0; i < 100 && main.isIdle(); i++) {
            Thread.sleep(20);
        }
        controller.destroy();
        // Runs the queued work after destroy; the test passes if nothing throws.
        main.idle();
    }
}
