/*
 * Start-up completion callbacks offering two destinations: toMain or toLanguage.
 */
package valmetec.wristband.mvp.library.uimvp.listener.start;

public interface OnStartFinishedListener {


    void toMain();

    void toLanguage();

}
