package valmetec.wristband.mvp.library.uimvp.v.intelligence.call;

/**
 * <p>Describe: 电话页面视图接口
 */
public interface CallView {

    /**
     * 设置电话的开关状态
     * @param isOpen
     */
    void setCallStatus(boolean isOpen);

    /**
     * 设置电话 联系人开关状态
     * @param isOpen
     */
    void setContactStatus(boolean isOpen);

    /**
     * 设置静音时间延迟
     * @param delayTime
     */
    void setdelayTime(String delayTime);

}
