/*
 * View contract through which a presenter shows whether the sedentary reminder is on.
 */
package valmetec.wristband.mvp.library.uimvp.v.intelligence.sedentary;

public interface SedentaryView {

    void setSedentaryStatus(boolean isOpen);
}
