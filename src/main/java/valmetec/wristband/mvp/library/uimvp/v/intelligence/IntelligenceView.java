package valmetec.wristband.mvp.library.uimvp.v.intelligence;

import java.util.ArrayList;

import valmetec.wristband.mvp.library.bean.IntelligenceMenu;

/**
 * <p>Describe: 智能页面视图接口
 */
public interface IntelligenceView {

    /**
     * 设置6个菜单的列表
     * @param sixMenuList
     */
    void setSixMenuList(ArrayList<IntelligenceMenu> sixMenuList);


}
