/*
 * View contract that receives the sleep and get-up times as ready-made text.
 */
package valmetec.wristband.mvp.library.uimvp.v.intelligence.sleep;

public interface SleepTimeView {

    void setSleepValue(String value);

    void setGetUpValue(String value);
}
