/*
 * Checks that received text messages reach a bound Z6PLUS band. The receive helper broadcasts
 * SMS_RECEIVED with raw PDUs under the framework's "pdus" and "format" keys, and the pdu helper
 * builds a minimal GSM SMS-DELIVER PDU by hand. With the SMS switch on, each message becomes a
 * head frame and an end frame; with it off, nothing is written.
 */
package valmetec.wristband.mvp.library.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Telephony;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yuan.blekit.library.FakeBand;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class ListenerSmsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private FakeBand band;

    @Before
    public void bindANewerBand() {
        band = new FakeBand("Z6PLUS", "AA:00:00:00:00:06");
        band.bind(app);
        band.written().clear();
    }

    @Test
    public void eachReceivedMessageGoesToTheBandWithItsSender() {
        SharedPreferencesUtils.setSmsState(app, true);
        // Worked numbers: 11 digits plus the 3-byte colon plus "Hi" make 16 content bytes, yet the
        // length byte is 0x0f, so it is capped at 15; "10086" plus the colon plus "OK" is 10
        // bytes, 0x0a.
        receive(pdu("13800001111", "Hi"), pdu("10086", "OK"));
        // SMS head: 21 02, length, "<sender>：<text>" (the colon is ef bc 9a), then the end 21 03
        assertEquals("21020f3133383030303031313131efbc9a4869 2103 "
                + "21020a3130303836efbc9a4f4b 2103", band.writtenHex());
    }

    @Test
    public void withTheSwitchOffNothingIsWritten() {
        SharedPreferencesUtils.setSmsState(app, false);
        receive(pdu("13800001111", "Hi"));
        assertTrue(band.written().isEmpty());
    }

    private void receive(byte[]... pdus) {
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", (Object[]) pdus)
                .putExtra("format", "3gpp"));
        FakeBand.idle();
    }

    /** A GSM SMS-DELIVER PDU as the radio hands it on: no service centre, the sender, UCS-2 text. */
    private static byte[] pdu(String sender, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        // The address length counts digits, not bytes, and 0x81 marks an unknown-type number in
        // the ISDN plan.
        out.write(sender.length());
        out.write(0x81);
        // Digits are packed two per byte, low nibble first, and padded with F when their count is
        // odd: "10086" becomes 01 80 F6; only all-digit senders encode correctly.
        for (int i = 0; i < sender.length(); i += 2) {
            int high = i + 1 < sender.length() ? sender.charAt(i + 1) - '0' : 0xF;
            out.write(high << 4 | (sender.charAt(i) - '0'));
        }
        out.write(0x00);
        // Protocol identifier 0, then data coding scheme 8 for UCS-2 text.
        out.write(0x08);
        out.write(new byte[]{0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00}, 0, 7);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // For UCS-2 the user data length counts octets, so "Hi" gives 4.
        out.write(body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }
}
