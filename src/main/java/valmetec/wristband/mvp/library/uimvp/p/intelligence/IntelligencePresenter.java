/*
 * Declares the presenter calls that load the six-item menu and the full menu.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence;

import android.content.Context;

public interface IntelligencePresenter {

    void getSixMenuList(Context context);

    void getAllMenuList(Context context);
}
