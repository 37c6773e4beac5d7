/*
 * Builds the byte arrays that are sent out as device commands, and turns received byte arrays into
 * numbers and OneWristbandData records. Most builders return a fixed leading byte followed by
 * fields cast to single bytes. The phone and text builders also add a length byte from
 * ByteUtils.get16Byte, then fill the rest with ASCII digits or UTF-8 bytes. Parsers first widen
 * signed bytes to 0..255, through parseWristbandByte or an equivalent loop, and then read fields
 * by fixed position. No state is kept between calls.
 */
package yuan.blekit.library.help;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;

import yuan.blekit.library.bean.OneWristbandData;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.StringUtils;

/**
 * 二进制字节解析
 */
public class ByteParser {


    /**
     * Log tag for the UTF-8 length messages printed by the content builders.
     */
    public static final String TAG = ByteParser.class.getSimpleName();


    //--------------------------------------------------------------------------------------

    /**
     * 获取电话
     */
    public static byte[] getPhoneNumberCall(String phoneNumber) {
        byte[] value = null;
        if (TextUtils.isEmpty(phoneNumber)) {
            value = null;
        } else {
            // The 16-character cut applies to the raw text before filtering, not to the filtered
            // result.
            if (phoneNumber.length() > 16) {
                phoneNumber = phoneNumber.substring(0, 16);
            }
            phoneNumber = StringUtils.phoneNumberFilter(phoneNumber);
            char[] num = phoneNumber.toCharArray();

            // The frame is a type byte, an encoding byte, a length byte, then one ASCII byte per
            // digit; "13800" gives 8 bytes, with value[2] = 0x05 followed by '1','3','8','0','0'.
            value = new byte[num.length + 3];
            value[0] = Config.Way_CALL;//来电:0x20,短信:0x21
            value[1] = (byte) 0x00;//来电号码编码
            // get16Byte saturates at 15, so a 16-digit number still writes 0x0F here while all 16
            // digits follow.
            value[2] = ByteUtils.get16Byte(phoneNumber.length());//来电号码长度
            for (int i = 0; i < num.length; i++) {
                // Each character is parsed as a single decimal digit and mapped back to its ASCII
                // code by getASCIIValue.
                value[i + 3] = ByteUtils.getASCIIValue(Integer.parseInt(phoneNumber.substring(i, i + 1)));//来电号码内容
            }
        }
        return value;
    }

    /**
     * 获取电话
     */
    public static byte[] getPhoneNumberSms(String phoneNumber) {
        // Same layout as getPhoneNumberCall; only the leading type byte differs.
        byte[] value = null;
        if (TextUtils.isEmpty(phoneNumber)) {
            value = null;
        } else {
            if (phoneNumber.length() > 16) {
                phoneNumber = phoneNumber.substring(0, 16);
            }
            phoneNumber = StringUtils.phoneNumberFilter(phoneNumber);

            char[] num = phoneNumber.toCharArray();

            value = new byte[num.length + 3];
            value[0] = Config.Way_SMS;//来电:0x20,短信:0x21
            value[1] = (byte) 0x00;//来电号码编码
            value[2] = ByteUtils.get16Byte(phoneNumber.length());//来电号码长度
            for (int i = 0; i < num.length; i++) {
                value[i + 3] = ByteUtils.getASCIIValue(Integer.parseInt(phoneNumber.substring(i, i + 1)));//来电号码内容
            }
        }
        return value;
    }

