/*
 * Static helpers for an Android app that turn a millisecond timestamp into a relative label, cut a
 * message into UTF-8 byte-limited pieces, find a contact's display name by phone number, and
 * normalise phone numbers. The methods are independent of each other and keep no state besides the
 * TAG constant. Only the time label calls getResStr, reading its words from string resources. Only
 * the splitter logs, through LogUtils.
 */
package yuan.blekit.library.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import yuan.blekit.library.R;

/**
 * 字符串工具类
 */
public class StringUtils {
    private static final String TAG = StringUtils.class.getSimpleName();

    /**
     * 获取字符串资源
     */
    public static String getResStr(Context context, int rStr) {
        // Resources.getString throws NotFoundException when rStr is not a valid string resource
        // id.
        return context.getResources().getString(rStr);
    }

    /**
     * 转换为时间显示，形如 刚才 10分钟前 3小时前 昨天 前天 yy-MM-dd
     */
    public static String getTimeDisplayNameNormal(Context context, long ctimelong) {
        String result = "";
        Calendar currentTime = Calendar.getInstance();
        long currentTimelong = System.currentTimeMillis();

        Calendar publicCal = Calendar.getInstance();
        publicCal.setTimeInMillis(ctimelong);

        // A timestamp in the future gives a negative delta, which falls into the first branch and
        // shows the "just now" label.
        long timeDelta = (currentTimelong - ctimelong);
        if (timeDelta < 60 * 1000) {    // 一分钟内
            result = getResStr(context, R.string.just);
        } else if (timeDelta < 60 * 60 * 1000) {    // 一小时内
            // Integer division truncates: a delta of 1,500,000 ms (25 minutes) gives 25 followed
            // by the minutes-ago resource text.
            result = timeDelta / (60 * 1000) + getResStr(context, R.string.minutes_ago);
        } else if (timeDelta < 24 * 60 * 60 * 1000) {    // 一天内
            // The day-of-year values differ only when midnight lies between the two times. That
            // case gets the yesterday label instead of an hour count.
            if (currentTime.get(Calendar.DAY_OF_YEAR) == publicCal.get(Calendar.DAY_OF_YEAR)) {   // 同一天
                // A delta of 19,800,000 ms (5.5 hours) shows 5 followed by the hours-ago text.
                result = timeDelta / (60 * 60 * 1000) + getResStr(context, R.string.hours_ago);
            } else {
                result = getResStr(context, R.string.yesterday);
            }
        } else if (timeDelta < 2 * 24 * 60 * 60 * 1000) {    // 两天内
            try {
                int currentDay = currentTime.get(Calendar.DAY_OF_YEAR);
                // One day added to the timestamp's day: equal to today means yesterday, otherwise
                // two calendar days back. Calendar.add carries over into the next year.
                publicCal.add(Calendar.DAY_OF_YEAR, 1);
                int pDay = publicCal.get(Calendar.DAY_OF_YEAR);
                if (currentDay == pDay) {        // 下一天
                    // Yesterday
                    result = getResStr(context, R.string.yesterday);
                } else {
                    // Before Yesterday
                    result = getResStr(context, R.string.before_yesterday);
                }
            } catch (Exception ex) {
                // The message is discarded, so if anything here throws, the method returns the
                // empty string set at the start.
                ex.getMessage();
            }
        } else if (timeDelta < 3 * 24 * 60 * 60 * 1000) {    // 三天内
            // This branch covers deltas from 48 up to 72 hours. If adding two days to the
            // timestamp's day reaches today, the time was the day before yesterday. Otherwise it
            // is three calendar days back and is shown as a date.
            int currentDay = currentTime.get(Calendar.DAY_OF_YEAR);
            publicCal.add(Calendar.DAY_OF_YEAR, 2);
            int pDay = publicCal.get(Calendar.DAY_OF_YEAR);
            if (currentDay == pDay) {        // 后两天
                // Before Yesterday
                result = getResStr(context, R.string.before_yesterday);
            } else {
                // DateFormat.format accepts a Number and treats it as epoch milliseconds. The
                // pattern gives a two-digit year, month and day.
                SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd", Locale.CHINA);
                String detail = sdf.format(ctimelong);
                result = detail;
            }
        } else {
            // Anything 72 hours or older is always shown as an absolute date.
            SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd", Locale.CHINA);
            String detail = sdf.format(ctimelong);
            result = detail;
        }
        return result;
    }

