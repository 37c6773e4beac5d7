/*
 * Tab position constants 0 to 3 for the main screen, plus a holder whose list starts with just the
 * fragment passed to its constructor.
 */
package valmetec.wristband.demo.library.bean;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MainTabFragment {
    public static final int TAB_MAIN_FRAGMENT_01 = 0;//心率界面
    public static final int TAB_MAIN_FRAGMENT_02 = 1;//统计图表
    public static final int TAB_MAIN_FRAGMENT_03 = 2;//好友/榜单
    public static final int TAB_MAIN_FRAGMENT_04 = 3;//我的界面

    public List<Fragment> mainFragments = new ArrayList<>();

    public MainTabFragment(int tabId, Fragment fragment) {
        mainFragments = new ArrayList<>();
        mainFragments.add(fragment);
    }

}
