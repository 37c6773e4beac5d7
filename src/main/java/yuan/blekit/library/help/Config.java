/*
 * Holds the constants CommandUtils uses to talk to the band: name fragments that tell band models
 * apart, the GATT service and characteristic UUIDs, and the way and type bytes that ByteParser
 * packs into commands.
 */
package yuan.blekit.library.help;

import java.util.UUID;

public class Config {



    /***************************
     * 设备的型号
     ***************************/
    public static final String DEVICE_NAME =  "Wristband";
    /**
     * CommandUtils treats a name containing DEVICE_NAME, DEVICE_NAME_01 or DEVICE_NAME_04 as an
     * old band that gets only phone numbers.
     */
    public static final String DEVICE_NAME_01 =  "TA";
    public static final String DEVICE_NAME_02 =  "wristband";
    public static final String DEVICE_NAME_03 =  "Z6PLUS";
    public static final String DEVICE_NAME_04 =  "F250";


    /**
     * 蓝牙设备的UUID
     */
    public final static UUID UUID_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /**
     * notify
     */
    public final static UUID UUID_CHARACTERISTIC_NOTI = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * write及read
     */
    public final static UUID UUID_CHARACTERISTIC_WRITE_AND_READ = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    /**
     * descriptor
     */
    public final static UUID UUID_DESCRIPTOR_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");


    /***************************
     * 操作类型
     ***************************/

    public final static byte Type_00 = 0x0;
    /**
     * Type_01 and Type_00 switch heart rate on and off, Type_02 is the header type for call and
     * SMS reminders, and Type_03 closes a message.
     */
    public final static byte Type_01 = 0x1;
    public final static byte Type_02 = 0x2;
    public final static byte Type_03 = 0x3;

    /**
     * 消息提醒的方式：来电，短信，微信，QQ，Facebook，Twitter
     */

    public final static byte Way_CALL = 0x20;
    /**
     * Way bytes go into the message header and end packets along with a type byte.
     */
    public final static byte Way_SMS = 0x21;
    public final static byte Way_WeChat = 0x22;
    public final static byte Way_QQ = 0x23;
    public final static byte Way_Facebook = 0x25;
    public final static byte Way_Twitter = 0x26;

    /**
     * 闹钟
     */
    public final static byte Way_ALARM_CLOCK = 0x3;


    /**
     * 需要随时，开启或者关闭的命令
     */
    public final static byte Way_Heart_Rate = 0x31;

    //久坐提醒
    public final static byte Way_Sedentary = 0x70;
    //防丢
    public final static byte Way_Antilost = 0x43;
}
