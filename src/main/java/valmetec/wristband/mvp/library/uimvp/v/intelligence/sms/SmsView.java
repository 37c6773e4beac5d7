/*
 * View contract that shows the on or off state of the SMS and contact switches.
 */
package valmetec.wristband.mvp.library.uimvp.v.intelligence.sms;

public interface SmsView {

    void setSmsStatus(boolean isOpen);

    void setContactStatus(boolean isOpen);

}
