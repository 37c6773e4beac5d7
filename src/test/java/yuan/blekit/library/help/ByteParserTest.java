/*
 * Pins down the byte layout of the frames ByteParser builds for the band and the values it parses
 * from the band's answers. Each test compares against hand-written arrays, so a change to any
 * command byte, length rule or bit order shows up here. The bytes helper lets those arrays be
 * written as plain ints.
 */
package yuan.blekit.library.help;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yuan.blekit.library.bean.OneWristbandData;

/**
 * The frames the app writes to the band and the band's answers it parses.
 */
@RunWith(RobolectricTestRunner.class)
public class ByteParserTest {

    /**
     * Narrows each int to a byte, so values above 127, such as 0xE4, can be written unsigned.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    @Test
    public void phoneFramesCarryTheDigitsAsAscii() {
        // Call frames start with 0x20 and SMS frames with 0x21, followed by 0x00, the digit count
        // and the digits as ASCII.
        assertArrayEquals(bytes(0x20, 0x00, 0x03, 0x31, 0x33, 0x38), ByteParser.getPhoneNumberCall("138"));
        assertArrayEquals(bytes(0x21, 0x00, 0x03, 0x31, 0x33, 0x38), ByteParser.getPhoneNumberSms("138"));
        // cut to 16 characters, only digits kept, the leading 86 dropped
        assertArrayEquals(bytes(0x20, 0x00, 0x0A, 0x31, 0x33, 0x38, 0x30, 0x30, 0x31, 0x33, 0x38, 0x30, 0x30),
                ByteParser.getPhoneNumberCall("+86 138-0013-8000"));
        // Empty or null numbers give no frame at all.
        assertNull(ByteParser.getPhoneNumberCall(""));
        assertNull(ByteParser.getPhoneNumberSms(null));
    }

    @Test
    public void messageFramesCountUtf8BytesUpTo15() {
        // Each Chinese character is 3 UTF-8 bytes, so "你好" gives length 6 and a 3 + 6 = 9 byte
        // head.
        byte[] head = ByteParser.getContentHeadValue(Config.Way_WeChat, Config.Type_02, "你好");
        assertEquals(9, head.length);
        assertArrayEquals(bytes(0x22, 0x02, 0x06), Arrays.copyOf(head, 3));
        assertArrayEquals(bytes(0xE4, 0xBD, 0xA0), Arrays.copyOfRange(head, 3, 6));

        // "twenty characters..." is 20 bytes; the length byte is capped at 15, but all 20 bytes
        // stay in the frame, 3 + 20 = 23.
        byte[] longHead = ByteParser.getContentHeadValue(Config.Way_SMS, Config.Type_02, "twenty characters...");
        assertEquals(0x0F, longHead[2]);
        assertEquals(23, longHead.length);

        assertArrayEquals("abc".getBytes(), ByteParser.getContentValue("abc"));
        // Empty content yields null, and the end frame is just the way byte and type 0x03.
        assertNull(ByteParser.getContentValue(""));
        assertArrayEquals(bytes(0x22, 0x03), ByteParser.getPublicOver(Config.Way_WeChat, Config.Type_03));
    }

    @Test
    public void settingFrames() {
        // The step goal is two bytes, high byte first: 10000 is 0x2710 and 2000 is 0x07D0.
        assertArrayEquals(bytes(0x0B, 0x01, 0x27, 0x10), ByteParser.getMovingTagget(10000));
        assertArrayEquals(bytes(0x0B, 0x01, 0x07, 0xD0), ByteParser.getMovingTagget(2000));
        assertArrayEquals(bytes(0x0C, 172, 65, 0x01), ByteParser.getHeightAndWeight(172, 65));
        // Opening and closing the camera differ only in the last byte.
        assertArrayEquals(bytes(0x50, 0x01, 0x51), ByteParser.getCamreaOpen());
        assertArrayEquals(bytes(0x50, 0x01, 0x50), ByteParser.getCamreaClose());
        assertArrayEquals(bytes(0x10, 0x00), ByteParser.getActivityCountValue());
        assertArrayEquals(bytes(0x13, 2, 12), ByteParser.getActivityValue(2, 12));
    }

    @Test
    public void alarmFrameHasTheDayMask() {
        // index 0 = Sunday; bit order 0, Sun, Sat, Fri, Thu, Wed, Tue, Mon
        ArrayList<Boolean> sundayOnly = new ArrayList<>(Arrays.asList(true, false, false, false, false, false, false));
        // Sunday alone is bit 6, 0x40; Monday to Friday fill the low five bits, 0x1F; a null list
        // turns on all seven day bits, 0x7F.
        assertArrayEquals(bytes(0x03, 7, 30, 0x40), ByteParser.getAlarmClock(7, 30, sundayOnly));
        ArrayList<Boolean> weekdays = new ArrayList<>(Arrays.asList(false, true, true, true, true, true, false));
        assertArrayEquals(bytes(0x03, 6, 0, 0x1F), ByteParser.getAlarmClock(6, 0, weekdays));
        assertEquals(0x7F, ByteParser.getAlarmClock(6, 0, null)[3]);
    }

    @Test
    public void clockFrameHoldsNow() {
        byte[] frame = ByteParser.getDateTimeValue();
        Calendar now = Calendar.getInstance();
        assertEquals(8, frame.length);
        assertEquals(0x01, frame[0]);
        // The year is split into century and year bytes, 2024 as 20 and 24, and the month is
        // stored 1-based where Calendar counts from 0; only the first five of the eight bytes are
        // checked.
        assertEquals(now.get(Calendar.YEAR), frame[1] * 100 + frame[2]);
        assertEquals(now.get(Calendar.MONTH) + 1, frame[3]);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), frame[4]);
    }

    @Test
    public void historyRecordGivesSixHours() {
        // 2024-03-05 from 18:00: 300 steps, sleep 5, sleep 200, 0 steps, 0xFF00 (neither), 65000 steps
        byte[] record = bytes(0x13, 20, 24, 3, 5, 18,
                0x01, 0x2C, 0xFF, 0x05, 0xFF, 0xC8, 0x00, 0x00, 0xFF, 0x00, 0xFD, 0xE8);
        // After the 6-byte header, each two-byte value covers one hour starting at 18. A high byte
        // of 0xFF marks sleep with the low byte as its value, so 0xFF05 gives 5, except 0xFF00,
        // which has no type. Other pairs are steps read big-endian, so 0xFDE8 gives 65000 at hour
        // 23.
        ArrayList<OneWristbandData> list = ByteParser.parseWristbandOneData(record);
        assertEquals(6, list.size());
        OneWristbandData first = list.get(0);
        assertEquals(2024, first.getYear());
        assertEquals(3, first.getMonth());
        assertEquals(5, first.getDay());
        assertEquals(18, first.getHour());
        assertEquals("step", first.getType());
        assertEquals(300, first.getValue());
        assertEquals("sleep", list.get(1).getType());
        assertEquals(5, list.get(1).getValue());
        assertEquals(200, list.get(2).getValue());
        assertEquals(19, list.get(1).getHour());
        assertEquals("step", list.get(3).getType());
        assertEquals(0, list.get(3).getValue());
        assertNull(list.get(4).getType());
        assertEquals(65000, list.get(5).getValue());
        assertEquals(23, list.get(5).getHour());
    }

    @Test
    public void emptyOrInvalidHistoryRecords() {
        // Year bytes 0xFF 0xFF give null, while an all-zero date gives an empty list, so the two
        // cases stay distinct.
        assertNull(ByteParser.parseWristbandOneData(bytes(0x13, 0xFF, 0xFF, 3, 5, 8)));
        assertTrue(ByteParser.parseWristbandOneData(bytes(0x13, 0, 0, 0, 0, 0)).isEmpty());
        // a short record: the missing values read as 0 steps
        ArrayList<OneWristbandData> shortList = ByteParser.parseWristbandOneData(bytes(0x13, 20, 24, 3, 5, 8, 0x00, 0x64));
        // Only one value, 0x0064 = 100, is present, yet six hours are still returned.
        assertEquals(6, shortList.size());
        assertEquals(100, shortList.get(0).getValue());
        assertEquals(0, shortList.get(5).getValue());
    }

    @Test
    public void countAndHeartRateAnswers() {
        // The count is the unsigned byte at index 2, 0xC8 = 200, and 0 when the frame is too
        // short.
        assertEquals(200, ByteParser.parseWristbandCount(bytes(0x10, 0x00, 0xC8)));
        assertEquals(0, ByteParser.parseWristbandCount(bytes(0x10, 0x00)));
        // Heart rate is byte 1 read unsigned, so 0xB4 is 180 rather than negative; null input
        // gives 0.
        assertEquals(72, ByteParser.parseHeartRate(bytes(0x31, 72)));
        assertEquals(180, ByteParser.parseHeartRate(bytes(0x31, 0xB4)));
        assertEquals(0, ByteParser.parseHeartRate(null));
        // Each byte comes back as an int from 0 to 255.
        assertArrayEquals(new int[]{0, 127, 128, 255}, ByteParser.parseWristbandByte(bytes(0, 127, 128, 255)));
    }
}
