/*
 * Routes member-profile edits and reads between a MemberView and a MemberModelImpl created in the
 * constructor. The Context-taking setters pass typed values down to the model with no listener, so
 * they trigger no callback through this presenter. Only getMember hands this presenter over as a
 * MemberListener. The model then answers through the one-argument String setters, which forward
 * each field to the view. Both directions share method names, and Java picks the overload by
 * parameter list: setSex(Context, int) writes, while setSex(String) displays.
 */
package valmetec.wristband.mvp.library.uimvp.p.me.member;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.me.member.MemberListener;
import valmetec.wristband.mvp.library.uimvp.m.me.member.MemberModel;
import valmetec.wristband.mvp.library.uimvp.m.me.member.MemberModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.me.member.MemberView;

/**
 * 我的 个人中心控制器实现
 */
public class MemberPresenterImpl implements MemberPresenter, MemberListener {
    /**
     * These fields are package-private, so classes in this package can replace or reach them
     * directly.
     */
    MemberView memberView;
    MemberModel memberModel;

    public MemberPresenterImpl(MemberView memberView) {
        this.memberView = memberView;
        this.memberModel = new MemberModelImpl();
    }

    @Override
    public void setBgImage(Context context, String bgImagePath) {
        memberModel.setBgImage(context, bgImagePath);
    }

    @Override
    public void setHeadIcon(Context context, String headIconPath) {
        memberModel.setHeadIcon(context, headIconPath);
    }

    @Override
    public void setName(Context context, String name) {
        memberModel.setName(context, name);
    }

    @Override
    public void setSex(Context context, int sex) {
        // sex goes down as an int but comes back to the view as a String from the model. Any
        // mapping from code to label happens outside this class.
        memberModel.setSex(context, sex);
    }

    @Override
    public void setBrithday(Context context, String brithday) {
        memberModel.setBrithday(context, brithday);
    }

    @Override
    public void setHeight(Context context, int height) {
        memberModel.setHeight(context, height);
    }

    @Override
    public void setWeight(Context context, float weight) {
        memberModel.setWeight(context, weight);
    }

    @Override
    public void setStep(Context context, int step) {
        memberModel.setStep(context, step);
    }

    @Override
    public void getMember(Context context) {
        memberModel.getMember(context, this);
    }

    @Override
    public void setBgImage(String bgImagePath) {
        memberView.setBgImage(bgImagePath);
    }

    @Override
    public void setHeadIcon(String headIconPath) {
        memberView.setHeadIcon(headIconPath);
    }

    @Override
    public void setName(String name) {
        memberView.setName(name);
    }

    @Override
    public void setSex(String sex) {
        memberView.setSex(sex);
    }

    @Override
    public void setBrithday(String brithday) {
        memberView.setBrithday(brithday);
    }

    @Override
    public void setHeight(String height) {
        memberView.setHeight(height);
    }

    @Override
    public void setWeight(String weight) {
        memberView.setWeight(weight);
    }

    @Override
    public void setStep(String step) {
        memberView.setStep(step);
    }
}
