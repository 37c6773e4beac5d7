/*
 * Keeps four tabs in one container view, each tab holding a list of fragments used as a stack:
 * entry 0 is the tab's root, and the last entry is the one on display. changeFragemt switches tabs
 * by hiding every fragment of the other tabs and showing the top of the chosen tab. turnToFragment
 * pushes a new fragment onto a tab, and closeFragment pops one. On a root fragment, closeFragment
 * instead asks for a second back press within two seconds. mainTab and currentTab must stay in
 * step with what each transaction adds, hides and removes.
 */
package valmetec.wristband.demo.library.ui.main.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.bean.MainTabFragment;
import valmetec.wristband.demo.library.ui.intelligence.IntelligenceFragment;
import valmetec.wristband.demo.library.ui.me.MeFragment;
import valmetec.wristband.demo.library.ui.statistics.StatisticsFragment;
import valmetec.wristband.demo.library.ui.status.StatusFragment;
import valmetec.wristband.property.library.app.ManageApplication;

/**
 * Description：根据选择的Fragment，与当前的Fragment进行比较，如果存在就直接显示， 否则就添加到Activity中
 */
public class MainFragmentTabAdapter {
	/**
	 * A tab's position in this list is its tab number, since initFragment adds them in order 0 to
	 * 3.
	 */
	public List<MainTabFragment> mainTab = new ArrayList();
	/**
	 * 当前主fragment的tab
	 */
	public int currentTab = 0;

	public FragmentActivity fragmentActivity;

	/**
	 * 框架 布局
	 */
	public int fragmentContentId;

	/**
	 * The root fragments are created here, before any transaction, so every tab index is valid
	 * from construction on.
	 */
	public MainFragmentTabAdapter(FragmentActivity fa, int fc) {
		fragmentActivity = fa;
		fragmentContentId = fc;
		initFragment();
	}

	/**
	 * 初始化第一层fragment
	 * */
	private void initFragment() {
		mainTab.add(new MainTabFragment(0, new StatusFragment()));
		mainTab.add(new MainTabFragment(1, new StatisticsFragment()));
		mainTab.add(new MainTabFragment(2, new IntelligenceFragment()));
		mainTab.add(new MainTabFragment(3, new MeFragment()));
	}

	/**
	 * Description : 初始化显示第一层第一个fragment 页面
	 **/
	public void showFirstFragment() {
		FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
		// Only tab 0's root is added here; the other roots are added the first time changeFragemt
		// selects them.
		ft.add(fragmentContentId, mainTab.get(0).mainFragments.get(0));
		ft.commit();
	}

	/**
	 * 切换到指定的tab
	 * 
	 * @param tab
	 *            要显示的tab
	 */
	public void changeFragemt(int tab) {
		// 1.获取 将要显示Fragment
		Fragment fragment = mainTab.get(tab).mainFragments.get(0);
		// 2.获取FragmentManager 和事务
		FragmentManager fm = fragmentActivity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// onPause is called directly on the outgoing tab's root, matching the direct onResume call
		// below for roots already added.
		mainTab.get(currentTab).mainFragments.get(0).onPause();
		// 未添加的，添加进去
		if (!fragment.isAdded()) {
			// The chosen tab's root is added to the container lazily, on its first selection.
			ft.add(fragmentContentId, fragment);
			boolean isExist = false;
			for (int i = 0; i < mainTab.get(tab).mainFragments.size(); i++) {
				if (fragment.getClass().getName().equals(mainTab.get(tab).mainFragments.get(i).getClass().getName())) {
					isExist = true;
					break;
				}
			}
			if (!isExist) {
				mainTab.get(tab).mainFragments.add(fragment);
			}
		} else {
			fragment.onResume();
		}
		for (int i = 0; i < mainTab.size(); i++) {
			if (tab == i) {
				// Only the top of the chosen stack is shown, so a tab holding [root, detail] shows
				// detail and keeps root hidden.
				Fragment fragmentItem = mainTab.get(i).mainFragments.get(mainTab.get(i).mainFragments.size() - 1);
				ft.show(fragmentItem);
			} else {// 隐藏起来
				for (int j = 0; j < mainTab.get(i).mainFragments.size(); j++) {
					ft.hide(mainTab.get(i).mainFragments.get(j));
				}
			}
		}
		currentTab = tab;
		// Allowing state loss lets the switch run even after the activity has saved its state.
		ft.commitAllowingStateLoss();
	}

