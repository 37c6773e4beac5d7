/*
 * Sends commands to a paired wristband over BLE and handles what it sends back. Each command is a
 * byte array built by ByteParser and written to the write characteristic at the MAC kept in
 * SharedPreferences. Most writes go through sendCommand, which drops them unless that MAC reports
 * connected. The camera, heart-rate and data-sync features each subscribe to the same notify
 * characteristic with their own callback. Results go out through EventBus or a listener, and
 * readings are stored in the database on background threads. Static fields hold the state these
 * callbacks share: the camera listener, the last heart value, the context for database writes and
 * the sync timer.
 */
package yuan.blekit.library.help;

import android.content.Context;
import android.text.TextUtils;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import yuan.blekit.library.bean.OneWristbandData;
import yuan.blekit.library.event.DataEvent;
import yuan.blekit.library.event.HeartRateEvent;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;
import yuan.blekit.library.utils.greendao.HeartSqlUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;

import valmetec.camera.library.listener.OnCameraListener;

public class CommandUtils {
    private static final String TAG = CommandUtils.class.getSimpleName();
    /**
     * Context handed to the database helpers from background threads. It is set by
     * openHeartRateCommand and synchronizeAllData and stays null until one of them has run.
     */
    private static Context appContext;
    /***************************************
     * 一。绑定手环，同步日期
     *************************************/
    /**
     * 同步日期
     */
    public static void synchronizeWristbandDate(String mMac) {
        // Writes directly instead of through sendCommand, so the date goes out with only the MAC
        // checked and the connection state is not checked.
        if (!TextUtils.isEmpty(mMac)) {
            ClientManager.getClient().write(mMac, Config.UUID_SERVICE, Config.UUID_CHARACTERISTIC_WRITE_AND_READ, ByteParser.getDateTimeValue(), mWriteRsp);
        }
    }

    /**
     * 获取连接手环的状态
     */
    public static boolean getWristbandConnStatus(Context context) {
        String mMac = SharedPreferencesUtils.getBleMac(context);
        // Reads the MAC again from preferences. A client status of 2 counts as connected; any
        // other status, or an empty MAC, counts as not connected.
        return !TextUtils.isEmpty(mMac) && ClientManager.getClient().getConnectStatus(mMac) == 2;
    }

    /*****************************
     * 二。运动健康手环提醒--来电，短信，公共，需要随时对手环进行控制的字段
     ****************************************/

    public static void writeCall(Context context, String phoneNumber) {
        LogUtils.e(TAG, "发送来电:phoneNumber=" + phoneNumber);
        //格式化号码
        String phoneNumberItem = StringUtils.getFormatPhoneNumber(phoneNumber);
        String bleName = SharedPreferencesUtils.getBleName(context);
        if (!TextUtils.isEmpty(bleName)) {
            // contains is case-sensitive, so a name holding none of these three fragments,
            // including one holding only Config.DEVICE_NAME_02, takes the new-band path. Old bands
            // get only the number, in the phone-number packet.
            if (bleName.contains(Config.DEVICE_NAME) || bleName.contains(Config.DEVICE_NAME_01) || bleName.contains(Config.DEVICE_NAME_04)) {
                LogUtils.e(TAG, "发送来电:旧的手环，不支持联络人姓名。只发送号码");
                write_Call(context, phoneNumberItem);
            } else {
                LogUtils.e(TAG, "发送来电:新的手环，支持联络人姓名。");
                String contactName = StringUtils.getDisplayNameByPhone(context, phoneNumberItem);
                if (!TextUtils.isEmpty(contactName)) {
                    // Only the first chunk from splitStrToByte is sent, as a header with Type_02.
                    // A call sends no content packets and no end command.
                    write_HeadContent_reminder(context, Config.Way_CALL, Config.Type_02, StringUtils.splitStrToByte(contactName).get(0));
                } else {
                    LogUtils.e(TAG, "发送来电:新的手环，没有得到联络人姓名，只发送号码");
                    write_Call(context, phoneNumberItem);
                }
            }
        } else {
            LogUtils.e(TAG, "发送来电:蓝牙名称是空,只发送号码");
            write_Call(context, phoneNumberItem);
        }
    }

