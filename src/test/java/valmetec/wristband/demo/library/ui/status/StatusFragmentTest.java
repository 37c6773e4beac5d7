/*
 * Exercises the status tab as the main screen shows it first. It covers the step, distance, kcal
 * and ring figures from today's rows, last night's sleep, the newest heart rate, and the Bluetooth
 * and band card as link events arrive. It also covers a pull-to-refresh sync fed by a fake band
 * and the share screen with the image it sends. Rows go in before open(), which builds main and
 * idles past the step count-up, or are picked up later by posting an event on the default EventBus
 * and idling briefly. tearDown destroys the screen and waits for any band sync to end, so none
 * carries into the next test.
 */
package valmetec.wristband.demo.library.ui.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.github.glomadrian.dashedcircularprogress.DashedCircularProgress;

import java.io.InputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import yuan.blekit.library.FakeBand;
import yuan.blekit.library.event.BleEvent;
import yuan.blekit.library.event.DataEvent;
import yuan.blekit.library.event.WristbandEvent;
import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.scan.ScanBleActivity;
import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.greendao.HeartSqlUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.heart.HeartRateActivity;
import valmetec.wristband.demo.library.ui.main.MainTabActivity;
import valmetec.wristband.demo.library.ui.share.ShareActivity;
import com.able.screensshotssharelibrary.view.HorizontalListView;

