/*
 * Checks that an incoming call reaches the bound band as a frame. Before each test, call reminders
 * are switched on and a stub contacts provider is registered. The ring helper then delivers both a
 * ringing broadcast and a ringing telephony state. A band named "Wristband" gets the caller's
 * digits under 0x20 0x00, and a band named "Z6PLUS" gets the contact's name under 0x20 0x02. A
 * hang-up after two separately received broadcasts must produce exactly one frame.
 */
package valmetec.wristband.mvp.library.listener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yuan.blekit.library.FakeBand;
import yuan.blekit.library.QueryProvider;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class ListenerCallTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void callRemindersOnWithAContact() {
        SharedPreferencesUtils.setCallState(app, true);
        // Registered under the real contacts authority, so any contacts query the app makes is
        // answered by the Contacts stub below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void ringingSendsTheNumberToAnOldBand() {
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:00:04");
        band.bind(app);
        ring("+86 138-0000-1111");
        // The formatted number loses its leading 86 and every non-digit, leaving the 11 digits of
        // 13800001111, hence the length byte 11.
        assertArrayEquals(new byte[]{0x20, 0x00, 11, '1', '3', '8', '0', '0', '0', '0', '1', '1', '1', '1'}, band.lastWritten());
    }

    @Test
    public void ringingSendsTheContactsNameToANewerBand() {
        FakeBand band = new FakeBand("Z6PLUS", "AA:00:00:00:00:05");
        band.bind(app);
        ring("13800001111");
        // The number matches the stub's contact, so the 4-byte name "Anna" is sent instead of the
        // digits.
        assertArrayEquals(new byte[]{0x20, 0x02, 4, 'A', 'n', 'n', 'a'}, band.lastWritten());
    }

    /** The phone hands each broadcast to a new receiver. */
    @Test
    public void aHangUpAfterTwoCallsIsSentOnce() {
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:00:06");
        band.bind(app);
        for (int call = 0; call < 2; call++) {
            // Each iteration builds a fresh ListenerCall, so whatever the receivers share must
            // keep the hang-up from being sent twice.
            new ListenerCall().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        }
        FakeBand.idle();
        // Frames from the two broadcasts are dropped so that only what the hang-up writes is
        // counted.
        band.written().clear();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        FakeBand.idle();
        assertEquals(1, band.written().size());
    }

    private void ring(String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        FakeBand.idle();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The telephony state is set after the broadcast and the looper is run again, so listeners
        // reacting to either signal have run before the assertion.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        FakeBand.idle();
    }

    /** The phone's contacts: Anna is 13800001111. */
    public static class Contacts extends QueryProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The row puts the name first and the number second, so callers must ask for columns
            // in that order; only an exact match of the first argument with 13800001111 returns a
            // row.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (args[0].equals("13800001111")) {
                cursor.addRow(new Object[]{"Anna", args[0]});
            }
            return cursor;
        }
    }
}
