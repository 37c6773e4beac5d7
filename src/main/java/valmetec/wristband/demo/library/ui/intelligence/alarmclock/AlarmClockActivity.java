/*
 * Shows the wristband alarm's time, its enabled weekdays and an on/off switch, and lets the user
 * open the editor screen or toggle the alarm. On creation it binds the views, registers with
 * EventBus, hands a presenter this activity as its AlarmClockView, and sets up the
 * Bluetooth/wristband banner from the current Bluetooth state. BleEvent and WristbandEvent
 * deliveries on the main thread keep the banner and the switch's enabled state current, and the
 * switch is enabled only while the wristband status is 2. Returning from the editor re-reads the
 * alarm time, and onDestroy posts IntelligenceMenuEvent, unregisters and unbinds the views.
 */
package valmetec.wristband.demo.library.ui.intelligence.alarmclock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuan.blekit.library.event.BleEvent;
import yuan.blekit.library.event.IntelligenceMenuEvent;
import yuan.blekit.library.event.WristbandEvent;
import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.R2;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.alarmclock.AlarmClockPresenter;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.alarmclock.AlarmClockPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.alarmclock.AlarmClockView;
import valmetec.wristband.property.library.app.ManageApplication;

public class AlarmClockActivity extends BaseActivity implements AlarmClockView, View.OnClickListener {

    private Unbinder unbinder;

    @BindView(R2.id.public_head_title)
    TextView headTitle;

    @BindView(R2.id.ble_layout)
    RelativeLayout bleLayout;

    @BindView(R2.id.wristband_layout)
    RelativeLayout wristbandLayout;

    @BindView(R2.id.wristband_conn_icon)
    ImageView wristbandConnIcon;

    @BindView(R2.id.wristband_status_tv)
    TextView wristbandStatusTv;

    @BindView(R2.id.alarm_clock_layout)
    RelativeLayout alarmClockLayout;

    @BindView(R2.id.alarm_clock_time)
    TextView alarmClockTime;

    @BindView(R2.id.alarm_clock_week_layout)
    LinearLayout alarmClockWeekLayout;

    @BindView(R2.id.alarm_clock_switch_button)
    SwitchButton alarmClockSwitchButton;

    private AlarmClockPresenter presenter;

