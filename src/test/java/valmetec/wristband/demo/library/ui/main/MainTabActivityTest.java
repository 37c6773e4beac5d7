/*
 * Drives the main tab screen under Robolectric and checks what the user sees: tab switching, the
 * double back press, the runtime permission flow, surviving recreation, and tab views being
 * rebuilt while their fragments stay alive. Each test gets a freshly created and resumed activity
 * from setUp, and tearDown destroys it, so no test depends on another's clicks. Clicks that commit
 * fragment transactions are followed by idling the main looper, because those transactions only
 * run when the looper processes them. Tab fragments are reached through the activity's tabAdapter
 * field, whose mainTab list the tests expect in the order Status, Statistics, Intelligence, Me.
 */
package valmetec.wristband.demo.library.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.SubscriberExceptionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import yuan.blekit.library.FakeBand;
import yuan.blekit.library.event.BleEvent;
import yuan.blekit.library.event.DataEvent;
import yuan.blekit.library.event.WristbandEvent;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.intelligence.IntelligenceFragment;
import valmetec.wristband.demo.library.ui.me.MeFragment;
import valmetec.wristband.demo.library.ui.statistics.StatisticsFragment;
import valmetec.wristband.demo.library.ui.status.StatusFragment;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    private static final String[] ASKED = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Kept so tearDown can destroy the activity and one test can recreate it; activity is the
     * instance it holds after setup.
     */
    private ActivityController<MainTabActivity> controller;
    private MainTabActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start, resume and visible, so its views,
        // fragments and permission request already exist when a test starts.
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Ends the activity's lifecycle after each test, before the next test builds a new one.
        controller.destroy();
    }

    private int iconOf(int imgId) {
        // Robolectric's drawable shadow records the resource id the drawable was inflated from, so
        // icons are compared by resource instead of by pixels.
        return shadowOf(((ImageView) activity.findViewById(imgId)).getDrawable()).getCreatedFromResId();
    }

    private int colourOf(int textId) {
        // Reads the label's current colour, so the check holds whether the colour comes from a
        // selector or is set in code.
        return ((TextView) activity.findViewById(textId)).getCurrentTextColor();
    }

    /** Opens on Status; each tab shows its fragment and highlights its icon and label. */
    @Test
    public void eachTabShowsItsFragmentAndHighlightsItself() {
        int[] layouts = {R.id.main_bottom_layout_1, R.id.main_bottom_layout_2, R.id.main_bottom_layout_3, R.id.main_bottom_layout_4};
        int[] imgs = {R.id.main_bottom_img_1, R.id.main_bottom_img_2, R.id.main_bottom_img_3, R.id.main_bottom_img_4};
        int[] texts = {R.id.main_bottom_text_1, R.id.main_bottom_text_2, R.id.main_bottom_text_3, R.id.main_bottom_text_4};
        int[] normal = {R.drawable.wristband_status_n, R.drawable.wristband_statistics_n, R.drawable.wristband_intelligence_n, R.drawable.wristband_me_n};
        int[] pressed = {R.drawable.wristband_status_p, R.drawable.wristband_statistics_p, R.drawable.wristband_intelligence_p, R.drawable.wristband_me_p};
        Class<?>[] fragments = {StatusFragment.class, StatisticsFragment.class, IntelligenceFragment.class, MeFragment.class};
        int primary = ContextCompat.getColor(activity, R.color.wristband_colorPrimary);
        int grey = ContextCompat.getColor(activity, R.color.bottom_text);

        // Tab 0 needs no click because the activity opens on Status; every later tab is selected
        // by clicking its bottom layout.
        for (int tab = 0; tab < 4; tab++) {
            if (tab > 0) {
                activity.findViewById(layouts[tab]).performClick();
                // The click only schedules the fragment transaction; idling the main looper runs
                // it before visibility is checked.
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Only the fragment whose class matches the current tab may be visible. For tab 1 that
            // means StatisticsFragment visible and any Status, Intelligence or Me fragment already
            // added hidden, with the class name and tab in the failure message.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                assertEquals(f.getClass().getSimpleName() + " on tab " + tab,
                        f.getClass() == fragments[tab], f.isVisible());
            }
            // Also checks that the fragment the adapter holds is the one shown, not merely one of
            // the same class.
            assertTrue(activity.tabAdapter.mainTab.get(tab).mainFragments.get(0).isVisible());
            // Exactly one icon uses its pressed drawable and one label the primary colour; the
            // other three stay on the normal drawable and grey.
            for (int i = 0; i < 4; i++) {
                assertEquals(i == tab ? pressed[i] : normal[i], iconOf(imgs[i]));
                assertEquals(i == tab ? primary : grey, colourOf(texts[i]));
            }
        }
    }

    /** The first back press warns, a second one within 2 s closes the app. */
    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        // The first press only shows the again_back_finish toast and leaves the activity running.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.again_back_finish), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Pressed straight after the first, well inside the two-second window, so this press
        // finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Location, camera and storage are asked for; denials toast, permanent ones offer settings. */
    @Test
    public void permissionDenialsToastAndPermanentOnesOfferSettings() {
        // The activity makes the request itself during setup, so the last recorded request is the
        // one to check.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(99, asked.requestCode);
        // Order matters: the list must be exactly location, camera, storage.
        assertEquals(Arrays.asList(ASKED), Arrays.asList(asked.requestedPermissions));

        // Every asked permission is answered as denied, fed back under the same request code.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        PackageManager pm = activity.getPackageManager();
        // With the rationale flag set for all three, each denial counts as a plain refusal that
        // could be asked again.
        for (String p : ASKED) {
            shadowOf(pm).setShouldShowRequestPermissionRationale(p, true);
        }
        activity.onRequestPermissionsResult(99, ASKED, denied);
        // A plain refusal only toasts message_post_failed and opens no dialog.
        assertEquals(activity.getString(R.string.message_post_failed), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Clearing the rationale flag for camera alone makes that one denial permanent, which is
        // enough to bring up the settings dialog.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        activity.onRequestPermissionsResult(99, ASKED, denied);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The positive button is expected to open this app's details page in system settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = null;
        // Drains every activity started for result and keeps the one with the app-details settings
        // action; if none was started, settings stays null and the final assertion fails on it.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(started.intent.getAction())) {
                settings = started.intent;
            }
        }
        // The settings intent must point at this app through a package: URI built from its package
        // name.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    /** Turning the phone recreates the screen: the app stays open. */
    @Test
    public void recreatingTheScreenStaysInTheApp() {
        // recreate() destroys and rebuilds the activity as a configuration change does.
        controller.recreate();
        // Drains every activity started on the application; none may carry the home category,
        // which would send the user out of the app.
        for (Intent started; (started = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(started.hasCategory(Intent.CATEGORY_HOME));
        }
    }

    /** Status, Statistics and Intelligence get a new view while the fragments live: events in between are ignored. */
    @Test
    public void tabViewsRebuiltWhileTheirFragmentsLive() {
        // Opening tabs 2 and 3 first creates the Statistics and Intelligence fragments, so all
        // three have views before they are detached.
        activity.findViewById(R.id.main_bottom_layout_2).performClick();
        activity.findViewById(R.id.main_bottom_layout_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Started before the detach; the final check reads from it which SubscriberExceptionEvents
        // were posted.
        FakeBand.Events events = new FakeBand.Events();
        // Detaching destroys the first three fragments' views while the fragments stay in the
        // manager; commitNow applies it at once.
        FragmentTransaction detach = activity.getSupportFragmentManager().beginTransaction();
        for (int tab = 0; tab < 3; tab++) {
            detach.detach(activity.tabAdapter.mainTab.get(tab).mainFragments.get(0));
        }
        detach.commitNow();
        // These three events arrive while no tab view exists; a subscriber that touched its
        // missing view would throw, and EventBus reports such a throw by posting a
        // SubscriberExceptionEvent instead of crashing.
        EventBus.getDefault().post(new DataEvent());
        EventBus.getDefault().post(new BleEvent(false));
        EventBus.getDefault().post(new WristbandEvent(0));
        shadowOf(Looper.getMainLooper()).idle();

        // Reattaching makes each fragment create its view again.
        FragmentTransaction attach = activity.getSupportFragmentManager().beginTransaction();
        for (int tab = 0; tab < 3; tab++) {
            attach.attach(activity.tabAdapter.mainTab.get(tab).mainFragments.get(0));
        }
        attach.commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped before reading; any subscriber exception during the detach, the posts or the
        // reattach counts against the zero.
        events.stop();
        assertEquals(0, events.of(SubscriberExceptionEvent.class).size());
        // The rebuilt Intelligence view must have its grid adapter set again, showing its view
        // setup ran on reattach.
        View intelligence = activity.tabAdapter.mainTab.get(2).mainFragments.get(0).getView();
        assertNotNull(((GridView) intelligence.findViewById(R.id.navigation_header_container)).getAdapter());
    }
}
