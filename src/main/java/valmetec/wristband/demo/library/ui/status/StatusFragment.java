/*
 * Shows the paired wristband's dashboard: Bluetooth and connection state, steps, distance and
 * calories, sleep and last heart rate, with buttons that open the scan, heart rate and share
 * screens. onCreateView binds the views and wires the click listeners, then creates a
 * StatusPresenter that is given this fragment as its StatusView and loads the stored data. It also
 * registers with EventBus, so Bluetooth, wristband, data and heart rate events update the screen
 * on the main thread. Pull-to-refresh asks the band to sync all data, and the spinner stops when a
 * DataEvent arrives or the band leaves the connected state. The StatusView setters cache step,
 * distance, calorie and sleep values as strings, which the share button passes on to
 * ShareActivity.
 */
package valmetec.wristband.demo.library.ui.status;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.github.glomadrian.dashedcircularprogress.DashedCircularProgress;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuan.blekit.library.event.BleEvent;
import yuan.blekit.library.event.DataEvent;
import yuan.blekit.library.event.HeartRateEvent;
import yuan.blekit.library.event.WristbandEvent;
import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.scan.ScanBleActivity;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.heart.HeartRateActivity;
import valmetec.wristband.demo.library.ui.share.ShareActivity;
import valmetec.wristband.demo.library.view.RaiseNumberAnimTextView;
import valmetec.wristband.mvp.library.uimvp.p.status.StatusPresenter;
import valmetec.wristband.mvp.library.uimvp.p.status.StatusPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.status.StatusView;
import valmetec.wristband.mvp.library.utils.NumberUtils;

/**
 * Implements StatusView so the presenter can drive the screen, and the refresh layout delegate so
 * that pulling down starts a data sync.
 */
