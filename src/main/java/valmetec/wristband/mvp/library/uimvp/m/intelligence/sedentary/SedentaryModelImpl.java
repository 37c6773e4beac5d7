/*
 * Reads the stored sedentary-reminder switch for the listener. On set, it flips the switch and
 * writes the new state out as a command.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.sedentary;

import android.content.Context;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.help.Config;
import yuan.blekit.library.utils.SharedPreferencesUtils;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.sedentary.OnSedentaryListener;

public class SedentaryModelImpl implements SedentaryModel {

    @Override
    public void getSedentaryStatus(Context context, OnSedentaryListener onSedentaryListener) {
        onSedentaryListener.setSedentaryStatus(SharedPreferencesUtils.getSedentaryState(context));
    }

    @Override
    public void setSedentaryStatus(Context context) {
        // The stored value is updated before, and independently of, the command write; the byte
        // sent is 0x01 when the switch is now on and 0x00 when it is now off.
        boolean status = !SharedPreferencesUtils.getSedentaryState(context);
        SharedPreferencesUtils.setSedentaryState(context, status);
        // 发送指令
        CommandUtils.writeCommand(context,
                Config.Way_Sedentary,
                !status ? (byte) 0x00 : (byte) 0x01);
    }

}