    /**
     * Uses the same model split as writeCall. New bands get the whole text through writeMessage,
     * prefixed by the contact name or, failing that, the formatted number, then a full-width
     * colon.
     */
    public static void writeSms(Context context, String phoneNumber, String message) {
        LogUtils.e(TAG, "发送短信:phoneNumber=" + phoneNumber + ",message=" + message);
        //格式化号码
        String phoneNumberItem = StringUtils.getFormatPhoneNumber(phoneNumber);
        String bleName = SharedPreferencesUtils.getBleName(context);
        if (!TextUtils.isEmpty(bleName)) {
            if (bleName.contains(Config.DEVICE_NAME) ||
                    bleName.contains(Config.DEVICE_NAME_01) ||
                    bleName.contains(Config.DEVICE_NAME_04)) {

                LogUtils.e(TAG, "发送短信:旧的手环，不支持联络人姓名。只发送号码");
                write_Sms(context, phoneNumberItem);
            } else {
                LogUtils.e(TAG, "发送短信:新的手环，支持联络人姓名。");
                String contactName = StringUtils.getDisplayNameByPhone(context, phoneNumberItem);
                //拼接上消息
                if (!TextUtils.isEmpty(contactName)) {
                    // The name is cut to its first chunk before the message is joined on, and the
                    // joined text is then split again inside writeMessage.
                    writeMessage(context, Config.Way_SMS, Config.Type_02, StringUtils.splitStrToByte(contactName).get(0) + "：" + message);
                } else {
                    LogUtils.e(TAG, "发送短信:新的手环，没有得到联络人姓名，只发送号码");
                    writeMessage(context, Config.Way_SMS, Config.Type_02, phoneNumberItem + "：" + message);
                }
            }
        } else {
            LogUtils.e(TAG, "发送短信:蓝牙名称是空,只发送号码");
            write_Sms(context, phoneNumberItem);
        }
    }

    /**
     * 发送电话
     */
    private static void write_Call(Context context, String phone) {
        String mMac = SharedPreferencesUtils.getBleMac(context);
        sendCommand(context, mMac, ByteParser.getPhoneNumberCall(phone));
    }

    /**
     * 发送短信电话号码
     */
    private static void write_Sms(Context context, String phone) {
        String mMac = SharedPreferencesUtils.getBleMac(context);
        sendCommand(context, mMac, ByteParser.getPhoneNumberSms(phone));
    }

