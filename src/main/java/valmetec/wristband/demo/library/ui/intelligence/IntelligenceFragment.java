/*
 * Shows the smart-feature menu as a grid. The presenter loads a six-item list and returns it
 * through setSixMenuList, which creates the grid adapter or refreshes it. Any
 * IntelligenceMenuEvent, BleEvent or WristbandEvent reloads the list. A tap on grid positions 0 to
 * 5 opens a fixed activity chosen by position, and the add-more view opens
 * MoreIntelligenceActivity. Event registration, binding and the adapter all follow the view's
 * lifecycle: set up in onCreateView and released in onDestroyView.
 */
package valmetec.wristband.demo.library.ui.intelligence;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuan.blekit.library.event.BleEvent;
import yuan.blekit.library.event.IntelligenceMenuEvent;
import yuan.blekit.library.event.WristbandEvent;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.heart.HeartRateActivity;
import valmetec.wristband.demo.library.ui.intelligence.alarmclock.AlarmClockActivity;
import valmetec.wristband.demo.library.ui.intelligence.app.AppNotifyActivity;
import valmetec.wristband.demo.library.ui.intelligence.call.CallActivity;
import valmetec.wristband.demo.library.ui.intelligence.cameraview.RemoteCameraActivity;
import valmetec.wristband.demo.library.ui.intelligence.more.MoreIntelligenceActivity;
import valmetec.wristband.demo.library.ui.intelligence.sms.SmsActivity;
import valmetec.wristband.mvp.library.bean.IntelligenceMenu;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.IntelligencePresenter;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.IntelligencePresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.IntelligenceView;

public class IntelligenceFragment extends Fragment implements IntelligenceView, View.OnClickListener,AdapterView.OnItemClickListener {
    private Unbinder mUnbinder;

    @BindView(R.id.snackbar_action)
    TextView titleTv;
    @BindView(R.id.search_close_btn)
    Toolbar toolbar;
    @BindView(R.id.design_navigation_view)
    TextView addMenuMoreBtn;

    /**
     * Created anew in init each time the view is created, with this fragment as its view callback.
     */
    private IntelligencePresenter presenter;

    LayoutInflater inflater;

    @BindView(R.id.navigation_header_container)
    GridView menugridView;
    /**
     * Kept across refreshes so that later lists reuse it; it is cleared in onDestroyView.
     */
    IntelligenceMenuAdapter menuAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Kept so that setMenuAdapter can hand it to the adapter when the first list arrives.
this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_intelligence, container, false);
        // Binding comes before initView because initView uses the bound toolbar and grid.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        init();
        return view;
    }

    private void initView(View view) {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false, 0.2f).init();
        // Replaces the bound field with the view found by add_menu_more; this view gets the click
        // listener that onClick checks for.
        addMenuMoreBtn = view.findViewById(R.id.add_menu_more);
        addMenuMoreBtn.setOnClickListener(this);
        menugridView.setOnItemClickListener(this);
    }

    private void init() {
        presenter = new IntelligencePresenterImpl(this);
        // Requests the first list; it comes back through setSixMenuList, which needs the inflater
        // stored above.
        presenter.getSixMenuList(getContext());
        // Registration lasts only while the view exists, because onDestroyView unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Each of these three events triggers the same full reload, so the grid is rebuilt from fresh
     * presenter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntelligenceMenuChangeEvent(IntelligenceMenuEvent event) {
        presenter.getSixMenuList(getContext());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent event) {
        presenter.getSixMenuList(getContext());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent event) {
        presenter.getSixMenuList(getContext());
    }

    /**
     * The first call builds the adapter with the stored inflater and attaches it to the grid.
     * Later calls swap the list and notify, so the grid keeps its adapter.
     */
    public void setMenuAdapter(ArrayList<IntelligenceMenu> menuList) {
        if (menuAdapter == null) {
            menuAdapter = new IntelligenceMenuAdapter(getContext(),inflater,menuList);
            menugridView.setAdapter(menuAdapter);
        } else {
            menuAdapter.setIntelligenceMenuList(menuList);
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbind runs after unregister, so no event handler can reach the grid once its field is
        // nulled.
        mUnbinder.unbind();
        // The next view gets a new grid, which needs its own adapter.
        menuAdapter = null;
    }

    @Override
    public void setSixMenuList(ArrayList<IntelligenceMenu> menuList) {
        setMenuAdapter(menuList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Screens are chosen by index, so the presenter's list order must match this mapping; for
        // example, a tap on position 4 opens HeartRateActivity. Positions beyond 5 do nothing.
        if(position == 0){
            startToCallUi();
        }else if(position == 1){
            startToSmsUi();
        }else if (position == 2){
            startToAppUI();
        }else if(position == 3){
            startToAlarmClockUI();
        }else if(position == 4){
            startToHeartRateUI();
        }else if (position == 5){
            startToCameraUI();
        }
    }
    private void startToCallUi(){
        startActivity(new Intent(getActivity(),CallActivity.class));
    }
    private void startToSmsUi(){
        startActivity(new Intent(getActivity(),SmsActivity.class));
    }
    private void startToAppUI(){
        startActivity(new Intent(getActivity(),AppNotifyActivity.class));
    }
    private void startToAlarmClockUI(){
        startActivity(new Intent(getActivity(),AlarmClockActivity.class));
    }
    private void startToHeartRateUI(){
        startActivity(new Intent(getActivity(),HeartRateActivity.class));
    }

    private void startToCameraUI(){
        startActivity(new Intent(getActivity(),RemoteCameraActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Only the add_menu_more view is handled; clicks from other views are ignored.
        if(v.getId() == R.id.add_menu_more){
            startToMenuMoreUi();
        }
    }
    private void startToMenuMoreUi(){
        startActivity(new Intent(getActivity(),MoreIntelligenceActivity.class));
    }
}
