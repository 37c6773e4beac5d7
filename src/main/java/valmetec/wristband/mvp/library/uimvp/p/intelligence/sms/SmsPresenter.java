package valmetec.wristband.mvp.library.uimvp.p.intelligence.sms;

import android.content.Context;

/**
 * 短信提醒控制器接口
 */
public interface SmsPresenter {

    /**
     * 获取短信提醒开关
     */
    void getSmsStatus(Context context);

    /**
     * 获取联系人设置开关
     */
    void getContactStatus(Context context);

    /**
     * 设置短信提醒开关
     */
    void setSmsStatus(Context context);
}
