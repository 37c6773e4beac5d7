/*
 * Lists the wristband's extra features and opens a screen for the one tapped. On create it binds
 * views, colours the status bar, builds an IntelligencePresenterImpl and asks it for the menu
 * list, then registers with EventBus. Lists handed to setAllMenuList go to setMenuAdapter, which
 * fills the ListView. Every IntelligenceMenuEvent, BleEvent or WristbandEvent, delivered on the
 * main thread, asks the presenter for the list again so the rows are refreshed. Row taps are
 * mapped by position alone to one of eleven activities.
 */
package valmetec.wristband.demo.library.ui.intelligence.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.bizzaro.band.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.demo.library.ui.heart.HeartRateActivity;
import valmetec.wristband.demo.library.ui.intelligence.alarmclock.AlarmClockActivity;
import valmetec.wristband.demo.library.ui.intelligence.antiLost.AntilostActivity;
import valmetec.wristband.demo.library.ui.intelligence.app.AppNotifyActivity;
import valmetec.wristband.demo.library.ui.intelligence.call.CallActivity;
import valmetec.wristband.demo.library.ui.intelligence.cameraview.RemoteCameraActivity;
import valmetec.wristband.demo.library.ui.intelligence.donotdisturb.DoNotDisturbActivity;
import valmetec.wristband.demo.library.ui.intelligence.sedentary.SedentaryActivity;
import valmetec.wristband.demo.library.ui.intelligence.sleep.SleepTimeActivity;
import valmetec.wristband.demo.library.ui.intelligence.sms.SmsActivity;
import valmetec.wristband.demo.library.ui.intelligence.standard.StandardActivity;
import valmetec.wristband.mvp.library.bean.IntelligenceMenu;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.IntelligencePresenter;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.IntelligencePresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.more.MoreIntelligenceView;

public class MoreIntelligenceActivity extends BaseActivity
        implements MoreIntelligenceView,
        View.OnClickListener, AdapterView.OnItemClickListener{

    @BindView(R.id.public_head_title)
    TextView headTitle;

    @BindView(R.id.intelligence_list)
    ListView intelligenceList;

    private Unbinder mUnbinder;

    private IntelligencePresenter presenter;
    /**
     * Null until the first list is delivered; after that the same adapter is reused for every
     * refresh.
     */
    MoreIntelligenceAdapter menuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(valmetec.wristband.demo.library.R.layout.activity_more_intelligence);
        mUnbinder = ButterKnife.bind(this);

        initViews();
        init();
    }

    private void initViews() {
        headTitle.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.chi_play));
        findViewById(valmetec.wristband.demo.library.R.id.public_head_back).setOnClickListener(this);
        intelligenceList.setOnItemClickListener(this);
    }

    private void init() {

        ImmersionBar.with(this)
                .statusBarColor(valmetec.wristband.demo.library.R.color.wristband_colorPrimary)
                .init();

        // Load the menu list
        presenter = new IntelligencePresenterImpl(this);
        // The presenter gets this activity twice: once at construction and again as the argument
        // of the request.
        presenter.getAllMenuList(this);

        //订阅事件
        EventBus.getDefault().register(this);
    }

    /**
     * All three handlers ignore the event's contents and simply request the whole menu list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntelligenceMenuChangeEvent(IntelligenceMenuEvent event) {
        presenter.getAllMenuList(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent event) {
        presenter.getAllMenuList(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent event) {
        presenter.getAllMenuList(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the head back button is wired to this listener; row taps go to onItemClick instead.
        if (id == valmetec.wristband.demo.library.R.id.public_head_back) {
            finish();
        }
    }

    /**
     * The first call creates the adapter and attaches it to the ListView. Later calls swap the
     * list into the existing adapter and notify it, so the ListView is not given a new adapter and
     * keeps its place.
     */
    public void setMenuAdapter(ArrayList<IntelligenceMenu> menuList){
        if (menuAdapter == null){
            menuAdapter = new MoreIntelligenceAdapter(this, getLayoutInflater(), menuList);
            intelligenceList.setAdapter(menuAdapter);
        }else {
            menuAdapter.setIntelligenceMenuList(menuList);
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The mapping rests on row order alone. Position 0 opens calls, 1 SMS, 2 app
        // notifications, 3 alarm clock, 4 heart rate, 5 remote camera, 6 sleep, 7 sedentary, 8
        // anti-lost, 9 standard and 10 do-not-disturb. For example, a tap on the sixth row,
        // position 5, opens RemoteCameraActivity. Any position above 10 does nothing. If the
        // presenter's list changes order or length, this chain must change with it.
        if (position == 0) {
            startToCallUi();
        } else if (position == 1) {
            startToSmsUi();
        } else if (position == 2) {
            startToAppUI();
        } else if (position == 3) {
            startToAlarmClockUI();
        } else if (position == 4) {
            startToHeartRateUI();
        } else if (position == 5) {
            startToCameraUI();
        } else if (position == 6) {
            startToSleep();
        } else if (position == 7) {
            startToSedentary();
        } else if (position == 8) {
            startToAntiLost();
        } else if (position == 9) {
            startToStandard();
        } else if (position == 10) {
            startToDoNotDisturb();
        }
    }

    /**
     * Each startTo method below starts one activity with an explicit intent and no extras, leaving
     * this screen on the back stack.
     */
    private void startToCallUi() {
        Intent intent = new Intent(this, CallActivity.class);
        startActivity(intent);
    }
    private void startToSmsUi() {
        Intent intent = new Intent(this, SmsActivity.class);
        startActivity(intent);
    }
    private void startToAppUI() {
        Intent intent = new Intent(this, AppNotifyActivity.class);
        startActivity(intent);
    }
    private void startToAlarmClockUI() {
        Intent intent = new Intent(this,AlarmClockActivity .class);
        startActivity(intent);
    }
    private void startToHeartRateUI() {
        Intent intent = new Intent(this, HeartRateActivity.class);
        startActivity(intent);
    }
    private void startToCameraUI() {
        Intent intent = new Intent(this, RemoteCameraActivity.class);
        startActivity(intent);
    }
    private void startToSleep() {
        Intent intent = new Intent(this, SleepTimeActivity.class);
        startActivity(intent);
    }
    private void startToSedentary() {
        Intent intent = new Intent(this, SedentaryActivity.class);
        startActivity(intent);
    }
    private void startToAntiLost() {
        Intent intent = new Intent(this, AntilostActivity.class);
        startActivity(intent);
    }
    private void startToStandard() {
        Intent intent = new Intent(this, StandardActivity.class);
        startActivity(intent);
    }
    private void startToDoNotDisturb() {
        Intent intent = new Intent(this, DoNotDisturbActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
        // Comes after unregistering so no event can reach setMenuAdapter once intelligenceList
        // has been nulled.
        mUnbinder.unbind();
    }

    @Override
    public void setAllMenuList(ArrayList<IntelligenceMenu> menuList) {
        // The list must not be null, because its size is read for the log before it reaches the
        // adapter.
        LogUtils.e("MoreIntelli", "menuList = "+ menuList.size());
        setMenuAdapter(menuList);
    }

}
