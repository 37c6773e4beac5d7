/*
 * Stores the anti-lost switch in shared preferences, reports it to a listener, and sends each
 * toggle to the wristband as one command byte.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.antilost;

import android.content.Context;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.help.Config;
import yuan.blekit.library.utils.SharedPreferencesUtils;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.antilost.OnAntilostListener;

public class AntilostModelImpl implements AntilostModel {

  @Override public void getAntilostStatus(Context context, OnAntilostListener listener) {
    listener.setAntilostStatus(SharedPreferencesUtils.getAntilostState(context));
  }

  @Override public void setAntilostStatus(Context context) {
    // The old value is kept so the stored flag and the sent byte both use its inverse: off gives
    // 1, on gives 0.
    boolean isOpen=SharedPreferencesUtils.getAntilostState(context);
    SharedPreferencesUtils.setAntilostState(context,!isOpen);
    //防丢开关指令：67，1 开 / 0 关
    CommandUtils.writeCommand(context,Config.Way_Antilost,(byte)(!isOpen?1:0));
  }
}
