/*
 * Callback through which an implementer receives the IntelligenceMenu list passed to
 * setSixMenuList.
 */
package valmetec.wristband.mvp.library.uimvp.listener.intelligence;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.bean.IntelligenceMenu;

public interface OnIntelligenceListener {

    void setSixMenuList(ArrayList<IntelligenceMenu> sixMenuList);
}
