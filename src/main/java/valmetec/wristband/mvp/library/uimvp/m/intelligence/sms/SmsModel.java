/*
 * Declares reading the stored SMS-reminder switch and its contact status into OnSmsListener, and
 * toggling the switch.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.sms;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.sms.OnSmsListener;

public interface SmsModel {

    void getSmsStatus(Context context, OnSmsListener onSmsListener);

    void setSmsStatus(Context context);

    void getContactStatus(Context context, OnSmsListener onSmsListener);

}
