/*
 * Serves the SMS-reminder screen from one stored flag, flipping it on set.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.sms;

import android.content.Context;

import yuan.blekit.library.utils.SharedPreferencesUtils;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.sms.OnSmsListener;

public class SmsModelImpl implements SmsModel {

    @Override
    public void getSmsStatus(Context context, OnSmsListener onSmsListener) {
        onSmsListener.setSmsStatus(SharedPreferencesUtils.getSmsState(context));
    }

    @Override
    public void setSmsStatus(Context context) {
        // Toggles by writing back the negation of the current value.
        SharedPreferencesUtils.setSmsState(context, !SharedPreferencesUtils.getSmsState(context));
    }

    @Override
    public void getContactStatus(Context context, OnSmsListener onSmsListener) {
        // Reports the same stored SMS flag as getSmsStatus, so the contact status follows the SMS
        // switch.
        onSmsListener.setContactStatus(SharedPreferencesUtils.getSmsState(context));
    }

}
