/*
 * Callback that delivers the full IntelligenceMenu list, through setAllMenuList, to its
 * implementer.
 */
package valmetec.wristband.mvp.library.uimvp.listener.intelligence.more;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.bean.IntelligenceMenu;

public interface OnMoreIntelligenceListener {

    void setAllMenuList(ArrayList<IntelligenceMenu> menuList);

}
