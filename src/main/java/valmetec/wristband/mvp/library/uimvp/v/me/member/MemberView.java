/*
 * View contract for the member profile screen, where a presenter supplies the images and each
 * personal field as text ready to display.
 */
package valmetec.wristband.mvp.library.uimvp.v.me.member;

public interface MemberView {

    void setBgImage(String url);

    void setHeadIcon(String url);

    void setName(String value);

    void setSex(String value);

    void setBrithday(String value);

    void setHeight(String value);

    void setWeight(String value);

    void setStep(String value);

}
