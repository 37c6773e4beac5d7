/*
 * Completion callback for language setting with a single navigation method, toMain.
 */
package valmetec.wristband.mvp.library.uimvp.listener.setting.language;

public interface OnSetLanguageFinishedListener {

    /**
     * 跳转到主界面
     */
    void toMain();
}
