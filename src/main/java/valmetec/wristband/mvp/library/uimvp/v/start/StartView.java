/*
 * View contract that lets the start presenter send the user on through either nativateToMain or
 * nativateToLanguage.
 */
package valmetec.wristband.mvp.library.uimvp.v.start;

public interface StartView {

    void nativateToMain();

    void nativateToLanguage();

}
