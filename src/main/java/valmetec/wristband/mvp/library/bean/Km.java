package valmetec.wristband.mvp.library.bean;

/**
 * A distance ready to show: the number text and its unit text.
 */
public class Km {

    public String value;

    public String unit;
}
