/*
 * Callbacks through which an implementer receives profile fields as strings: background image,
 * head icon, name, sex, birthday, weight, height and step.
 */
package valmetec.wristband.mvp.library.uimvp.listener.me.member;

public interface MemberListener {

    void setBgImage(String bgImage);

    void setHeadIcon(String headIcon);

    void setName(String name);

    void setSex(String sex);

    void setBrithday(String brithday);

    void setWeight(String weight);

    void setHeight(String height);

    void setStep(String stepDistance);

}
