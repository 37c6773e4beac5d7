package valmetec.wristband.mvp.library.bean;

/**
 * One app whose notifications can be sent to the band: its icon (drawable id), name and switch.
 */
public class AppNotify {

    public int appIcon;

    public String appName;

    public boolean appStatus;
}
