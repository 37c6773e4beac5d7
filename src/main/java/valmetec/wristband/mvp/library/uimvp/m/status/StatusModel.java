/*
 * Declares the model calls for the status screen: today's step summary, the latest night's sleep
 * and the most recent heart reading, each reported through a listener.
 */
package valmetec.wristband.mvp.library.uimvp.m.status;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.status.OnStatusListener;

public interface StatusModel {

    void getCurrentData(Context context, OnStatusListener listener);

    void getCurrentSleep(Context context, OnStatusListener listener);

    void getLastHeart(Context context, OnStatusListener listener);
}
