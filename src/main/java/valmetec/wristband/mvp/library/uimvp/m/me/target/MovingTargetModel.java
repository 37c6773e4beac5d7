/*
 * Declares how the step goal screen gets its list of choices and its current goal, and how a new
 * goal is saved.
 */
package valmetec.wristband.mvp.library.uimvp.m.me.target;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.me.target.MovingTargetListener;

public interface MovingTargetModel {
    void getMovingTargetList(Context context, MovingTargetListener movingTargetListener);
    void setMovingTarget(Context context, int target);
}
