/*
 * Checks the Me tab of the main screen under Robolectric: the profile header and the pictures
 * loaded into it, the step and weight goals, totals computed from the wristband database, the band
 * row's connection states and unbinding, the collapsing header and the screen each row opens.
 * Every test clears the database in setUp, writes preferences and records, and only then opens the
 * main activity on the Me tab through openMeTab, because the tab reads that data when its view is
 * built. Other screens are built from the intent the main activity recorded, confirmed and
 * destroyed, after which the Me view is checked again. Events posted on the default EventBus stand
 * in for syncs and connection changes.
 */
package valmetec.wristband.demo.library.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.main.MainTabActivity;
import valmetec.wristband.demo.library.ui.me.member.MemberActivity;
import valmetec.wristband.demo.library.ui.me.reminder.MotionReminderActivity;
import valmetec.wristband.demo.library.ui.me.reminder.SleepReminderActivity;
import valmetec.wristband.demo.library.ui.me.target.MovingTargetActivity;
import valmetec.wristband.demo.library.ui.me.target.WeightGoleActivity;
import valmetec.wristband.demo.library.ui.me.wristband.WristbandDetailActivity;
import valmetec.wristband.demo.library.ui.message.MessageActivity;
import valmetec.wristband.demo.library.ui.setting.problem.ProblemActivity;
import valmetec.wristband.demo.library.ui.setting.setting.SettingActivity;
import valmetec.wristband.demo.library.ui.setting.test.TestActivity;
import yuan.blekit.library.FakeBand;
import yuan.blekit.library.event.DataEvent;
import yuan.blekit.library.event.WristbandEvent;
import yuan.blekit.library.scan.ScanBleActivity;
import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;

