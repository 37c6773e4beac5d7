/*
 * Builds weight goal choices and keeps the chosen goal in SharedPreferencesUtils.
 */
package valmetec.wristband.mvp.library.uimvp.m.me.target;

import android.content.Context;

import java.util.ArrayList;

import yuan.blekit.library.utils.SharedPreferencesUtils;

import valmetec.wristband.mvp.library.uimvp.listener.me.target.WeightGoleListener;
import valmetec.wristband.mvp.library.utils.NumberUtils;

public class WeightGoleModelImpl implements WeightGoleModel {
    @Override
    public void getWeightGoleList(Context context, WeightGoleListener weightGoleListener) {
        ArrayList<String> wightGoleList = new ArrayList<String>();
        int targetItem = 30;
        // The increment comes before each add, so the 150 entries are 31 through 180, formatted by
        // NumberUtils.formatToSepara like the stored goal.
        for (int i = 0; i < 150; i++) {
            targetItem = targetItem + 1;
            wightGoleList.add(NumberUtils.formatToSepara(targetItem));
        }
        weightGoleListener.setWeightGoleList(wightGoleList);
        weightGoleListener.setWeightGole(NumberUtils.formatToSepara(SharedPreferencesUtils.getWeightGole(context)));
    }

    @Override
    public void setWeightGole(Context context, int target) {
        // Only saved locally; unlike the step goal, no command is sent through CommandUtils here.
        SharedPreferencesUtils.setWeightGole(context, target);
    }
}
