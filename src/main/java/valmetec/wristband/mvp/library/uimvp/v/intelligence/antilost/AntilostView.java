package valmetec.wristband.mvp.library.uimvp.v.intelligence.antilost;

/**
 * <p>Describe: 防丢器页面视图接口
 */
public interface AntilostView {

    /**
     * 设置防丢的开关状态
     * @param isOpen
     */
    void setAntilostStatus(boolean isOpen);

}
