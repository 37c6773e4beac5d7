/*
 * Declares the sleep-schedule requests: read the stored times, and set the sleep and get-up times,
 * each passed as a String.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.sleep;

import android.content.Context;

public interface SleepTimePresenter {

    void getSleepTime(Context context);

    void setSleepTimeValue(Context context, String time);

    void setGetUpTimeValue(Context context, String time);
}
