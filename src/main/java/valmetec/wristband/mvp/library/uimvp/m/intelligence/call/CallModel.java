/*
 * Declares the call-reminder model: read and toggle the stored call switch, and report a delay
 * label and contact status through OnCallListener callbacks.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.call;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.call.OnCallListener;

public interface CallModel {
    void getCallStatus(Context context, OnCallListener onCallListener);

    void setCallStatus(Context context);

    void getDelayTime(Context context, OnCallListener onCallListener);

    void getContactStatus(Context context, OnCallListener onCallListener);

}
