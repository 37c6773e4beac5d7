/*
 * Declares how the weight goal screen gets its list of choices and its current goal, and how a new
 * goal is saved.
 */
package valmetec.wristband.mvp.library.uimvp.m.me.target;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.me.target.WeightGoleListener;

public interface WeightGoleModel {
    void getWeightGoleList(Context context, WeightGoleListener weightGoleListener);
    void setWeightGole(Context context, int target);
}
