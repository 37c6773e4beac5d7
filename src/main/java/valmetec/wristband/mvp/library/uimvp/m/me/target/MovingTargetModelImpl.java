/*
 * Offers step goal choices and saves the chosen goal first in preferences and then to the device
 * through CommandUtils.
 */
package valmetec.wristband.mvp.library.uimvp.m.me.target;

import android.content.Context;

import java.util.ArrayList;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;

import valmetec.wristband.mvp.library.uimvp.listener.me.target.MovingTargetListener;
import valmetec.wristband.mvp.library.utils.NumberUtils;

public class MovingTargetModelImpl implements MovingTargetModel {
    @Override
    public void getMovingTargetList(Context context, MovingTargetListener movingTargetListener) {
        ArrayList<String> movingTargetList = new ArrayList<String>();
        int targetItem = 1000;
        // targetItem is raised before each add, so the 399 entries run 2000, 3000 and so on up to
        // 400000, each formatted by NumberUtils.formatToSepara.
        for (int i = 0; i < 399; i++) {
            targetItem += 1000;
            movingTargetList.add(NumberUtils.formatToSepara(targetItem));
        }
        movingTargetListener.setMovingTargetList(movingTargetList);
        // The stored goal is formatted the same way as the list entries.
        movingTargetListener.setMovingTarget(NumberUtils.formatToSepara(SharedPreferencesUtils.getMovingTarget(context)));
    }

    @Override
    public void setMovingTarget(Context context, int target) {
        SharedPreferencesUtils.setMovingTarget(context, target);
        CommandUtils.writeMovingTagget(context, target);
    }
}
