package valmetec.wristband.mvp.library.uimvp.p.setting.setting;

import android.content.Context;

/**
 * <p>Describe: 设置 页面持有者接口
 */
public interface SettingPresenter {

    /**
     * 获取通知状态
     * @param context
     */
    void getNotificationStatus(Context context);

    /**
     * 获取单位的值
     * @param context
     */
    void getUnitValue(Context context);

    /**
     * 获取语言的值
     * @param context
     */
    void getLangugeValue(Context context);
}
