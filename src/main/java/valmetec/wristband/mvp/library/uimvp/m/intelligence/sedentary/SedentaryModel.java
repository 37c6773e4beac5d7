/*
 * Declares reading the stored sedentary-reminder switch into OnSedentaryListener and toggling it.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.sedentary;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.sedentary.OnSedentaryListener;

public interface SedentaryModel {
    void getSedentaryStatus(Context context, OnSedentaryListener onSedentaryListener);

    void setSedentaryStatus(Context context);

}
