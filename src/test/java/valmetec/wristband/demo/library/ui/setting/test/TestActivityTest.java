/*
 * Checks the test screen's message sender against a bound fake band. A helper picks a sending
 * method in the dialog, presses send and returns the hex of every write the band received.
 * Expected strings hold one group per write, separated by spaces, so a text split over several
 * writes shows as several groups.
 */
package valmetec.wristband.demo.library.ui.setting.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import valmetec.wristband.demo.library.R;
import yuan.blekit.library.FakeBand;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * Robolectric application shared by both tests for binding the fake band.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachSendingMethodWritesItsFramesForTheChosenText() {
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:06:07");
        band.bind(app);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The picker starts on "123456", the text behind every expected frame in this test.
        assertEquals("123456", activity.picker.getSelectedItem());
        // call, SMS, QQ, WeChat, Facebook, Twitter, call ended ("123456" is 31..36)
        String[] frames = {
                "200006313233343536",
                "210006313233343536",
                "230206313233343536 2303",
                "220206313233343536 2203",
                "250206313233343536 2503",
                "260206313233343536 2603",
                "2003"};
        // The loop index is the dialog item position, so the array order must match the order of
        // the dialog's items.
        for (int method = 0; method < frames.length; method++) {
            assertEquals(frames[method], send(activity, band, method));
        }
    }

    /** The last character, when it overflows a piece, goes out as a piece of its own. */
    @Test
    public void aTextWhoseLastCharacterOverflowsAPieceArrivesWhole() {
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:06:07");
        band.bind(app);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Index 15 of the picker holds the mixed ASCII and Chinese text checked below.
        activity.picker.setSelectedIndex(15);
        assertEquals("abc123测试中文", activity.picker.getSelectedItem());
        // QQ: head with "abc123测试中", then "文" (e6 96 87), then the end
        assertEquals("23020f616263313233e6b58be8af95e4b8ad e69687 2303", send(activity, band, 2));
    }

    /**
     * The dialog choice is confirmed before the written-frame list is cleared, so only the writes
     * made by the send click are returned.
     */
    private static String send(TestActivity activity, FakeBand band, int method) {
        activity.findViewById(R.id.sending_method_layout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(method);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        band.written().clear();

        activity.findViewById(R.id.sure).performClick();
        // Reads the writes only after FakeBand.idle, so work the click left queued is included.
        FakeBand.idle();
        return band.writtenHex();
    }
}
