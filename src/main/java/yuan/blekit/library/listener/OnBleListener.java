/*
 * Callbacks for one connect attempt: connecting when it starts, bandSuccess with name and MAC,
 * then end.
 */
package yuan.blekit.library.listener;

public interface OnBleListener {
    void connecting();

    void end();

    void bandSuccess(String bleName, String bleMac);

}
