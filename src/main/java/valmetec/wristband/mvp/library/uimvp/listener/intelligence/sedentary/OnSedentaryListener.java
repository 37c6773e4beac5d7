/*
 * Single callback that hands one boolean sedentary status to its implementer.
 */
package valmetec.wristband.mvp.library.uimvp.listener.intelligence.sedentary;

public interface OnSedentaryListener {

    void setSedentaryStatus(boolean status);
}
