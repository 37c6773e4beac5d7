/*
 * Callbacks that pass the sleep and get-up values as strings to the implementer.
 */
package valmetec.wristband.mvp.library.uimvp.listener.intelligence.sleep;

public interface OnSleepTimeListener {

    void setSleepValue(String sleep);

    void setGetUpValue(String getUp);
}