public class StatusFragment extends Fragment implements StatusView, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = StatusFragment.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_share)
    ImageView btnShare;

    /**
     * 睡眠，心率，运动项目布局
    * */
    @BindView(R.id.sleep_layout)
    RelativeLayout sleepLayout;
    @BindView(R.id.heart_layout)
    RelativeLayout heartLayout;
    @BindView(R.id.ble_layout)
    RelativeLayout bleLayout;

    /**
     * 刷新布局
     * */
    @BindView(R.id.bga_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.status_scrollview)
    ScrollView scrollview;
    @BindView(R.id.circular_progress)
    DashedCircularProgress circularProgress;
    @BindView(R.id.status_step_unit)
    TextView stepUnit;
    @BindView(R.id.status_step_value)
    RaiseNumberAnimTextView stepValueTv;
    @BindView(R.id.status_km_value)
    TextView kmValueTv;
    @BindView(R.id.status_kcal_value)
    TextView kcalValueTv;

    /**
     * 手环布局
     * */
    @BindView(R.id.wristband_layout)
    RelativeLayout wristbandLayout;
    @BindView(R.id.wristband_status)
    TextView wristbandStatusTv;
    @BindView(R.id.wristband_conn_icon)
    ImageView wristbandConnIcon;
    @BindView(R.id.wristband_btn_conn)
    TextView wristbandBtnConnTv;
    @BindView(R.id.wristband_name)
    TextView wristbandNameTv;
    @BindView(R.id.wristband_mac)
    TextView wristbandMacTv;

    @BindView(R.id.heart_title)
    TextView heartTitleTv;
    @BindView(R.id.heart_value)
    TextView heartValueTv;
    @BindView(R.id.heart_last_time)
    TextView heartLastTimeTv;

    @BindView(R.id.sleep_title)
    TextView sleepTitleTv;
    @BindView(R.id.sleep_all_value)
    TextView sleepAllValueTv;
    @BindView(R.id.sleep_deep_value)
    TextView sleepDeepValueTv;


    /**
     * The last values shown, kept as text for the share screen; they start as "0" with the default
     * unit, so sharing before any data loads still sends values.
     */
    private String step = "0";
    private String km = "0";
    private String kmUnit = "米";
    private String kcal = "0";
    private String sleep = "0";
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets every
     * bound view field to null.
     */
    private Unbinder mUnbinder;

    /**
     * Created again on each init call, so each new view gets a presenter bound to this fragment.
     */
    private StatusPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_status, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        // initViews runs before init, so the first showBleStatus call can already reach
        // showWristband and the refresh helpers before the presenter exists; those paths do not
        // use the presenter.
        initViews();
        init();
        return v;
    }

    /**
     * 初始化浅色状态栏导航栏及页面
     * */
    private void initViews() {
        ImmersionBar.with(this).titleBar(toolbar)
                .statusBarDarkFont(false, 0.2f).init();
        initOnClick();

        // Sets the first Bluetooth panel state from the adapter; later changes arrive through
        // onBleEvent.
        showBleStatus(ClientManager.getClient().isBluetoothOpened());
    }

    /**
     * 初始化点击事件
     * */
    private void initOnClick() {
        // The Bluetooth panel is visible only while Bluetooth is off; tapping it turns Bluetooth
        // on and, if a band MAC was saved earlier, asks the service to connect to it.
        bleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClientManager.getClient().openBluetooth();

                String mac = SharedPreferencesUtils.getBleMac(getContext());
                if (!TextUtils.isEmpty(mac)) {
                    BleKitService.connectDevice(mac, null);
                }
            }
        });

        // With no saved band a tap starts a scan; with a saved MAC it reconnects only when the
        // reported status is 0, so taps while connecting or connected do nothing.
        wristbandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mac = SharedPreferencesUtils.getBleMac(getContext());
                if(TextUtils.isEmpty(mac)) {
                    startToScan();
                }else {
                    int connStatus = ClientManager.getClient().getConnectStatus(mac);
                    // 0: device not connected, reconnect manually
                    if (connStatus == 0) {
                        LogUtils.e(TAG, "手动获取连接状态=" + ClientManager.getClient().getConnectStatus(mac));
                        BleKitService.connectDevice(mac, null);
                    }
                }
            }
        });

        sleepLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startToSleep();
            }
        });

        heartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startToHeart();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startToShare();
            }
        });

    }

    /**
     * The refresh layout gets its delegate and header before the first loads and the band status
     * update, and EventBus registration follows presenter creation so handlers that call the
     * presenter find it set.
     */
    private void init() {
        initRefreshLayout();

        presenter = new StatusPresenterImpl(this);
        // Initial loads; the presenter was given this fragment and reports results through its
        // StatusView methods.
        presenter.getCurrentData(getContext());
        presenter.getCurrentSleep(getContext());
        presenter.getLastHeart(getContext());

        EventBus.getDefault().register(this);

        changeWristband();
    }

    /**
     * All four handlers run on the main thread because they touch views, and they receive events
     * only between register in init and unregister in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent event) {
        showBleStatus(event.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent event) {
        showWristband(event.status);
    }

    /**
     * A data event stops the spinner started by a pull-down or by the connected state, then
     * reloads steps and sleep; heart rate is reloaded only by onHeartEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(DataEvent event) {
        endRefreshing();
        presenter.getCurrentData(getContext());
        presenter.getCurrentSleep(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeartEvent(HeartRateEvent event) {
        // Events with isGoing set are ignored, so the last heart rate is read again only when no
        // measurement is in progress.
        if (!event.isGoing) {
            presenter.getLastHeart(getContext());
        }
    }

    /**
     * Installs this fragment as delegate and a stickiness header with the refresh image and color;
     * showWristband later turns pull-down off unless the band is connected.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder normalRefreshViewHolder = new BGAStickinessRefreshViewHolder(getContext(), true);
        normalRefreshViewHolder.setRotateImage(R.drawable.refresh);
        normalRefreshViewHolder.setStickinessColor(R.color.refresh_home);
        mRefreshLayout.setRefreshViewHolder(normalRefreshViewHolder);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in init with each new view; unregistered before unbind nulls the views.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Scrolls back to the top and asks the band to sync all data; the spinner ends in
        // onDataEvent or when the band leaves status 2.
        scrollview.scrollTo(0, 0);

        CommandUtils.synchronizeAllData(getContext());
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * These helpers check mRefreshLayout because unbind sets it to null, so a call after
     * onDestroyView does nothing instead of throwing.
     */
    private void beginRefreshing() {
        if (mRefreshLayout != null) {
            mRefreshLayout.beginRefreshing();
        }
    }

    private void endRefreshing() {
        if (mRefreshLayout != null) {
            mRefreshLayout.endRefreshing();
        }
    }

    private void setPullDownRefreshEnable(boolean canUse) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setPullDownRefreshEnable(canUse);
        }
    }

    @Override
    public void showBleStatus(boolean isOpen) {
        if (isOpen) {
            bleLayout.setVisibility(View.GONE);
            wristbandLayout.setVisibility(View.VISIBLE);
            changeWristband();
        } else {
            bleLayout.setVisibility(View.VISIBLE);
            wristbandLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 状态：-1 未绑定，0 已断开，1 连接中，2 已连接
     * */
    private void changeWristband() {
        // Derives a status without any event: no saved MAC gives -1, a connected band gives 2, and
        // any other case gives 1, so status 0 arrives only through a WristbandEvent.
        String mac = SharedPreferencesUtils.getBleMac(getContext());
        if(TextUtils.isEmpty(mac)){
            showWristband(-1);
        }else{
            if(CommandUtils.getWristbandConnStatus(getContext())){
                showWristband(2);
            }else{
                showWristband(1);
            }
        }
    }

    @Override
    public void showWristband(int status) {
        String mName = SharedPreferencesUtils.getBleName(getContext());
        String mac = SharedPreferencesUtils.getBleMac(getContext());

        if(!TextUtils.isEmpty(mac) && status != -1) {
            // Connected: shows name and MAC, stops the spinning icon, allows pull-down and starts
            // a refresh at once, which runs the sync in onBGARefreshLayoutBeginRefreshing.
            if (status == 2) {
                wristbandStatusTv.setVisibility(View.GONE);

                wristbandBtnConnTv.setVisibility(View.VISIBLE);
                wristbandNameTv.setVisibility(View.VISIBLE);
                wristbandMacTv.setVisibility(View.VISIBLE);
                wristbandConnIcon.clearAnimation();
                wristbandConnIcon.setVisibility(View.GONE);

                wristbandBtnConnTv.setText(StringUtils.getResStr(getContext(), R.string.conn));
                wristbandBtnConnTv.setTextColor(Color.BLACK);
                wristbandNameTv.setText(mName);
                wristbandMacTv.setText(mac);

                setPullDownRefreshEnable(true);

                beginRefreshing();
            } else if (status == 1) {
                wristbandStatusTv.setVisibility(View.GONE);
                wristbandBtnConnTv.setVisibility(View.VISIBLE);
                wristbandNameTv.setVisibility(View.VISIBLE);
                wristbandMacTv.setVisibility(View.VISIBLE);
                wristbandConnIcon.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.conn_rotate);//加载动画资源文件
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);//设置插值器
                wristbandConnIcon.startAnimation(animation);//给组件播放动画效果

                wristbandBtnConnTv.setText(StringUtils.getResStr(getContext(), R.string.conning));
                wristbandBtnConnTv.setTextColor(Color.GRAY);
                wristbandNameTv.setText(mName);
                wristbandMacTv.setText(mac);

                endRefreshing();
                setPullDownRefreshEnable(false);
            } else if (status == 0) {
                wristbandStatusTv.setVisibility(View.GONE);
                wristbandBtnConnTv.setVisibility(View.VISIBLE);
                wristbandNameTv.setVisibility(View.VISIBLE);
                wristbandMacTv.setVisibility(View.VISIBLE);
                wristbandConnIcon.clearAnimation();
                wristbandConnIcon.setVisibility(View.GONE);

                wristbandBtnConnTv.setText(StringUtils.getResStr(getContext(), R.string.dis_conn));
                wristbandBtnConnTv.setTextColor(Color.RED);
                wristbandNameTv.setText(mName);
                wristbandMacTv.setText(mac);

                endRefreshing();
                setPullDownRefreshEnable(false);
            }
        }else{
            wristbandStatusTv.setVisibility(View.VISIBLE);
            wristbandBtnConnTv.setVisibility(View.VISIBLE);
            wristbandNameTv.setVisibility(View.GONE);
            wristbandMacTv.setVisibility(View.GONE);
            wristbandConnIcon.clearAnimation();
             wristbandConnIcon.setVisibility(View.GONE);

            wristbandStatusTv.setText(StringUtils.getResStr(getContext(), R.string.unbound_bracelet_braceleting));
            wristbandStatusTv.setTextColor(Color.BLACK);

            wristbandBtnConnTv.setText(StringUtils.getResStr(getContext(), R.string.add));
            wristbandBtnConnTv.setTextColor(Color.BLACK);

            endRefreshing();
            setPullDownRefreshEnable(false);
        }
    }

    @Override
    public void setNotSleepValue() {
        sleepTitleTv.setVisibility(View.VISIBLE);
        sleepDeepValueTv.setVisibility(View.GONE);
        sleepAllValueTv.setVisibility(View.GONE);
    }


    @Override
    public void setSleepValue(int totalSleepTime, String allSleepText, String deepSleepText) {
        sleep = "" + totalSleepTime;
        sleepTitleTv.setVisibility(View.GONE);
        sleepDeepValueTv.setVisibility(View.VISIBLE);
        sleepAllValueTv.setVisibility(View.VISIBLE);

        sleepDeepValueTv.setText(allSleepText);
        sleepAllValueTv.setText(deepSleepText);
    }

    @Override
    public void setNotHeartValue() {
        heartTitleTv.setVisibility(View.VISIBLE);
        heartValueTv.setVisibility(View.GONE);
        heartLastTimeTv.setVisibility(View.GONE);
    }

    @Override
    public void setHeartValue(String heartValue, String lastDate) {
        heartTitleTv.setVisibility(View.GONE);
        heartValueTv.setVisibility(View.VISIBLE);
        heartLastTimeTv.setVisibility(View.VISIBLE);

        heartValueTv.setText(heartValue);
        heartLastTimeTv.setText(lastDate);
    }

    @Override
    public void setWalkValue(int step, String km, String kmUnit, String kcal, float progress) {
        if (step == 0) {
            stepValueTv.setNumberWithAnim(0);
            this.step = "0";
        } else {
            // The cached value for sharing keeps the NumberUtils.formatToSepara form, while the
            // counter shows plain digits.
            this.step = NumberUtils.formatToSepara(step);

           String stepStr = "" + step;
            if (stepStr.length() < 5) {
                stepValueTv.setTextSize(45);
            } else if (stepStr.length() == 5) {
                stepValueTv.setTextSize(42);
            } else if (stepStr.length() == 6) {
                stepValueTv.setTextSize(35);
            } else {
                stepValueTv.setTextSize(25);
            }

            stepValueTv.setNumberWithAnimFromCurrent(step);
            stepValueTv.setText("" + step);
        }

        // Distance and calories are cached and shown even when step is 0, and progress goes
        // straight to the dashed ring.
        this.kcal = kcal;
        this.km = km;
        this.kmUnit = kmUnit;
        kmValueTv.setText(km + kmUnit);
        kcalValueTv.setText(kcal + StringUtils.getResStr(getContext(), R.string.kcal));

        circularProgress.setValue(progress);
    }



    @Override
    public void startToScan() {
        startActivity(new Intent(getActivity(), ScanBleActivity.class));
    }

    @Override
    public void startToSleep() {
    }

    /**
     * Sends the cached strings, so the share screen gets the last values this fragment was given,
     * or "0" and the default unit if none have arrived.
     */
    private void startToShare() {
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        intent.putExtra("step", step);
        intent.putExtra("km", km);
        intent.putExtra("kmUnit", kmUnit);
        intent.putExtra("kcal", kcal);
        intent.putExtra("sleep", sleep);
        startActivity(intent);
    }

    @Override
    public void startToHeart() {
        startActivity(new Intent(getActivity(), HeartRateActivity.class));
    }

}
