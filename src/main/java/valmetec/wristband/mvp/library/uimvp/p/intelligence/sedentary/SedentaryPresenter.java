/*
 * Declares the sedentary-reminder requests: read its status or set it, each given only a Context.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.sedentary;

import android.content.Context;

public interface SedentaryPresenter {
    void getSedentaryStatus(Context context);

    void setSedentaryStatus(Context context);
}
