/*
 * Declares the call-alert requests: read and set the alert switch, read the delay time and read
 * the contact status.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.call;

import android.content.Context;

public interface CallPresenter {
    void getCallStatus(Context context);

    void setCallStatus(Context context);

    void getDelayTime(Context context);

    void getContactStatus(Context context);
}