	/**
	 * 
	 * Description : 在指定tab中打开新的fragment，并隐藏发起的fragment
	 * 
	 * @param fromFragment
	 *            发起fragment
	 * @param toTab
	 *            跳转的目标
	 * @param ToFragmentClass
	 *            目标fragment
	 * @param args
	 *            参数
	 **/
	public void turnToFragment(Fragment fromFragment, int toTab, Class<? extends Fragment> ToFragmentClass, Bundle args) {
		Fragment toFragment = null;
		try {
			// 根据class，得到实例
			toFragment = ToFragmentClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The fragment is pushed before the transaction, so closeFragment later finds it as this
		// tab's top.
		mainTab.get(toTab).mainFragments.add(toFragment);// 先加入第那些层
		if (args != null && !args.isEmpty()) {
			// Arguments are set before the fragment is added, and only when the bundle has
			// entries.
			toFragment.setArguments(args);
		}
		FragmentManager fm = fragmentActivity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if (toFragment.isAdded()) {
			ft.hide(fromFragment).show(toFragment);
		} else {
			ft.hide(fromFragment).add(fragmentContentId, toFragment);
		}
		ft.commitAllowingStateLoss();
	}

	/**
	 * 关闭fragment
	 * 
	 * @param closeTab
	 *            该关闭的Tab
	 */
	public void closeFragment(int closeTab) {
		int lSize = mainTab.get(closeTab).mainFragments.size();
		// A size of one means only the root remains, so back goes to the exit check instead of
		// popping.
		if (lSize <= 1) {
			closeApp();
		} else {
			Fragment closeFragment = mainTab.get(closeTab).mainFragments.get(lSize - 1);
			FragmentManager fm = fragmentActivity.getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.remove(closeFragment);
			mainTab.get(closeTab).mainFragments.remove(lSize - 1);
			// With [root, a, b], b is removed and a becomes the shown top.
			ft.show(mainTab.get(closeTab).mainFragments.get((mainTab.get(closeTab).mainFragments.size() - 1)));
			ft.commitAllowingStateLoss();
		}
	}

	/**
	 * 关闭全部fragment
	 * 
	 */
	public void closeAllFragment() {
		FragmentManager fm = fragmentActivity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		for (int i = 0; i < mainTab.size(); i++) {
			for (Fragment closeFragment : mainTab.get(i).mainFragments) {
				ft.remove(closeFragment);
			}
		}
		ft.commitAllowingStateLoss();
		// After every fragment is removed, fresh roots are built; none of them is in the container
		// until showFirstFragment or changeFragemt adds it.
		mainTab.clear();
		initFragment();
	}

	/**
	 * 删除第二个tab中除第一层外多余的Fragment
	 */
	public void deleteTimeTableOtherFragment() {
		FragmentManager fm = fragmentActivity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// The size is read once, and each pass removes the current last entry, so size 3 removes
		// indices 2 then 1 and leaves the root.
		int lSize = mainTab.get(1).mainFragments.size();
		for (int i = 1; i < lSize; i++) {
			int removeP = mainTab.get(1).mainFragments.size() - 1;
			Fragment closeFragment = mainTab.get(1).mainFragments.get(removeP);
			ft.remove(closeFragment);
			mainTab.get(1).mainFragments.remove(removeP);
		}
		ft.show(mainTab.get(1).mainFragments.get(0));
		ft.commitAllowingStateLoss();
	}

	/**
	 * 关闭APP
	 */
	long waitTime = 2000;
	/**
	 * Starting at 0 means the first back press on a root always shows the toast.
	 */
	long touchTime = 0;

	private void closeApp() {
		long currentTime = System.currentTimeMillis();
		// A press at 10000 ms shows the toast and stores 10000; a press at 11500 is 1500 apart,
		// under 2000, so the app finishes; a press at 12500 would show the toast again.
		if ((currentTime - touchTime) >= waitTime) {
			Toast.makeText(fragmentActivity, fragmentActivity.getResources().getString(R.string.again_back_finish), Toast.LENGTH_SHORT).show();
			touchTime = currentTime;
		} else {
			fragmentActivity.finish();
			ManageApplication.exit();
		}
	}
}