    /**
     * 将一个字符串按字节分开：第一份不超过16个字节，后面每份不超过20个字节，最多5份
     */
    public static ArrayList<String> splitStrToByte(String msg) {
        // Null or empty input returns null, not an empty list, so callers must check for null.
        ArrayList<String> strList = null;
        if (TextUtils.isEmpty(msg)) {
            strList = null;
        } else {
            strList = new ArrayList<String>();

            int mBSize = 5;    // 最多的份数

            // Each char becomes its own one-character string, so sizes are measured per UTF-16
            // unit.
            ArrayList<String> strListItem = new ArrayList<String>();
            for (int i = 0; i < msg.length(); i++) {
                char cItem = msg.charAt(i);
                strListItem.add(cItem + "");
            }

            // bSize counts the pieces added so far. byte20Size is the byte length of the piece
            // being built, including the current character.
            int bSize = 0;
            int byte20Size = 0;
            String strItem = "";
            for (int i = 0; i < strListItem.size(); i++) {
                byte[] b = null;
                try {
                    // In UTF-8, ASCII characters take 1 byte and common CJK characters take 3.
                    b = strListItem.get(i).getBytes("utf-8");
                    byte20Size += b.length;
                    // The first piece may hold at most 16 bytes. With six 3-byte characters, five
                    // characters reach 15 bytes and the sixth makes 18. The first piece closes
                    // with five characters, and the sixth starts the next piece.
                    if (strList.size() == 0) {    // 第一份 16个字节
                        // 首次
                        if (byte20Size < 17) {
                            strItem += strListItem.get(i);
                            if (i == (strListItem.size() - 1)) {
                                strList.add(strItem);
                                bSize++;
                            }
                        } else {
                            // The character that overflowed begins the new piece, so the running
                            // count restarts at its own length.
                            byte20Size = b.length;    // 大于了
                            strList.add(strItem);
                            bSize++;
                            strItem = strListItem.get(i);
                            // If the overflowing character is also the last one, it is emitted as
                            // a piece by itself.
                            if (i == (strListItem.size() - 1)) {
                                strList.add(strItem);
                            }
                        }
                    } else {    // 后面 20个字节
                        // Every piece after the first may hold at most 20 bytes.
                        if (byte20Size < 21) {
                            strItem += strListItem.get(i);
                            if (i == (strListItem.size() - 1)) {   // 到最后一个
                                strList.add(strItem);
                                bSize++;
                                if (bSize == mBSize) {
                                    return strList;
                                }
                            }
                        } else {
                            byte20Size = b.length;
                            strList.add(strItem);
                            bSize++;
                            // Once five pieces exist, the method returns at once and drops the
                            // rest of the text. Output is capped at 16 + 4 × 20 = 96 bytes, and
                            // this early return skips the logging below.
                            if (bSize == mBSize) {
                                return strList;
                            }
                            strItem = strListItem.get(i);
                            if (i == (strListItem.size() - 1)) {
                                strList.add(strItem);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Each resulting piece is logged at error level with its index.
            for (int j = 0; j < strList.size(); j++) {
                LogUtils.e(TAG, "拆分后的字符第" + j + "个=" + strList.get(j));
            }
        }
        return strList;
    }

    /**
     * 根据号码查询联系人姓名
     */
    public static String getDisplayNameByPhone(Context context, String phoneNum) {
        String displayName = null;
        String projection[] = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        if (TextUtils.isEmpty(phoneNum)) {
            return null;
        }
        String inPhoneNum1 = phoneNum;
        String inPhoneNum2 = phoneNum;
        // For 11 or more characters, two more spellings are built in 3-4-4 groups. "13012345678"
        // becomes "130 1234 5678" and "130-1234-5678". Characters past the eleventh are left out
        // of both.
        if (phoneNum.length() >= 11) {
            inPhoneNum1 = new
                    StringBuffer(phoneNum.subSequence(0, 3)).append(" ")
                    .append(phoneNum.substring(3, 7)).append(" ")
                    .append(phoneNum.substring(7, 11)).toString();
            inPhoneNum2 = new
                    StringBuffer(phoneNum.subSequence(0, 3)).append("-")
                    .append(phoneNum.substring(3, 7)).append("-")
                    .append(phoneNum.substring(7, 11)).toString();
        }
        ContentResolver resolver = context.getContentResolver();
        // The raw number and both grouped forms are matched exactly against stored numbers.
        // Querying the contacts provider requires the READ_CONTACTS permission.
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                ContactsContract.CommonDataKinds.Phone.NUMBER + " in(?,?,?)", new String[]{phoneNum, inPhoneNum1, inPhoneNum2}, null);
        if (cursor != null) {
            // The first row with a non-empty name wins. If no row matches, or every name is empty,
            // the result is null.
            while (cursor.moveToNext()) {
                displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                if (!TextUtils.isEmpty(displayName))
                    break;
            }
            cursor.close();
        }
        return displayName;
    }


    public static String getFormatPhoneNumber(String phoneNumber) {
        // A null argument throws NullPointerException here. Hyphens and spaces are removed before
        // the country-code check.
        String phone = phoneNumber.replace("-", "").replace(" ", "");
        if (!TextUtils.isEmpty(phone) && phone.contains("+86") && phone.length() > 4) {
            // The first three characters are cut whenever "+86" appears anywhere, which removes
            // the prefix only when it leads: "+86 130-1234-5678" becomes "13012345678".
            phone = phone.substring(+3, phone.length());
        }
        return phone;
    }

    public static String phoneNumberFilter(String number) {
        String result = null;                       // 最终结果
        if (null == number || number.equals("")) {  // 判断号码是否有效
            return result;
        }
        StringBuffer tempNumBuffer = new StringBuffer();    // 临时的StringBuffer
        char[] numArr = number.toCharArray();           // 将号码转换为字符数组
        for (char num : numArr) {                       // 遍历字符数组
            // Character.isDigit also accepts non-ASCII Unicode digits, so those are kept as well.
            if (Character.isDigit(num)) {               // 将号码数字添加到临时StringBuffer中
                tempNumBuffer.append(num);
            }
        }
        // 获得临时号码中的前两个数字
        String tempNum = tempNumBuffer.length() >= 2 ? tempNumBuffer.substring(0, 2) : tempNumBuffer.toString();
        // "+86 130 1234 5678" reduces to "8613012345678", and the leading 86 is dropped to leave
        // "13012345678". A number containing no digits gives an empty string.
        if (tempNum.equalsIgnoreCase("86")) {   // 判断是否为中国国内的号码，形如+86 130 0000 0000
            result = tempNumBuffer.toString().substring(2); // 是中国国内的号码则将前面的86去掉
        } else {
            result = tempNumBuffer.toString();
        }
        return result;

    }
}
