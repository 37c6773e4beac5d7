package valmetec.wristband.mvp.library.bean;

/**
 * One feature cell: icon (drawable id), background colour (color id), name and status text.
 */
public class IntelligenceMenu {

    public int menuIcon;

    public int menuBgColor;

    public String menuName;

    public String menuStatus;
}
