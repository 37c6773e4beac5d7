package valmetec.wristband.mvp.library.uimvp.v.intelligence.more;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.bean.IntelligenceMenu;

/**
 * <p>Describe: 更多智能功能页面视图接口
 */
public interface MoreIntelligenceView {

    /**
     * 设置所有的菜单
     * @param menuList
     */
    void setAllMenuList(ArrayList<IntelligenceMenu> menuList);
}
