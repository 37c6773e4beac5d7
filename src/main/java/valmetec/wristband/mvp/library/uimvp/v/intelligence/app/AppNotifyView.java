package valmetec.wristband.mvp.library.uimvp.v.intelligence.app;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.bean.AppNotify;

/**
 * <p>Describe: APP消息页面视图接口
 */
public interface AppNotifyView {

    /**
     * 设置APP状态
     * @param isOpen
     */
    void setAppNotifyStatus(boolean isOpen);

    /**
     * 设置屏幕点亮状态
     * @param isOpen
     */
    void setScreenStatus(boolean isOpen);

    /**
     * 设置权限的状态
     * @param isOpen
     */
    void setPermissionsStatus(boolean isOpen);

    /**
     * APP 状态列表
     * @param list
     */
    void setAppNotifyList(ArrayList<AppNotify> list);

    /**
     * 显示通知监听器的弹窗
     */
    void showNotificationMonitorDialog();
}
