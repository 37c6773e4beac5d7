/*
 * Provides small conversions used when building and parsing frames: a number clamped to a 0..15
 * byte, a single digit to its ASCII code, an int to a zero-padded binary string, and seven
 * booleans packed into one byte. The packing goes through text: the flags become an
 * eight-character binary string, binaryString2hexString turns that into hex, and Integer.valueOf
 * reads the hex back as a number.
 */
package yuan.blekit.library.help;

import java.util.ArrayList;

import yuan.blekit.library.utils.LogUtils;

public class ByteUtils {

    //-------------------------------------------------------------------------------------------------

    /**
     * 字节换成为16进制的字节（0~15，大于15时取15）
     */
    public static byte get16Byte(int number) {
        // Negative input matches no branch and keeps the initial 0.
        byte ba = 0;
        if (number == 0) {
            ba = (byte) 0x00;
        } else if (number == 1) {
            ba = (byte) 0x01;
        } else if (number == 2) {
            ba = (byte) 0x02;
        } else if (number == 3) {
            ba = (byte) 0x03;
        } else if (number == 4) {
            ba = (byte) 0x04;
        } else if (number == 5) {
            ba = (byte) 0x05;
        } else if (number == 6) {
            ba = (byte) 0x06;
        } else if (number == 7) {
            ba = (byte) 0x07;
        } else if (number == 8) {
            ba = (byte) 0x08;
        } else if (number == 9) {
            ba = (byte) 0x09;
        } else if (number == 10) {
            ba = (byte) 0x0A;
        } else if (number == 11) {
            ba = (byte) 0x0B;
        } else if (number == 12) {
            ba = (byte) 0x0C;
        } else if (number == 13) {
            ba = (byte) 0x0D;
        } else if (number == 14) {
            ba = (byte) 0x0E;
        } else if (number >= 15) {
            ba = (byte) 0x0F;
        }
        return ba;
    }

    //-------------------------------------------------------------------------------------------------

    /**
     * 返回ASCII码的值，非0~9时返回'0'
     */
    public static byte getASCIIValue(int number) {
        // Starts at 0x30 ('0'), so anything outside 0..9 falls through the switch to that value.
        byte returnValue = (byte) 0x30;
        switch (number) {
            case 0:
                returnValue = (byte) 0x30;
                break;
            case 1:
                returnValue = (byte) 0x31;
                break;
            case 2:
                returnValue = (byte) 0x32;
                break;
            case 3:
                returnValue = (byte) 0x33;
                break;
            case 4:
                returnValue = (byte) 0x34;
                break;
            case 5:
                returnValue = (byte) 0x35;
                break;
            case 6:
                returnValue = (byte) 0x36;
                break;
            case 7:
                returnValue = (byte) 0x37;
                break;
            case 8:
                returnValue = (byte) 0x38;
                break;
            case 9:
                returnValue = (byte) 0x39;
                break;
        }

        return returnValue;
    }

    //-------------------------------------------------------------------------------------------------
    //把字节转换为二进字符串

    public static String byteToBinaryString(int data) {
        // Pads to at least 8 digits; inputs 0..255 give exactly 8, so 5 gives "00000101", which
        // lets callers join two results into a 16-bit value. Larger or negative inputs give longer
        // strings.
        String strName = Integer.toBinaryString(data);

        if (strName != null) {
            int n = strName.length();
            if (n < 8) {
                for (int i = 0; i < 8 - n; i++) {
                    strName = "0" + strName;
                }
            }
        }
        return strName;
    }

    //-------------------------------------------------------------------------------------------------

    /**
     * Boolean List 转换成一个字节：最高位为0，其后依次为 list 的第0、6、5、4、3、2、1项。
     * list 为 null 时返回 0x7F。
     */
    public static byte booleanTo16Byte(ArrayList<Boolean> list) {
        byte bytev = 0;

        if (list == null) {
            // A null list sends 0x7F, the same byte as all seven flags set.
            bytev = (byte) 0x7F;
        } else {
            //=====================================================================================
            ArrayList<Boolean> listByte = new ArrayList<Boolean>();
            // Reorders the flags so bit 6 is list[0] and bits 5 down to 0 are list[6] down to
            // list[1]; list needs at least seven non-null entries. When only list[0] is true, the
            // string is "01000000", the hex is "40" and the byte is 64.
            listByte.add(list.get(0));
            listByte.add(list.get(6));
            listByte.add(list.get(5));
            listByte.add(list.get(4));
            listByte.add(list.get(3));
            listByte.add(list.get(2));
            listByte.add(list.get(1));

            //=====================================================================================
            String bString = "0";

            // The leading "0" set before this loop makes the string eight characters, which
            // binaryString2hexString requires; with seven characters it would return null and
            // Integer.valueOf would throw.
            for (int i = 0; i < listByte.size(); i++) {
                bString += (listByte.get(i) ? "1" : "0");
            }


            LogUtils.e("ByteUtils==", "bString=" + bString);

            String str16 = binaryString2hexString(bString);

            LogUtils.e("ByteUtils==", "str16=" + str16);

            Integer intv = Integer.valueOf(str16, 16);//0xFF ====> 255

            // The value is at most 0x7F, so it fits a signed byte without wrapping.
            bytev = intv.byteValue();

            LogUtils.e("ByteUtils==", "bytev=" + bytev);
        }

        return bytev;

    }

    /**
     * 2进制scrBinaryStr转为16进制
     *
     * @param bString 二进制字符串
     * @return 16进制
     */
    public static String binaryString2hexString(String bString) {
        // Returns null for null or empty input, or for any length that is not a multiple of 8.
        if (bString == null || bString.equals("") || bString.length() % 8 != 0) {
            return null;
        }

        StringBuffer tmp = new StringBuffer();
        int iTmp = 0;

        // Each group of four characters becomes one lowercase hex digit, so "10100101" gives "a5".
        for (int i = 0; i < bString.length(); i += 4) {
            iTmp = 0;
            for (int j = 0; j < 4; j++) {
                iTmp += Integer.parseInt(bString.substring(i + j, i + j + 1)) << (4 - j - 1);
            }

            tmp.append(Integer.toHexString(iTmp));
        }
        return tmp.toString();
    }


}