    /**
     * 发送消息内容：先发头部，再发其余内容，最后发送结束命令
     */
    public static void writeMessage(Context context, byte way, byte type, String msg) {
        // An empty or null msg sends nothing. Chunk 0 goes out as the header carrying way and
        // type, each later chunk as a content packet, and a way/Type_03 packet closes the message.
        // For three chunks the writes are: header, content 1, content 2, end.
        if (!TextUtils.isEmpty(msg)) {
            ArrayList<String> strList = StringUtils.splitStrToByte(msg);
            if (strList != null) {
                int strCount = strList.size();
                if (strCount == 1) {
                    LogUtils.e(TAG, "1条消息，发送头部");
                    write_HeadContent_reminder(context, way, type, strList.get(0));
                    writeCommand(context, way, Config.Type_03);
                } else {
                    LogUtils.e(TAG, "多条消息，发送头部");
                    write_HeadContent_reminder(context, way, type, strList.get(0));
                    for (int i = 1; i < strCount; i++) {
                        LogUtils.e(TAG, "多条消息——-第" + i + "个");
                        write_Content_reminder(context, strList.get(i));
                        // The end command follows the last content chunk; the break only leaves a
                        // loop that would stop at that point anyway.
                        if (strCount == i + 1) {
                            LogUtils.e(TAG, "结束");
                            writeCommand(context, way, Config.Type_03);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 发送头部
     */
    private static void write_HeadContent_reminder(Context context, byte way, byte type, String content) {
        String mMac = SharedPreferencesUtils.getBleMac(context);
        sendCommand(context, mMac, ByteParser.getContentHeadValue(way, type, content));
    }

    /**
     * 发送消息中的内容
     */
    private static void write_Content_reminder(Context context, String content) {
        String mMac = SharedPreferencesUtils.getBleMac(context);
        sendCommand(context, mMac, ByteParser.getContentValue(content));
    }

    /**
     * 发送公共命令
     */
    public static void writeCommand(Context context, byte way, byte type) {
        // Builds the short control packet from way and type alone. It is used both to close a
        // message and to switch heart-rate measuring on and off.
        String mMac = SharedPreferencesUtils.getBleMac(context);
        sendCommand(context, mMac, ByteParser.getPublicOver(way, type));
    }


    /***************************************
     * 三。需要单独操作的字段----运动目标设置，身高体重设置，闹钟设置，摄像头拍照
     ***************************************/

    /**
     * 运动目标设置
     */
    public static void writeMovingTagget(Context context, int target) {
        String mMac = SharedPreferencesUtils.getBleMac(context);
        sendCommand(context, mMac, ByteParser.getMovingTagget(target));
    }

    /***************************
     * 身高体重设置
     ***************************************/
    public static void writeHeightAndWeight(Context context, int meHeight, int meWeight) {
        String mMac = SharedPreferencesUtils.getBleMac(context);
        sendCommand(context, mMac, ByteParser.getHeightAndWeight(meHeight, meWeight));
    }

    /******************************
     * 闹钟
     ***************************************/
    public static void writeAlarmClock(Context context, int hour, int minute, ArrayList<Boolean> weekList) {
        String mMac = SharedPreferencesUtils.getBleMac(context);
        sendCommand(context, mMac, ByteParser.getAlarmClock(hour, minute, weekList));
    }

    /******************************
     * 摄像头拍照
     ****************************************/

    private static OnCameraListener listener;

    /**
     * open Camera
     */
    public static void writeCameraOpenCommand(Context context, OnCameraListener cameraListener) {
        // The listener is stored in a static field before the command goes out, so it is in place
        // when the notify callback fires. A second call replaces the first listener.
        listener = cameraListener;
        String mMac = SharedPreferencesUtils.getBleMac(context);
        sendCommand(context, mMac, ByteParser.getCamreaOpen());
        notifyCamera(mMac);
    }

    private static void notifyCamera(String mMac) {
        ClientManager.getClient().notify(mMac, Config.UUID_SERVICE, Config.UUID_CHARACTERISTIC_NOTI, mNotifyCameraRsp);
    }

    /**
     * 关闭拍照
     */
    public static void writeCameraCloseCommand(Context context) {
        String mMac = SharedPreferencesUtils.getBleMac(context);
        sendCommand(context, mMac, ByteParser.getCamreaClose());
        // The close command is written before unsubscribing; a zero response code then clears the
        // listener in mUnNotifyCameraRsp.
        unNotifyCamera(mMac);
    }

    private static void unNotifyCamera(String mMac) {
        ClientManager.getClient().unnotify(mMac, Config.UUID_SERVICE, Config.UUID_CHARACTERISTIC_NOTI, mUnNotifyCameraRsp);
    }

    /**
     * 手环已连接时才发送命令
     */
    private static void sendCommand(Context context, String mMac, byte[] bytes) {
        // When the band is not connected or the MAC is empty, the command is dropped without a log
        // and the caller gets no signal. mWriteRsp only logs the outcome of writes that do go out.
        if (getWristbandConnStatus(context) && !TextUtils.isEmpty(mMac)) {
            ClientManager.getClient().write(mMac, Config.UUID_SERVICE, Config.UUID_CHARACTERISTIC_WRITE_AND_READ, bytes, mWriteRsp);
        }
    }


    /********************************
     * 四。需要开关控制的字段----心率的开启和取消
     ****************************************/

    /**
     * open HeartRate
     */
    public static void openHeartRateCommand(Context context) {
        // appContext must be set here because saveHeartData writes to the database once
        // notifications stop.
        appContext = context;
        // A new measurement starts without a value, so one that gets no reading saves nothing.
        heartValue = 0;
        String mMac = SharedPreferencesUtils.getBleMac(context);
        // Way_Heart_Rate with Type_01 starts measuring; closeHeartRateCommand sends Type_00 to
        // stop it.
        sendCommand(context, mMac, ByteParser.getPublicOver(Config.Way_Heart_Rate, Config.Type_01));
        notifyHeartRate(mMac);
    }

    private static void notifyHeartRate(String mMac) {
        ClientManager.getClient().notify(mMac, Config.UUID_SERVICE, Config.UUID_CHARACTERISTIC_NOTI, mNotifyHeartRateRsp);
    }

    /**
     * 关闭心率
     */
    public static void closeHeartRateCommand(Context context) {
        String mMac = SharedPreferencesUtils.getBleMac(context);
        sendCommand(context, mMac, ByteParser.getPublicOver(Config.Way_Heart_Rate, Config.Type_00));
        // The stop command goes out before unsubscribing. The unsubscribe response is what saves
        // the last reading (see mUnNotifyHeartRateRsp).
        unNotifyHeartRate(mMac);
    }

    private static void unNotifyHeartRate(String mMac) {
        ClientManager.getClient().unnotify(mMac, Config.UUID_SERVICE, Config.UUID_CHARACTERISTIC_NOTI, mUnNotifyHeartRateRsp);
    }

    /*****************************************
     * 五。同步数据
     **************************************/

    private static int count = 3;//设置超时时间
    /**
     * Seconds since the last sync packet. It is written by the countdown thread and reset by the
     * notify callback on another thread, hence volatile.
     */
    private static volatile int time = 0;
    /**
     * True while a sync runs, so a second synchronizeAllData call in that time does nothing. Only
     * the countdown thread clears it.
     */
    private static boolean synchronizing = false;

    //同步手环数据
    public static void synchronizeAllData(Context context) {
        if (!synchronizing) {
            synchronizing = true;
            time = 0;
            // The timer starts even when the MAC is empty, so an empty MAC still ends in a
            // DataEvent after about count seconds.
            countdown();
            LogUtils.e(TAG, "-------------------------->synchronizeAllData");
            appContext = context;
            final String mMac = SharedPreferencesUtils.getBleMac(context);
            // The notify subscription is requested before the data requests are written, so the
            // callback is in place when replies arrive.
            notifyAllData(mMac);
            if (!TextUtils.isEmpty(mMac)) {
                synchronized (context) {
                    try {
                        new Thread() {
                            @Override
                            public void run() {
                                // Queues 16 × 4 = 64 requests from a separate thread. p runs from
                                // 0 to 15, and the second argument is j*6, giving 0, 6, 12 and 18
                                // for each p. A failed write is printed and the loop goes on.
                                for (int p = 0; p < 16; p++) {
                                    for (int j = 0; j < 4; j++) {
                                        try {
                                            ClientManager.getClient().write(mMac, Config.UUID_SERVICE, Config.UUID_CHARACTERISTIC_WRITE_AND_READ, ByteParser.getActivityValue(p, (j * 6)), mWriteRsp);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }.start();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * 超时自动关闭
     */
    private static void countdown() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    LogUtils.e(TAG, "time=" + time + ",count=" + count);
                    // Counts up once per second until time reaches count (3). Each data packet
                    // resets time to 0, so the sync ends about three seconds after the last
                    // packet. For example, packets arriving at 0.5 s and 2 s end it around 5 s;
                    // with no packets it ends after about 3 s.
                    while (time < count) {
                        LogUtils.e(TAG, "正在倒计时...START" + time);
                        Thread.sleep(1000);
                        LogUtils.e(TAG, "正在倒计时..." + time);
                        time++;
                    }
                    LogUtils.e(TAG, "结束同步数据");
                    // The flag is cleared before DataEvent is posted, so a receiver of that event
                    // can start a new sync at once.
                    synchronizing = false;
                    EventBus.getDefault().post(new DataEvent());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private static void notifyAllData(String mMac) {
        if (!TextUtils.isEmpty(mMac)) {
            ClientManager.getClient().notify(mMac, Config.UUID_SERVICE, Config.UUID_CHARACTERISTIC_NOTI, mNotifyDataRsp);
        }
    }

    /**
     * 拍照返回
     */
    private static final BleNotifyResponse mNotifyCameraRsp = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            // Any notification on this characteristic fires the camera callback; value is not
            // read.
            if (service.equals(Config.UUID_SERVICE) && character.equals(Config.UUID_CHARACTERISTIC_NOTI)) {
                if (listener != null) {
                    listener.camera();
                }
            }
        }

        @Override
        public void onResponse(int code) {
        }
    };

    private static final BleUnnotifyResponse mUnNotifyCameraRsp = new BleUnnotifyResponse() {
        @Override
        public void onResponse(int code) {
            // On a non-zero code the listener stays set.
            if (code == 0) {
                //设置为空,节约资源
                listener = null;
            }
        }
    };


    /********************************
     * 所有统一的接收，回写回调---------------------------------------------------
     *********************************/
    private static final BleWriteResponse mWriteRsp = new BleWriteResponse() {
        @Override
        public void onResponse(int code) {
            if (code == 0) {
                LogUtils.e(TAG, "命令发送成功");
            } else {
                LogUtils.e(TAG, "命令发送失败");
            }
        }
    };

    //实时心率值
    static int heartValue = 0;
    /**
     * heartValue holds the latest positive reading. openHeartRateCommand resets it to 0 and
     * saveHeartData reads it.
     */
    private static final BleNotifyResponse mNotifyHeartRateRsp = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            if (service.equals(Config.UUID_SERVICE) && character.equals(Config.UUID_CHARACTERISTIC_NOTI)) {
                int heartValueItem = ByteParser.parseHeartRate(value);
                LogUtils.e(TAG, "心率的值=" + heartValueItem);
                //过滤掉小于等于0的数值
                if (heartValueItem > 0) {
                    heartValue = heartValueItem;
                    // Each accepted reading is posted as a live event with true. saveHeartData
                    // later posts the final value with false.
                    EventBus.getDefault().post(new HeartRateEvent(true, heartValue));
                }
            }
        }

        @Override
        public void onResponse(int code) {
            if (code == 0) {
                LogUtils.e(TAG, "心率打开监听success");
            } else {
                LogUtils.e(TAG, "心率打开监听fail");
            }
        }
    };

    /**
     * 关闭后的通知
     */
    private static final BleUnnotifyResponse mUnNotifyHeartRateRsp = new BleUnnotifyResponse() {
        @Override
        public void onResponse(int code) {
            // The last reading is saved whatever the unsubscribe code, so closing stores it even
            // when unsubscribing fails.
            saveHeartData();
            if (code == 0) {
                //设置为空,节约资源
                listener = null;
                LogUtils.e(TAG, "心率取消监听success");
            } else {
                LogUtils.e(TAG, "心率取消监听fail");
            }
        }
    };

    /**
     * -------------------同步蓝牙设备的数据----------------------------------
     */

    //手环存储的运动数据
    private static final BleNotifyResponse mNotifyDataRsp = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            if (service.equals(Config.UUID_SERVICE) && character.equals(Config.UUID_CHARACTERISTIC_NOTI)) {
                // A null value is only logged and does not reset time, so it does not extend the
                // sync.
                if (value == null) {
                    LogUtils.e(TAG, "没有数据");
                } else {
                    //只要有一次数据，就清零记数时间time
                    time = 0;
                    // One packet can hold several records. They are parsed here and handed to a
                    // new saving thread for each packet.
                    ArrayList<OneWristbandData> oneDataList = ByteParser.parseWristbandOneData(value);
                    saveOneBeanData(oneDataList);
                }
            }
        }

        @Override
        public void onResponse(int code) {
            LogUtils.e(TAG, "onResponse-->code=" + code);
        }
    };

    /*************************************************************
     * 插入数据库的开始－－－－－－－－－－－－－－－－－－－－－－
     *********************************************************/
    private static void saveOneBeanData(final ArrayList<OneWristbandData> oneDataList) {
        // The lock is held only while the thread is created and started, not during the inserts,
        // so threads from consecutive packets can write at the same time.
        synchronized (CommandUtils.class) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        for (OneWristbandData itemData : oneDataList) {
                            // Builds the date key as year-month-day, with month and day passed
                            // through DateUtils.format; the hour is stored separately.
                            String d = itemData.getYear() + "-" + DateUtils.format("" + itemData.getMonth()) + "-" + DateUtils.format("" + itemData.getDay());
                            int t = itemData.getHour();
                            String type = itemData.getType();
                            int value = itemData.getValue();
                            LogUtils.e(TAG, "手环数据-->" + d + "+" + t + "+" + type + "+" + value);
                            //只保存最近两周内的数据，遇到超出范围的数据就停止
                            int between = DateUtils.daysBetween(d);
                            // Records whose daysBetween result is from -1 to 14 are stored. The
                            // first record outside that range stops the loop, so later records in
                            // the same packet are skipped even if they are in range. Any exception
                            // ends the batch without a log.
                            if (between <= 14 && between >= -1) {
                                //合法的时间
                                WristbandSqlUtils.addWristband(appContext, d, t, type, value);
                            } else {
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }.start();
        }
    }

    /**
     * 保存心率的值
     */
    private static void saveHeartData() {
        LogUtils.e(TAG, "准备保存的心率值" + heartValue);
        // Only a positive value is stored, with DateUtils.timeDate() as its time. Either way a
        // HeartRateEvent with false is posted, carrying 0 when no reading arrived after the last
        // open.
        if (heartValue > 0) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        HeartSqlUtils.addHeart(appContext, DateUtils.timeDate(), heartValue);
                        EventBus.getDefault().post(new HeartRateEvent(false, heartValue));
                    } catch (Exception e) {
                    }
                }
            }.start();
        } else {
            EventBus.getDefault().post(new HeartRateEvent(false, heartValue));
        }
    }

}