    //--------------------------------------------------------------------------------------
    //短信数据
    public static byte[] getContentHeadValue(byte head, byte code, String content) {
        byte[] value = null;
        if (TextUtils.isEmpty(content)) {
            value = null;
        } else {
            try {
                // Length is counted in UTF-8 bytes, not characters; a CJK character takes three
                // bytes, so five of them already reach the 15 at which get16Byte caps the length
                // byte.
                byte[] byteItems = content.getBytes("utf-8");
                LogUtils.e(TAG, "头部内容-->byteItems.length=" + byteItems.length + "；content=" + content);
                // The frame is head, code, the capped length byte, then every UTF-8 byte of the
                // content, however many there are.
                value = new byte[byteItems.length + 3];
                value[0] = head;
                value[1] = code;
                value[2] = ByteUtils.get16Byte(byteItems.length);//内容长度
                for (int i = 0; i < byteItems.length; i++) {
                    value[i + 3] = byteItems[i];
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An encoding failure yields null, the same result as empty content.
                value = null;
            }
        }
        return value;
    }

    //--------------------------------------------------------------------------------------
    public static byte[] getContentValue(String content) {
        byte[] value = null;
        if (TextUtils.isEmpty(content)) {
            value = null;
        } else {
            try {
                // Returns the bare UTF-8 bytes with no head, code or length, unlike
                // getContentHeadValue.
                byte[] byteItems = content.getBytes("utf-8");
                LogUtils.e(TAG, "中间内容-->byteItems.length=" + byteItems.length + "；content=" + content);
                value = byteItems;
            } catch (Exception e) {
                e.printStackTrace();
                value = null;
            }
        }
        return value;
    }

    //--------------------------------------------------------------------------------------
    public static byte[] getPublicOver(byte head, byte code) {
        byte[] value = null;
        try {
            // A two-byte frame holding only the head and code.
            byte[] byteItems = new byte[]{head, code};
            value = byteItems;
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    //--------------------------------------------------------------------------------------
    //手环设置-运动目标设置
    public static byte[] getMovingTagget(int target) {
        byte[] value = null;
        try {
            value = new byte[4];

            // The binary form is left-padded to 16 digits, so the first eight are the high byte
            // and the last eight the low byte; 10000 (0x2710) gives value[2] = 39 and value[3] =
            // 16. Targets above 65535 produce a longer string, and only its first 16 digits are
            // read.
            String TagName = Integer.toBinaryString(target);
            if (TagName != null) {
                int n = TagName.length();
                if (n < 16) {
                    for (int i = 0; i < 16 - n; i++) {
                        TagName = "0" + TagName;
                    }
                }
            }
            String substepHigh = TagName.substring(0, 8);
            String substepLow = TagName.substring(8, 16);
            value[0] = (byte) 0x0B;
            value[1] = (byte) 0x01;
            // parseInt yields 0..255 and the cast keeps the bit pattern, so values above 127
            // become negative Java bytes.
            value[2] = (byte) Integer.parseInt(substepHigh, 2);
            value[3] = (byte) Integer.parseInt(substepLow, 2);
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    //--------------------------------------------------------------------------------------
    //打开相机
    public static byte[] getCamreaOpen() {
        byte[] value = null;
        try {
            // Open and close share their first two bytes and differ only in the last (0x51 versus
            // 0x50).
            value = new byte[]{0x50, 0x01, 0x51};
        } catch (Exception e) {
        }
        return value;
    }

    //关闭相机
    public static byte[] getCamreaClose() {
        byte[] value = null;
        try {
            value = new byte[]{0x50, 0x01, 0x50};
        } catch (Exception e) {
        }
        return value;
    }

    //--------------------------------------------------------------------------------------
    //设置系统时间

    /**
     * 以0x01为起始符，後面的字节依次为：
     * 年两个字节（年/100，年%100）；
     * 月一个字节；
     * 日一个字节；
     * 小时一个字节；
     * 分钟一个字节；
     * 秒一个字节。
     */
    public static byte[] getDateTimeValue() {
        byte[] value = new byte[8];

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);// 获取年
        // Calendar.MONTH counts from 0, so one is added to send months as 1..12.
        int month = cal.get(Calendar.MONTH) + 1;
        int day_of_month = cal.get(Calendar.DAY_OF_MONTH);// 获取日
        int hour = cal.get(Calendar.HOUR_OF_DAY);// 获取小时(24小时)
        int minute = cal.get(Calendar.MINUTE);// 获取分钟
        int second = cal.get(Calendar.SECOND);// 获取秒

        value[0] = (byte) 0x01;
        // The year is sent as two bytes, its hundreds part and its remainder modulo 100; the
        // parser below rebuilds it as dat[1] * 100 + dat[2].
        value[1] = (byte) (year / 100);
        value[2] = (byte) (year % 100);
        value[3] = (byte) month;
        value[4] = (byte) day_of_month;
        value[5] = (byte) hour;
        value[6] = (byte) minute;
        value[7] = (byte) second;

        return value;
    }

    //--------------------------------------------------------------------------------------
    //获取活动条目
    public static byte[] getActivityCountValue() {
        byte[] value = new byte[]{0x10, 0x00};
        return value;
    }

    //--------------------------------------------------------------------------------------
    //获取活动状态,i从上面获取到的值
    public static byte[] getActivityValue(int i, int value2) {
        // The casts keep only the low 8 bits of both arguments.
        byte[] value = new byte[]{0x13, (byte) i, (byte) value2};
        return value;
    }

    //--------------------------------------------------------------------------------------
    //获取活动条目
    public static int parseWristbandCount(byte[] value) {
        int count = 0;
        int[] dat = parseWristbandByte(value);
        // dat is never null, because parseWristbandByte returns an empty array for null input;
        // replies shorter than three bytes give a count of 0.
        if (dat != null && dat.length > 2) {
            count = dat[2];
        }
        return count;
    }


    //--------------------------------------------------------------------------------------
    //获取活动状态
    public static ArrayList<OneWristbandData> parseWristbandOneData(byte[] value) {
        ArrayList<OneWristbandData> activityDataList = null;

        // Copies the reply into a fixed 20-slot unsigned buffer and fills missing positions with
        // 0, so short replies read as zeros instead of failing on the index.
        int[] dat = new int[20];
        for (int i = 0; i < 20; i++) {
            {
                if (i >= value.length) {
                    dat[i] = 0;
                } else if (value[i] >= 0) {
                    dat[i] = value[i];
                } else if (value[i] < 0) {
                    dat[i] = value[i] + 256;
                }
            }
        }

        //条目为无效值或者默认值，或者是无数据的时候都判断为无效
        if (dat[1] == 255 || dat[2] == 255) {
            // Returns null, not an empty list, when either year byte is 255.
            return activityDataList;
        }

        activityDataList = new ArrayList<OneWristbandData>();

        // Bytes 1 and 2 are the year's hundreds and remainder, mirroring getDateTimeValue; bytes 3
        // to 5 are the month, the day and the starting hour.
        int year = dat[1] * 100 + dat[2];
        int month = dat[3];
        int day = dat[4];
        int beginHour = dat[5];

        // Reads six consecutive hourly slots from bytes 6..17; each slot is a big-endian 16-bit
        // value made by joining two 8-digit binary strings, and slot i is stamped with hour
        // beginHour + i.
        for (int i = 0; i < 6; i++) {
            String Abyte = ByteUtils.byteToBinaryString(dat[i * 2 + 6]);
            String Bbyte = ByteUtils.byteToBinaryString(dat[i * 2 + 7]);
            int value2 = Integer.parseInt(Abyte + Bbyte, 2);

            OneWristbandData oneData = new OneWristbandData();
            if (year == 0) {
                // A year of 0 stops the loop on the first slot, so the result is an empty list
                // rather than null.
                break;
            } else {
                oneData.setYear(year);
                oneData.setMonth(month);
                oneData.setDay(day);
                oneData.setHour(beginHour + i);

                // Values below 65280 (0xFF00) are step counts, so 0x01,0x2C gives 300 steps;
                // values above it carry sleep in the low byte, so 0xFF,0x05 gives sleep 5. A value
                // of exactly 65280 matches neither branch and is added with no value or type set.
                if (value2 < (255 * 256)) {
                    int step = value2;
                    oneData.setValue(step);
                    oneData.setType("step");

                } else if (value2 > (255 * 256)) {
                    int sleep = value2 - (256 * 255);
                    oneData.setValue(sleep);
                    oneData.setType("sleep");
                }

                activityDataList.add(oneData);

            }
        }
        return activityDataList;
    }

    public static int[] parseWristbandByte(byte[] value) {
        // Widens each signed byte to 0..255 by adding 256 to negatives, so -1 becomes 255; null
        // input gives an empty array.
        int[] dat = new int[value != null ? value.length : 0];
        if (value != null) {
            for (int i = 0; i < value.length; i++) {
                if (value[i] >= 0) {
                    dat[i] = value[i];
                } else if (value[i] < 0) {
                    dat[i] = value[i] + 256;
                }
            }
        }
        return dat;
    }

    //--------------------------------------------------------------------------------------
    public static int parseHeartRate(byte[] value) {
        int count = 0;
        int[] dat = parseWristbandByte(value);
        // Heart rate is the second byte of the reply; anything shorter yields 0.
        if (dat != null && dat.length > 1) {
            count = dat[1];
        }
        return count;
    }

    //--------------------------------------------------------------------------------------
    //设置闹钟
    public static byte[] getAlarmClock(int hour, int minute, ArrayList<Boolean> list) {
        // Hour and minute are sent as single bytes. booleanTo16Byte packs the day flags; it
        // returns 0x7F for a null list and otherwise needs at least seven entries.
        byte[] value = new byte[]{Config.Way_ALARM_CLOCK, (byte) hour, (byte) minute, ByteUtils.booleanTo16Byte(list)};
        return value;
    }

    //--------------------------------------------------------------------------------------
    //性别，身高，体重
    public static byte[] getHeightAndWeight(int meHeight, int meWeight) {
        // Sex is always sent as 1; height and weight keep only their low 8 bits, so values above
        // 255 wrap.
        byte sex = 1;//男

        byte[] value = new byte[]{0x0C, (byte) meHeight, (byte) meWeight, sex};
        return value;
    }

}
