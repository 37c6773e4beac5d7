/*
 * Callbacks that carry two boolean states, SMS and contact, to the implementer.
 */
package valmetec.wristband.mvp.library.uimvp.listener.intelligence.sms;

public interface OnSmsListener {

    void setSmsStatus(boolean isSms);

    void setContactStatus(boolean isContact);

}