    private static final int REQUESTCODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_intelligence_alarm_clock);
        // Binding must happen before initViews, which dereferences the bound fields; the Unbinder
        // is kept so onDestroy can release them.
        unbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    private void initViews(){
        headTitle.setText(StringUtils.getResStr(this, R.string.bracelet_alarm_clock));
        findViewById(R.id.public_head_back).setOnClickListener(this);
        bleLayout.setOnClickListener(this);
        alarmClockLayout.setOnClickListener(this);
        alarmClockSwitchButton.setOnClickListener(this);
    }

    private void init() {
        ImmersionBar.with(this).statusBarColor(R.color.wristband_colorPrimary).init();
        // Registering here makes onBleEvent and onWristbandEvent live from now until the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The presenter gets this activity as its view; setAlarmClockStatus and setAlarmClockTime
        // are the view methods that put alarm data on screen.
        presenter = new AlarmClockPresenterImpl(this);
        presenter.getAlarmClockStatus(this);
        presenter.getAlarmClockTime(this);
        // Sets the starting banner from the Bluetooth state at this moment; later changes arrive
        // through onBleEvent.
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
    }

    /**
     * With Bluetooth off, the prompt row shows, the wristband row is hidden and the switch is
     * disabled. With it on, the prompt hides and setWristbandStatus decides the rest, including
     * whether the switch is enabled.
     */
    private void setBleStatus(boolean bleStatus) {
        if (bleStatus) {
            bleLayout.setVisibility(View.GONE);
            setWristbandStatus();
        } else {
            bleLayout.setVisibility(View.VISIBLE);
            wristbandLayout.setVisibility(View.GONE);
            setEnable(false);
        }
    }

    /**
     * Maps the stored MAC and the connection flag to showWristband codes: no MAC gives -1, MAC and
     * connected gives 2, MAC but not connected gives 1. Code 0 never comes from here; it only
     * arrives through a WristbandEvent.
     */
    private void setWristbandStatus() {
        String mac = SharedPreferencesUtils.getBleMac(this);
        if (TextUtils.isEmpty(mac)) {
            showWristband(-1);
        } else {
            if (CommandUtils.getWristbandConnStatus(this)) {
                showWristband(2);
            } else {
                showWristband(1);
            }
        }
    }

    /**
     * Status codes: -1 means no bound wristband, 0 disconnected, 1 connecting with a spinning
     * icon, 2 connected. Only 2 enables the switch, and any other value leaves the screen
     * unchanged.
     */
    private void showWristband(int status) {
        if (status == -1) {
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            // Stops any rotation left over from status 1, so the icon does not keep spinning after
            // the state changes.
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.none);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.unbound_bracelet_braceleting));
            wristbandStatusTv.setTextColor(Color.BLACK);

        } else if (status == 2) {
            setEnable(true);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_green);
            wristbandConnIcon.setImageResource(R.drawable.select_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.conn));
            wristbandStatusTv.setTextColor(Color.GRAY);
            wristbandLayout.setVisibility(View.VISIBLE);

        } else if (status == 1) {
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_theme);
            wristbandConnIcon.setImageResource(R.drawable.loading);
            // The linear interpolator keeps the connecting icon turning at a steady speed instead
            // of easing in and out.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.conn_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            wristbandConnIcon.startAnimation(animation);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.conning));
            wristbandStatusTv.setTextColor(Color.GRAY);

        } else if (status == 0) {
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.close_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.dis_conn));
            wristbandStatusTv.setTextColor(Color.RED);
        }
    }

    private void setEnable(boolean flag) {
        setAlarmClockEnable(flag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent bleEvent) {
        // Goes through setBleStatus, so Bluetooth turning back on also re-checks the wristband and
        // the switch's enabled state.
        setBleStatus(bleEvent.status);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent wristbandEvent) {
        // The event's status code is passed straight through. A value outside -1, 0, 1 or 2
        // changes nothing.
        showWristband(wristbandEvent.status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells IntelligenceMenuEvent subscribers that this screen is closing. This class has no
        // handler for that event.
        EventBus.getDefault().post(new IntelligenceMenuEvent());
        EventBus.getDefault().unregister(this);
        // Unbinding nulls the bound views. It comes after the unregister so that no event handler
        // touches a nulled view.
        unbinder.unbind();
    }


    /**
     * Only the switch is gated. The time row stays clickable, so the editor can still be opened
     * while disconnected.
     */
    private void setAlarmClockEnable(boolean flag) {
        alarmClockSwitchButton.setEnabled(flag);
    }

    @Override
    public void setAlarmClockStatus(boolean isOpen) {
        alarmClockSwitchButton.setChecked(isOpen);
    }

    //设置闹钟时间
    @Override
    public void setAlarmClockTime(int hour, int min, ArrayList<Boolean> weekList) {
        // Hour and minute are each passed through DateUtils.format and then joined with a colon.
        String timeStr = DateUtils.format(hour + "") + ":" + DateUtils.format(min + "");
        alarmClockTime.setText(timeStr);
        // Entry i colours the i-th child of the week layout: black when true, gray_d8 when false.
        // The layout must have at least weekList.size() TextView children.
        for (int i = 0; i < weekList.size(); i++) {
            TextView textView = (TextView) alarmClockWeekLayout.getChildAt(i);
            textView.setTextColor(weekList.get(i) ? ContextCompat.getColor(this, R.color.black) : ContextCompat.getColor(this, R.color.gray_d8));
        }
    }

    @Override
    public void showWeekDialog(String[] weekStrs) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_head_back) {
            finish();

        } else if (v.getId() == R.id.alarm_clock_layout) {//闹钟设置
            // Started for a result so that onActivityResult refreshes the time and weekdays when
            // the editor closes.
            Intent intent = new Intent(this, SetAlarmClockActivity.class);
            startActivityForResult(intent, REQUESTCODE);

        } else if (v.getId() == R.id.alarm_clock_switch_button) {
            // Only the view is handed to the presenter, not the switch's checked state.
            presenter.setAlarmClockStatus(this);

        } else if (v.getId() == R.id.ble_layout) {
            // Asks for Bluetooth to be turned on and, if a wristband MAC is stored, starts
            // connecting; the banner then follows the BleEvent and WristbandEvent updates.
            ClientManager.getClient().openBluetooth();
            String mac = SharedPreferencesUtils.getBleMac(this);
            if (!TextUtils.isEmpty(mac)) {
                BleKitService.connectDevice(mac, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the time is re-read on any return from the editor,
        // including back.
        if (requestCode == REQUESTCODE) {
            //重新获取闹钟信息
            presenter.getAlarmClockTime(this);
        }
    }
}
