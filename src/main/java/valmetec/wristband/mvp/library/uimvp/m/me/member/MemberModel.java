/*
 * Declares the profile operations: getMember hands the stored profile fields to a MemberListener,
 * and each setter saves one field, with the Context giving access to storage.
 */
package valmetec.wristband.mvp.library.uimvp.m.me.member;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.me.member.MemberListener;

public interface MemberModel {
    void getMember(Context context, MemberListener memberListener);
    void setStep(Context context, int step);
    void setBgImage(Context context, String bgImage);
    void setHeadIcon(Context context, String headIcon);
    void setName(Context context, String name);
    void setSex(Context context, int sex);
    void setBrithday(Context context, String brithday);
    void setHeight(Context context, int height);
    void setWeight(Context context, float weight);
}
