/*
 * Checks the member profile screen: values read from preferences, editing each field through its
 * dialog, storing the result and, for height and weight, writing body values to a bound fake band.
 * A second test answers the picker's image query from a stub content provider and checks the
 * picked path is stored for both the avatar and the background. The helpers either open a row's
 * dialog, find the WheelView inside it and drag it by one item, or run the image picker and hand
 * its result back to the profile screen.
 */
package valmetec.wristband.demo.library.ui.me.member;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.qqtheme.framework.widget.WheelView;
import valmetec.wristband.demo.library.R;
import yuan.blekit.library.FakeBand;
import yuan.blekit.library.QueryProvider;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void profileShowsEditsStoresAndSendsHeightAndWeight() {
        // Bound before the screen opens so height_unbound is hidden and height or weight changes
        // have a band to go to.
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:06:0C");
        band.bind(app);
        SharedPreferencesUtils.setMeName(app, "Ann");
        SharedPreferencesUtils.setMeSex(app, 1);
        // The weight goal is stored as 75, yet the body weight below shows the default 60.0kg: the
        // two are separate values.
        SharedPreferencesUtils.setWeightGole(app, 75);
        Activity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        assertEquals("Ann", text(activity, R.id.name_value));
        assertEquals("Female", text(activity, R.id.sex_value));
        // With nothing else stored, birthday, height, weight and step length show their defaults.
        assertEquals("1990-01-01", text(activity, R.id.birthday_value));
        assertEquals("170cm", text(activity, R.id.height_value));
        assertEquals("60.0kg", text(activity, R.id.weight_value));
        assertEquals("70cm", text(activity, R.id.step_value));
        assertEquals(View.GONE, activity.findViewById(R.id.height_unbound).getVisibility());

        activity.findViewById(R.id.name_layout).performClick();
        // The name dialog's view is the EditText; confirming it updates both the label and
        // preferences.
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(nameDialog).getView()).setText("Bob");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FakeBand.idle();
        assertEquals("Bob", text(activity, R.id.name_value));
        assertEquals("Bob", SharedPreferencesUtils.getMeName(app));

        activity.findViewById(R.id.sex_layout).performClick();
        // Item 0 of the sex list is Male, stored as 0; the stored 1 read earlier shows as Female.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Male", text(activity, R.id.sex_value));
        assertEquals(0, SharedPreferencesUtils.getMeSex(app));

        activity.findViewById(R.id.birthday_layout).performClick();
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so index 2 is the third month; the label shows day and
        // month without padding while preferences store them padded to two digits.
        dateDialog.updateDate(2000, 2, 5);
        dateDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        FakeBand.idle();
        assertEquals("2000-3-5", text(activity, R.id.birthday_value));
        assertEquals("2000-03-05", SharedPreferencesUtils.getMeBrithday(app));

        // each wheel turned one item up: height and weight go to the band with the body weight (60 kg)
        turnWheel(activity, R.id.height_layout);
        // One item up turns the default 170 into 171, stored as an int.
        assertEquals("171cm", text(activity, R.id.height_value));
        assertEquals(171, SharedPreferencesUtils.getMeHeight(app));
        FakeBand.idle();
        // The last write carries the new height 171 together with the 60 kg weight.
        assertArrayEquals(new byte[]{0x0C, (byte) 171, 60, 1}, band.lastWritten());
        // Cleared so the next check only sees writes caused by the weight change.
        band.written().clear();

        turnWheel(activity, R.id.weight_layout);
        // 60.0 becomes 60.1; the band write below equals the previous one, so the added tenth of a
        // kilogram does not change what the band receives.
        assertEquals("60.1kg", text(activity, R.id.weight_value));
        assertEquals(60.1f, SharedPreferencesUtils.getMeWeight(app), 0.001f);
        FakeBand.idle();
        assertArrayEquals(new byte[]{0x0C, (byte) 171, 60, 1}, band.lastWritten());

        turnWheel(activity, R.id.step_layout);
        // The step length wheel has no band check; it only updates the label and preferences.
        assertEquals("71cm", text(activity, R.id.step_value));
        assertEquals(71, SharedPreferencesUtils.getMeStep(app));
    }

    @Test
    public void avatarAndBackgroundArePickedFromTheDevicesImages() {
        // Registers the stub under the media authority so the picker's image query reads its one
        // row; the granted storage permission lets the picker read images.
        Robolectric.setupContentProvider(Images.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();

        pickFirstImage(activity, R.id.head_photo_icon);
        assertEquals(Images.PATH, SharedPreferencesUtils.getMeHeadIcon(app));
        pickFirstImage(activity, R.id.head_image);
        assertEquals(Images.PATH, SharedPreferencesUtils.getMeBgIamge(app));
    }

    private static void pickFirstImage(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // The click must start the picker for a result; its intent is reused to build the picker
        // and to route the result back.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), request.intent.getComponent().getClassName());
        ActivityController<ImageGridActivity> picker = Robolectric.buildActivity(ImageGridActivity.class, request.intent).setup();
        // The picker's content root holds the grid as its first child; clicking position 0 picks
        // the stub's only image.
        GridView grid = (GridView) ((ViewGroup) picker.get().findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(null, 0, 0);
        // Hands the picker's result code and data to the profile screen as if the picker had
        // returned.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
    }

    /** Opens the row's number wheel and drags it up by one item. */
    private static void turnWheel(Activity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = find(dialog.getWindow().getDecorView());
        // Measured with unspecified size so its height is known without a layout pass; one
        // eleventh of that height is taken as one item.
        wheel.measure(0, 0);
        float item = wheel.getMeasuredHeight() / 11f;
        long t = SystemClock.uptimeMillis();
        // Down at y=200, then move and up one item height higher, all at the same timestamp: a
        // drag up by one item, so 170 becomes 171, 60.0 becomes 60.1 and 70 becomes 71.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 200 - item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 200 - item, 0));
        dialog.dismiss();
    }

    private static WheelView find(View view) {
        // Depth-first search returning the first WheelView, or null when the tree has none.
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The device's image store, holding one picture. */
    public static class Images extends QueryProvider {
        static final String PATH = "/sdcard/DCIM/band.jpg";

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One row holding the path, whatever the query asks; MatrixCursor takes a row only
            // with as many values as the projection has columns, so the query must ask for a
            // single column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{PATH});
            return cursor;
        }
    }
}
