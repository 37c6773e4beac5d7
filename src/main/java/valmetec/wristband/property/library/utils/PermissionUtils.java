/*
 * Defines request codes for permission prompts and for the return from the settings screen, to be
 * matched in the result callbacks. The per-permission codes chain from 100, so READ_PHONE_STATE is
 * 101, RECEIVE_SMS 102, RECEIVE_APP_NOTIFICATION 103 and READ_CONTACTS 104, all distinct from 99
 * and 300.
 */
package valmetec.wristband.property.library.utils;

public class PermissionUtils {

    /**
     * 权限组更多权限的权限code
     */
    public final static int REQUEST_CODE_MORE = 99;

    /**
     * 设置里界面返回码
     */
    public final static int REQUEST_CODE_SETTING = 300;

    /**
     * 读取位置
     */
    public final static int ACCESS_FINE_LOCATION = 100;

    /**
     * 读取手机状态
     */
    public final static int READ_PHONE_STATE = ACCESS_FINE_LOCATION + 1;

    /**
     * 读取短信
     */
    public final static int RECEIVE_SMS = READ_PHONE_STATE + 1;

    /**
     * 读取的APP信息
     */
    public final static int RECEIVE_APP_NOTIFICATION = RECEIVE_SMS + 1;

    /**
     * 读取联系人
     */
    public final static int READ_CONTACTS = RECEIVE_APP_NOTIFICATION + 1;
}
