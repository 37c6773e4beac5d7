/*
 * Callbacks carrying two boolean states, call and contact, plus a delay time passed as text.
 */
package valmetec.wristband.mvp.library.uimvp.listener.intelligence.call;

public interface OnCallListener {

    void setCallStatus(boolean isCall);

    void setContactStatus(boolean isContactCall);

    void setDelayTime(String delayTime);
}