/**
 * Native graphics makes Bitmap creation, PNG compression and Glide's decoding do real pixel work,
 * so the sizes of loaded images can be asserted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainTabActivity> main;
    /**
     * Root view of the Me fragment, set by openMeTab and read by every helper; it belongs to
     * whichever main activity was opened last.
     */
    private View me;

    @Before
    public void setUp() {
        // Clears stored wristband records so the totals and the date range come only from what the
        // test adds.
        WristbandSqlUtils.deleteAll(context);
    }

    @After
    public void tearDown() {
        // Destroys the main activity opened last; every test calls openMeTab, so main is set by
        // then.
        main.destroy();
    }

    /** Opens the main screen on the Me tab. */
    private void openMeTab() {
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        // The fourth bottom layout is the Me tab; idling runs the fragment transaction so the
        // fragment has a view to read.
        main.get().findViewById(R.id.main_bottom_layout_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        me = main.get().tabAdapter.mainTab.get(3).mainFragments.get(0).getView();
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    private static Class<?> classOf(android.content.Intent intent) {
        try {
            // Turns the started intent's component into a class for comparison with the expected
            // screen; a name with no class fails the test as an assertion.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private String picture(String name, int w, int h) throws Exception {
        // Writes a blank PNG of the given size into the app's files directory and returns its
        // path, which the preferences then hold as a picked picture.
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Turns the screen's wheel to the item, as a swipe would. */
    private static void choose(View view, String item) {
        // Searches the view tree depth first; every WheelView found must end on the item.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                choose(((ViewGroup) view).getChildAt(i), item);
            }
        } else if (view instanceof WheelView) {
            WheelView wheel = (WheelView) view;
            // Steps through indexes from 0 until the item is selected, trying at most 500; an item
            // further down leaves the wheel elsewhere and the assertion fails.
            for (int i = 0; i < 500 && !item.equals(wheel.getSelectedItem()); i++) {
                wheel.setSelectedIndex(i);
            }
            assertEquals(item, wheel.getSelectedItem());
        }
    }

    /** Waits for Glide's background decode, then for its result on the main looper (faded in over the placeholder). */
    private Bitmap loaded(int imageId) throws Exception {
        ImageView view = me.findViewById(imageId);
        // Polls up to 200 times 50 ms, about 10 seconds, idling the main looper each time so
        // Glide's result can be delivered; the fade-in puts a TransitionDrawable into the view
        // once the image arrives.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof TransitionDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Layer 1 of the transition is the loaded image over the placeholder in layer 0, and its
        // bitmap gives the decoded size; if the wait ran out, the cast fails and so does the test.
        return ((GlideBitmapDrawable) ((TransitionDrawable) view.getDrawable()).getDrawable(1).getCurrent()).getBitmap();
    }

    /** Profile, goals (updated when their screens save) and history totals from the database. */
    @Test
    public void showsProfileGoalsAndHistoryTotals() throws Exception {
        SharedPreferencesUtils.setMeName(context, "Ann");
        SharedPreferencesUtils.setMeHeadIcon(context, picture("head.png", 40, 40));
        SharedPreferencesUtils.setMeBgIamge(context, picture("bg.png", 60, 30));
        // The three step records sum to 14,000 (6,000 + 5,000 + 3,000); the sleep record adds no
        // steps but, being the earliest, starts the date range checked below.
        WristbandSqlUtils.addWristband(context, "2024-03-01", 10, "step", 6000);
        WristbandSqlUtils.addWristband(context, "2024-03-01", 11, "step", 5000);
        WristbandSqlUtils.addWristband(context, "2024-03-02", 9, "step", 3000);
        WristbandSqlUtils.addWristband(context, "2024-02-28", 23, "sleep", 420);
        // Opened only after preferences and records are written, since the tab reads them when it
        // builds its view.
        openMeTab();

        assertEquals("Ann", text(R.id.name));
        assertEquals("Ann", text(R.id.me_value));
        // the picked pictures replace the placeholders: the avatar clipped to a circle, the
        // background cropped to 916 x 600
        assertEquals(40, loaded(R.id.head_photo_icon).getWidth());
        assertEquals(600, loaded(R.id.head_image).getHeight());
        // With nothing stored, the step target shows 10,000 and the weight goal 60kg.
        assertEquals("10,000 steps", text(R.id.moving_target_value));
        assertEquals("60kg", text(R.id.weight_gole_value));
        assertEquals("2024-02-28 ~ " + DateUtils.getCurrentData(), text(R.id.sql_start_end_date));
        // Step total and mileage come from the step records only.
        assertEquals("14,000", text(R.id.me_all_step));
        assertEquals("9.8", text(R.id.me_all_mileage));
        assertEquals("km", text(R.id.me_all_mileage_unit));
        // Counted against the 10,000 target: the first day's 6,000 + 5,000 = 11,000 reaches it and
        // the other day's 3,000 does not, so one day.
        assertEquals("1", text(R.id.achieve_target_days));

        me.findViewById(R.id.weight_gole_layout).performClick();
        // Builds the goal screen from the intent the Me row started, as the system would.
        ActivityController<WeightGoleActivity> weight = Robolectric.buildActivity(WeightGoleActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        choose(weight.get().findViewById(R.id.wheelview_container), "75");
        weight.get().findViewById(R.id.sure).performClick();
        // Tearing the goal screen down before checking shows the Me view already holds the new
        // value without reopening the tab.
        weight.pause().stop().destroy();
        assertEquals("75kg", text(R.id.weight_gole_value));

        me.findViewById(R.id.moving_target_layout).performClick();
        ActivityController<MovingTargetActivity> target = Robolectric.buildActivity(MovingTargetActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        // Same route for the step target: 12,000 is chosen and shown with the steps suffix.
        choose(target.get().findViewById(R.id.wheelview_container), "12,000");
        target.get().findViewById(R.id.sure).performClick();
        target.pause().stop().destroy();
        assertEquals("12,000 steps", text(R.id.moving_target_value));
    }

    /** The band row follows the link; after unbinding in band detail no band and no totals show. */
    @Test
    public void bandRowFollowsTheLinkAndUnbindingClearsIt() {
        openMeTab();
        // With no band stored the row shows the unbound text and the add label.
        assertEquals(context.getString(R.string.unbound_bracelet_braceleting), text(R.id.wristband_name));
        assertEquals(context.getString(R.string.add), text(R.id.wristband_conn_status));
        // Destroyed so the next openMeTab builds a fresh screen that reads the band stored below.
        main.destroy();

        FakeBand band = new FakeBand("Band 1", "AA:BB:CC:DD:EE:01");
        // Stores the band's name and address without connecting it, so the row shows the name and
        // the connecting state.
        SharedPreferencesUtils.setBle(context, band.name, band.mac, 1L);
        WristbandSqlUtils.addWristband(context, "2024-03-01", 10, "step", 6000);
        openMeTab();
        assertEquals("Band 1", text(R.id.wristband_name));
        assertEquals(context.getString(R.string.conning), text(R.id.wristband_conn_status));
        // The connection icon shows only while connecting and is hidden once connected.
        assertEquals(View.VISIBLE, me.findViewById(R.id.wristband_conn_icon).getVisibility());

        // Binding the fake band connects it; the row's status changes while the tab stays open.
        band.bind(context);
        assertEquals(context.getString(R.string.conn), text(R.id.wristband_conn_status));
        assertEquals(View.GONE, me.findViewById(R.id.wristband_conn_icon).getVisibility());
        // what BleKitService posts once its reconnects have failed
        EventBus.getDefault().post(new WristbandEvent(0));
        assertEquals(context.getString(R.string.dis_conn), text(R.id.wristband_conn_status));

        // With a band stored, the row opens band detail, where the unbind button is pressed.
        me.findViewById(R.id.wristband_layout).performClick();
        ActivityController<WristbandDetailActivity> detail = Robolectric.buildActivity(WristbandDetailActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        detail.get().findViewById(R.id.btn_unbind).performClick();
        detail.pause().stop().destroy();
        // Unbinding resets the band name, but the step total keeps the old 6,000 until data is
        // reloaded.
        assertEquals(context.getString(R.string.unbound_bracelet_braceleting), text(R.id.wristband_name));
        assertEquals("6,000", text(R.id.me_all_step));
        // the next sync reloads the totals from the emptied database
        EventBus.getDefault().post(new DataEvent());
        // After the reload there are no records: both totals read 0 and the range has an empty
        // start, leaving only the current date after the tilde.
        assertEquals("0", text(R.id.me_all_step));
        assertEquals("0", text(R.id.achieve_target_days));
        assertEquals(" ~ " + DateUtils.getCurrentData(), text(R.id.sql_start_end_date));
    }

    /** Scrolling moves the collapsing header; each row opens its screen. */
    @Test
    public void scrollingCollapsesTheHeaderAndRowsOpenTheirScreens() {
        openMeTab();
        View header = me.findViewById(R.id.head_image);
        View overlay = me.findViewById(R.id.overlay);
        me.findViewById(R.id.scroll).scrollTo(0, 200);
        // The header image moves up at half the scroll: 200 scrolled gives a translation of about
        // -100, within half a pixel.
        assertEquals(-100f, header.getTranslationY(), 0.5f);
        // The overlay fades in as the header collapses, and the name moves up from below the
        // header image's full height.
        assertTrue(overlay.getAlpha() > 0f);
        assertTrue(me.findViewById(R.id.name).getTranslationY() < context.getResources().getDimension(R.dimen.flexible_space_image_height));

        // rows and screens are parallel arrays: the member row and the avatar both open
        // MemberActivity, and with no band stored the band row opens the scan screen rather than
        // band detail.
        int[] rows = {R.id.me_layout, R.id.head_photo_icon, R.id.wristband_layout, R.id.moving_target_layout,
                R.id.weight_gole_layout, R.id.motion_reminder_layout, R.id.sleep_reminder_layout,
                R.id.me_message_layout, R.id.me_setting_layout, R.id.me_problem_layout, R.id.me_test_layout};
        Class<?>[] screens = {MemberActivity.class, MemberActivity.class, ScanBleActivity.class, MovingTargetActivity.class,
                WeightGoleActivity.class, MotionReminderActivity.class, SleepReminderActivity.class,
                MessageActivity.class, SettingActivity.class, ProblemActivity.class, TestActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // getNextStartedActivity consumes each intent, so every click is checked against
            // exactly the screen it started.
            me.findViewById(rows[i]).performClick();
            assertEquals(screens[i], classOf(shadowOf(main.get()).getNextStartedActivity()));
        }
    }
}
