/*
 * Keeps the user's profile in SharedPreferencesUtils. getMember reads each field and passes it to
 * the listener as display text. Each setter saves one field. After saving, the height and weight
 * setters also send both values through CommandUtils.writeHeightAndWeight.
 */
package valmetec.wristband.mvp.library.uimvp.m.me.member;

import android.content.Context;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.mvp.library.R;
import valmetec.wristband.mvp.library.uimvp.listener.me.member.MemberListener;

public class MemberModelImpl implements MemberModel {

    @Override
    public void getMember(Context context, MemberListener memberListener) {
        memberListener.setBgImage(SharedPreferencesUtils.getMeBgIamge(context));
        memberListener.setHeadIcon(SharedPreferencesUtils.getMeHeadIcon(context));
        memberListener.setName(SharedPreferencesUtils.getMeName(context));
        // A stored sex of 1 shows the women string; any other value, including 0, shows the men
        // string.
        memberListener.setSex(SharedPreferencesUtils.getMeSex(context) == 1 ? StringUtils.getResStr(context, R.string.women) : StringUtils.getResStr(context, R.string.men));
        memberListener.setBrithday(SharedPreferencesUtils.getMeBrithday(context));
        // Height, weight and step are passed as text with a unit string appended, e.g. a stored
        // height of 170 becomes 170 followed by the cm resource text.
        memberListener.setHeight(SharedPreferencesUtils.getMeHeight(context) + StringUtils.getResStr(context, R.string.cm));
        memberListener.setWeight(SharedPreferencesUtils.getMeWeight(context) + StringUtils.getResStr(context, R.string.kg));
        memberListener.setStep(SharedPreferencesUtils.getMeStep(context) + StringUtils.getResStr(context, R.string.cm));

    }

    @Override
    public void setStep(Context context, int step) {
        // Only stores the value; unlike height and weight, nothing is sent through CommandUtils.
        SharedPreferencesUtils.setMeStep(context, step);
    }

    @Override
    public void setBgImage(Context context, String bgImage) {
        SharedPreferencesUtils.setMeBgIamge(context, bgImage);
    }

    @Override
    public void setHeadIcon(Context context, String headIcon) {
        SharedPreferencesUtils.setMeHeadIcon(context, headIcon);
    }

    @Override
    public void setName(Context context, String name) {
        SharedPreferencesUtils.setMeName(context, name);
    }

    @Override
    public void setSex(Context context, int sex) {
        SharedPreferencesUtils.setMeSex(context, sex);
    }

    @Override
    public void setBrithday(Context context, String brithday) {
        SharedPreferencesUtils.setMeBrithday(context, brithday);
    }

    @Override
    public void setHeight(Context context, int height) {
        SharedPreferencesUtils.setMeHeight(context, height);
        // Height always goes out together with the stored body weight, both read from preferences
        // after the save above.
        CommandUtils.writeHeightAndWeight(context, SharedPreferencesUtils.getMeHeight(context), (int) SharedPreferencesUtils.getMeWeight(context));
    }

    @Override
    public void setWeight(Context context, float weight) {
        SharedPreferencesUtils.setMeWeight(context, weight);
        // Both values are read back after the save, as in setHeight; the weight is cast to int, so
        // a stored 65.8 goes out as 65.
        CommandUtils.writeHeightAndWeight(context, SharedPreferencesUtils.getMeHeight(context), (int) SharedPreferencesUtils.getMeWeight(context));
    }
}
