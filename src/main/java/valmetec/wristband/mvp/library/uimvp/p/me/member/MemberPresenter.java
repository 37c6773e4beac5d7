/*
 * Declares one typed write per member field (int sex, height and step, float weight, String paths,
 * name and brithday) and a single read, getMember, all returning nothing.
 */
package valmetec.wristband.mvp.library.uimvp.p.me.member;

import android.content.Context;

/**
 * 我的 个人中心控制器接口
 */
public interface MemberPresenter {
    void setBgImage(Context context, String bgImagePath);

    void setHeadIcon(Context context, String headIconPath);

    void setName(Context context, String name);

    void setSex(Context context, int sex);

    void setBrithday(Context context, String brithday);

    void setHeight(Context context, int height);

    void setWeight(Context context, float weight);

    void setStep(Context context, int step);

    void getMember(Context context);
}
