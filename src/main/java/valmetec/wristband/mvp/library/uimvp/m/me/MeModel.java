/*
 * Declares the profile screen's data: step and weight goals, history totals from the database, and
 * stored profile details, all delivered through MeListener.
 */
package valmetec.wristband.mvp.library.uimvp.m.me;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.me.MeListener;

public interface MeModel {

    void getMovingTargetValue(Context context, MeListener meListener);

    void getWeightGoleValue(Context context, MeListener meListener);

    void getSql(Context context, MeListener meListener);

    void getMember(Context context, MeListener meListener);
}
