/*
 * View contract that receives the LocaleL entries to list and a call to nativateToMain once a
 * choice is done.
 */
package valmetec.wristband.mvp.library.uimvp.v.setting.language;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.bean.LocaleL;

public interface SetLanguageView {

    void setAdapter(ArrayList<LocaleL> list);

    void nativateToMain();

}
