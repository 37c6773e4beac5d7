/*
 * Serves the call-reminder screen from one stored call flag, passing reads to OnCallListener and
 * flipping the flag on set.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.call;

import android.content.Context;

import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.mvp.library.R;
import valmetec.wristband.mvp.library.uimvp.listener.intelligence.call.OnCallListener;

public class CallModelImpl implements CallModel {

    @Override
    public void getCallStatus(Context context, OnCallListener onCallListener) {
        onCallListener.setCallStatus(SharedPreferencesUtils.getCallState(context));
    }

    @Override
    public void setCallStatus(Context context) {
        SharedPreferencesUtils.setCallState(context, !SharedPreferencesUtils.getCallState(context));
    }

    @Override
    public void getDelayTime(Context context, OnCallListener onCallListener) {
        // Always reports a fixed string resource, not a stored or configurable value.
        onCallListener.setDelayTime(StringUtils.getResStr(context, R.string.call_remind_3_seconds));
    }

    @Override
    public void getContactStatus(Context context, OnCallListener onCallListener) {
        // Reports the same stored call flag as getCallStatus, so the contact status mirrors the
        // call switch.
        onCallListener.setContactStatus(SharedPreferencesUtils.getCallState(context));
    }


}