/** The Status tab, opened as the app opens it: the first tab of MainTabActivity. */
@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String today = LocalDate.now().toString();
    /**
     * Today and yesterday as year-month-day strings, used as the dates of seeded rows.
     */
    private final String yesterday = LocalDate.now().minusDays(1).toString();
    private ActivityController<MainTabActivity> controller;
    /**
     * Replaced by the share screen in the share tests, so the view helpers read that screen.
     */
    private Activity activity; // the screen read

    private void open() {
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        activity = controller.get();
        // 1500 ms lets the animated step figure reach its final value before anything is read.
        idleFor(1500); // the step count-up
    }

    @After
    public void tearDown() throws InterruptedException {
        if (controller != null) {
            controller.destroy();
        }
        // a sync started by a connected band ends 3 s after its last packet
        for (int i = 0; i < 100 && (Boolean) ReflectionHelpers.getStaticField(CommandUtils.class, "synchronizing"); i++) {
            Thread.sleep(50);
        }
    }

    private static void idleFor(long millis) {
        // Advances Robolectric's main-looper clock by the given time, running everything due in
        // between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    private String shown(int id) {
        return text(id).getText().toString();
    }

    private boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Step rows of today, with a 70 cm stride and a 3000-step target. */
    private void todaysSteps() {
        // The 70 cm stride and 3000-step target fix the derived figures: 1500 steps give 105000 cm
        // = 1.05 km and fill half the ring.
        SharedPreferencesUtils.setMeStep(app, 70);
        SharedPreferencesUtils.setMovingTarget(app, 3000);
        WristbandSqlUtils.addWristband(app, today, 8, "step", 1000);
        WristbandSqlUtils.addWristband(app, today, 9, "step", 500);
        WristbandSqlUtils.addWristband(app, today, 10, "sleep", 80);
        WristbandSqlUtils.addWristband(app, yesterday, 9, "step", 4000);
    }

    /** Today's step rows give the steps, distance, kcal and the ring (per mille of the target). */
    @Test
    public void showsTodaysStepsDistanceKcalAndRing() {
        todaysSteps();
        open();

        // Only today's step rows add up, 1000 + 500 = 1500; the 10 h sleep row and yesterday's
        // 4000 steps are left out.
        assertEquals("1500", shown(R.id.status_step_value));
        assertEquals("1.05km", shown(R.id.status_km_value));
        // The expected 75 kcal equals 1500 / 20, the same ratio the statistics test expects for
        // 2500 steps.
        assertEquals("75kcal", shown(R.id.status_kcal_value));
        DashedCircularProgress ring = (DashedCircularProgress) activity.findViewById(R.id.circular_progress);
        // The ring's value and max are read by reflection: 1500 of 3000 is half, so 500 on a max
        // of 1000.
        assertEquals(500f, (float) ReflectionHelpers.getField(ring, "value"), 0f);
        assertEquals(1000f, (float) ReflectionHelpers.getField(ring, "max"), 0f);
    }

    /** No sleep rows show the no-sleep title; last night's rows (after 12 h, before 12 h) give total and deep hours. */
    @Test
    public void showsLastNightsSleepOrTheNoSleepTitle() {
        open();
        assertTrue(visible(R.id.sleep_title));
        // With no sleep rows, the title shows and both sleep figures are hidden.
        assertTrue(!visible(R.id.sleep_all_value) && !visible(R.id.sleep_deep_value));

        // Rows from 12 h yesterday to before 12 h today count as last night: yesterday 23 h, today
        // 2 h and 3 h, giving the 3 hours expected; yesterday 11 h and today 14 h fall outside.
        WristbandSqlUtils.addWristband(app, yesterday, 23, "sleep", 95);
        WristbandSqlUtils.addWristband(app, yesterday, 11, "sleep", 95);
        WristbandSqlUtils.addWristband(app, today, 2, "sleep", 60);
        WristbandSqlUtils.addWristband(app, today, 3, "sleep", 92);
        WristbandSqlUtils.addWristband(app, today, 14, "sleep", 92);
        // Posting DataEvent makes the tab reload from the database as it does when a sync ends, so
        // rows added after open() are picked up.
        EventBus.getDefault().post(new DataEvent()); // as a sync ends
        idleFor(100);

        assertTrue(!visible(R.id.sleep_title));
        String hour = app.getString(R.string.hour);
        // The two labels are compared as sets, so the assert does not depend on which of the two
        // views shows the total and which shows the deep hours.
        assertEquals(new HashSet<>(Arrays.asList(app.getString(R.string.sleep) + 3 + hour,
                        app.getString(R.string.deep_sleep) + 2 + hour)),
                new HashSet<>(Arrays.asList(shown(R.id.sleep_all_value), shown(R.id.sleep_deep_value))));
    }

    /** The newest heart rate and its time; the heart card opens the heart-rate screen. */
    @Test
    public void showsTheLastHeartRateAndOpensTheHeartScreen() {
        open();
        // With no heart rows, the heart title shows; the screen is then destroyed so the next open
        // reads the rows added below.
        assertTrue(visible(R.id.heart_title));
        controller.destroy();

        HeartSqlUtils.addHeart(app, "2001-01-01 08:00:00", 60);
        String now = DateUtils.timeDate();
        // One old row and one stamped now by DateUtils.timeDate; the newer reading, 72, must be
        // the one shown.
        HeartSqlUtils.addHeart(app, now, 72);
        open();

        assertEquals(app.getString(R.string.heart_rate) + 72 + app.getString(R.string.per_score), shown(R.id.heart_value));
        // The time view shows the string form of what strToDateLong returns for the newest row's
        // timestamp.
        assertEquals("" + DateUtils.strToDateLong(now), shown(R.id.heart_last_time));
        activity.findViewById(R.id.heart_layout).performClick();
        assertEquals(HeartRateActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Bluetooth off, no band, connected, connecting and disconnected, each as the card shows it. */
    @Test
    public void bluetoothAndBandCardFollowsTheLink() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With the adapter shadow switched off, the Bluetooth card shows instead of the band card.
        shadowOf(adapter).setEnabled(false);
        open();
        assertTrue(visible(R.id.ble_layout) && !visible(R.id.wristband_layout));
        activity.findViewById(R.id.ble_layout).performClick();
        // Tapping the Bluetooth card turns the adapter on.
        assertTrue(adapter.isEnabled());

        // Bluetooth on (BleKitService tells): no band bound yet, a tap opens the scan screen
        EventBus.getDefault().post(new BleEvent(true));
        idleFor(100);
        assertTrue(!visible(R.id.ble_layout) && visible(R.id.wristband_layout));
        // With nothing bound, the card shows the unbound status and an add button, and a tap
        // starts ScanBleActivity.
        assertEquals(app.getString(R.string.unbound_bracelet_braceleting), shown(R.id.wristband_status));
        assertEquals(app.getString(R.string.add), shown(R.id.wristband_btn_conn));
        activity.findViewById(R.id.wristband_layout).performClick();
        assertEquals(ScanBleActivity.class.getName(), nextStarted().getComponent().getClassName());

        // a band is bound and connects
        FakeBand band = new FakeBand("Band-D", "AA:00:00:00:0D:01");
        band.bind(app);
        // Binding the fake band fills its name and MAC and shows it connected, with the status
        // text and connection icon hidden.
        assertEquals("Band-D", shown(R.id.wristband_name));
        assertEquals("AA:00:00:00:0D:01", shown(R.id.wristband_mac));
        assertEquals(app.getString(R.string.conn), shown(R.id.wristband_btn_conn));
        assertTrue(!visible(R.id.wristband_status) && !visible(R.id.wristband_conn_icon));

        // the link drops: connecting (spinning icon), then disconnected
        band.dropLink();
        // After dropLink, WristbandEvent(1) shows connecting with the icon visible, and
        // WristbandEvent(0) shows disconnected with it hidden.
        EventBus.getDefault().post(new WristbandEvent(1));
        idleFor(100);
        assertEquals(app.getString(R.string.conning), shown(R.id.wristband_btn_conn));
        assertTrue(visible(R.id.wristband_conn_icon));
        EventBus.getDefault().post(new WristbandEvent(0));
        idleFor(100);
        assertEquals(app.getString(R.string.dis_conn), shown(R.id.wristband_btn_conn));
        assertTrue(!visible(R.id.wristband_conn_icon));

        // a tap on the disconnected band connects it again
        activity.findViewById(R.id.wristband_layout).performClick();
        idleFor(100);
        // Two connections: the link that was up before the drop and the one this tap made.
        assertEquals(2, band.connections());
        assertEquals(app.getString(R.string.conn), shown(R.id.wristband_btn_conn));
    }

    /** A pull syncs from the band; its record packets update steps and sleep when the sync ends. */
    @Test
    public void pullToRefreshSyncsTheBandsRecords() throws InterruptedException {
        FakeBand band = new FakeBand("Band-E", "AA:00:00:00:0E:01");
        band.bind(app);
        FakeBand.Events events = new FakeBand.Events();
        open(); // a connected band starts a sync at once: let it end
        // ended is the number of DataEvents seen so far, 1, so the next wait asks for one more.
        int ended = waitForDataEvents(events, 1);

        // Clearing the written list here keeps only the requests the pull makes.
        band.written().clear();
        ((BGARefreshLayout) activity.findViewById(R.id.bga_refresh_layout)).beginRefreshing();
        LocalDate d = LocalDate.now();
        // today from 0 h: sleep 95 (deep), sleep 40, then 300 and 200 steps
        band.send(bytes(0x5A, 20, d.getYear() % 100, d.getMonthValue(), d.getDayOfMonth(), 0,
                0xFF, 95, 0xFF, 40, 0x01, 0x2C, 0x00, 0xC8, 0, 0, 0, 0));
        // Waits for the pull's own DataEvent, stops recording events, then idles 1500 ms for the
        // step count-up.
        waitForDataEvents(events, ended + 1);
        events.stop();
        idleFor(1500);

        assertEquals(64, band.written().size()); // the requests for the stored records
        // Today's steps come only from the sent record, 300 + 200 = 500, since this test seeds no
        // rows; the two sleep records give the 2 hours shown.
        assertEquals("500", shown(R.id.status_step_value));
        assertEquals(app.getString(R.string.sleep) + 2 + app.getString(R.string.hour), shown(R.id.sleep_deep_value));
    }

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low eight bits, so values above 127, such as 0xFF, become
            // negative bytes with the same bit pattern.
            b[i] = (byte) values[i];
        }
        return b;
    }

    private static int waitForDataEvents(FakeBand.Events events, int count) throws InterruptedException {
        // Polls up to 200 rounds of 50 ms, about 10 s, until the recorder holds the wanted number
        // of DataEvents; the assert then requires exactly that many, so an extra event also fails.
        for (int i = 0; i < 200 && events.of(DataEvent.class).size() < count; i++) {
            Thread.sleep(50);
        }
        assertEquals(count, events.of(DataEvent.class).size());
        FakeBand.idle();
        // Returns count so a caller can ask for one more on its next wait.
        return count;
    }

    /** The share control opens ShareActivity, which shows today's figures. */
    @Test
    public void shareShowsTodaysFigures() {
        // Seeds the same rows as the steps test, so the share screen must show 1,500 steps, 1.05
        // km and 75 kcal.
        todaysSteps();
        SharedPreferencesUtils.setMeName(app, "Ann");
        open();
        activity.findViewById(R.id.btn_share).performClick();
        Intent share = nextStarted();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());

        // The intent started by the status tab is used to build ShareActivity directly.
        activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        assertEquals("1,500", shown(R.id.step));
        assertEquals("1.05", shown(R.id.km_value));
        assertEquals(app.getString(R.string.km), shown(R.id.km_unit));
        assertEquals("75", shown(R.id.kcal_value));
        assertEquals("1", shown(R.id.sleep_value)); // hours of last night (the 10 h row)
        assertEquals("Ann", shown(R.id.nickname));
        assertEquals(today, shown(R.id.today_date));
    }

    /** Sharing: the strip lists the apps that take an image; a tap sends them the card as a PNG. */
    @Test
    public void shareSendsTheCardAsAPngToTheChosenApp() throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String name : new String[]{"Mail", "Chat"}) {
            ComponentName send = new ComponentName("com.example." + name, "com.example.Send");
            pm.addActivityIfNotPresent(send).nonLocalizedLabel = name;
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(send, filter);
        }
        open();
        activity.findViewById(R.id.btn_share).performClick();
        activity = Robolectric.buildActivity(ShareActivity.class, nextStarted()).setup().get();
        HorizontalListView strip = (HorizontalListView) activity.findViewById(R.id.horizontalListView);
        // Each app gets one child in the strip; their order is not fixed, so the labels are
        // compared as sets.
        assertEquals(2, strip.getChildCount());
        String first = ((TextView) strip.getChildAt(0).findViewById(R.id.share_app_label)).getText().toString();
        String second = ((TextView) strip.getChildAt(1).findViewById(R.id.share_app_label)).getText().toString();
        assertEquals(new HashSet<>(Arrays.asList("Mail", "Chat")), new HashSet<>(Arrays.asList(first, second)));

        strip.getChildAt(1).performClick();
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The sent intent targets the tapped app's package, named after its label.
        assertEquals("com.example." + second, sent.getComponent().getPackageName());
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        byte[] head = new byte[8];
        // Reads the first 8 bytes of the shared content URI through the content resolver.
        try (InputStream in = app.getContentResolver().openInputStream(image)) {
            assertEquals(8, in.read(head));
        }
        // A PNG file starts with byte 0x89 followed by "PNG"; ISO-8859-1 maps each byte to one
        // char, so the first four bytes compare directly.
        assertEquals("\u0089PNG", new String(head, 0, 4, "ISO-8859-1"));
    }
}
