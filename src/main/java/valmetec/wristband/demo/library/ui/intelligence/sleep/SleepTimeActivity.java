/*
 * Shows the sleep and wake-up reminder times for a paired wristband and lets the user change each
 * one through a time picker, but only while Bluetooth is on and the band reports a live link.
 * Startup binds the views, registers on the default EventBus, asks the presenter for the stored
 * times and then draws the Bluetooth and wristband rows. Later BleEvent and WristbandEvent posts
 * redraw those rows on the main thread. A picked time goes into its label at once and is passed to
 * the presenter as an hour:minute string, and closing posts an IntelligenceMenuEvent and then
 * releases the registration and bindings.
 */
package valmetec.wristband.demo.library.ui.intelligence.sleep;

import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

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
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.sleep.SleepTimePresenter;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.sleep.SleepTimePresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.sleep.SleepTimeView;
import valmetec.wristband.property.library.app.ManageApplication;

/****************************************************************************
 *@describe  睡眠提醒时段视图
 ****************************************************************************/

public class SleepTimeActivity extends BaseActivity implements SleepTimeView, View.OnClickListener {

    /**
     * These fields are bound by ButterKnife.bind in onCreate and nulled by unbind in onDestroy;
     * sleepTimeValueTv and getUpTimeValueTv hold the displayed times.
     */
    @BindView(R.id.public_head_title)
    TextView headTitle;
    @BindView(R.id.ble_layout)
    RelativeLayout bleLayout;
    @BindView(R.id.wristband_layout)
    RelativeLayout wristbandLayout;
    @BindView(R.id.wristband_conn_icon)
    ImageView wristbandConnIcon;
    @BindView(R.id.wristband_status_tv)
    TextView wristbandStatusTv;
    @BindView(R.id.sleep_time_setting_layout)
    RelativeLayout sleepTimeSettingLayout;
    @BindView(R.id.sleep_time_value)
    TextView sleepTimeValueTv;
    @BindView(R.id.get_up_time_value)
    TextView getUpTimeValueTv;
    @BindView(R.id.get_up_time_setting_layout)
    RelativeLayout getUpTimeSettingLayout;

    /**
     * Reads the stored times at startup and receives each newly picked value.
     */
    private SleepTimePresenter presenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_set_sleep_time);
        // Binding needs the layout in place, and initViews and init read the bound fields, so this
        // order can't change.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    private void initViews(){
        headTitle.setText(StringUtils.getResStr(this, R.string.sleep_reminder));
        findViewById(R.id.public_head_back).setOnClickListener(this);
        bleLayout.setOnClickListener(this);
        // Both setting rows get a click listener here, but setEnable decides whether they pass
        // clicks on.
        sleepTimeSettingLayout.setOnClickListener(this);
        getUpTimeSettingLayout.setOnClickListener(this);
    }

    private void init(){
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarColor(R.color.wristband_colorPrimary).init();
        EventBus.getDefault().register(this);
        presenter = new SleepTimePresenterImpl(this);
        // Asks for the stored sleep and wake-up times; the presenter exists and the bus is
        // registered by this point.
        presenter.getSleepTime(this);
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
    }

    /**
     * With Bluetooth off, shows the prompt row, hides the wristband row and disables both time
     * rows; with it on, the wristband check decides.
     */
    private void setBleStatus(boolean bleStatus){
        if(bleStatus){
            bleLayout.setVisibility(View.GONE);
            setWristbandStatus();
        } else {
            bleLayout.setVisibility(View.VISIBLE);
            wristbandLayout.setVisibility(View.GONE);
            setEnable(false);
        }
    }

    /**
     * No stored MAC gives code -1, a stored MAC with a live link gives 2, and one without a link
     * gives 1.
     */
    private void setWristbandStatus(){
        String bleMac = SharedPreferencesUtils.getBleMac(this);
        if(TextUtils.isEmpty(bleMac)){
            showWristband(-1);
        } else {
            if(CommandUtils.getWristbandConnStatus(this)){
                showWristband(2);
            } else {
                showWristband(1);
            }
        }
    }

    /**
     * Same code mapping as the status row on the other reminder screens: 2 is the only code that
     * enables the time rows, 1 spins the loading icon, -1 and 0 show red icons, and any other
     * value changes nothing.
     */
    private void showWristband(int wristbandStatus){
        if(wristbandStatus == -1){
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.none);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.unbound_bracelet_braceleting));
            wristbandStatusTv.setTextColor(Color.BLACK);
        } else if(wristbandStatus == 2){
            setEnable(true);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_green);
            wristbandConnIcon.setImageResource(R.drawable.select_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.conn));
            wristbandStatusTv.setTextColor(Color.GRAY);
            wristbandLayout.setVisibility(View.VISIBLE);
        } else if(wristbandStatus == 1){
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_theme);
            wristbandConnIcon.setImageResource(R.drawable.loading);
            // A fresh rotation is started each time code 1 arrives; the other branches clear it.
            Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.conn_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            wristbandConnIcon.startAnimation(operatingAnim);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.conning));
            wristbandStatusTv.setTextColor(Color.GRAY);
        } else if(wristbandStatus == 0){
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.close_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.dis_conn));
            wristbandStatusTv.setTextColor(Color.RED);
        }
    }

    /**
     * Enabling the rows together means a disabled row ignores taps, so neither picker can open
     * until showWristband receives code 2.
     */
    private void setEnable(boolean enabled) {
        sleepTimeSettingLayout.setEnabled(enabled);
        getUpTimeSettingLayout.setEnabled(enabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent bleEvent){
        setBleStatus(bleEvent.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent event){
        showWristband(event.status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出关闭
        EventBus.getDefault().post(new IntelligenceMenuEvent());
        // Leaves the bus before unbind so no handler touches the views after they are nulled.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.public_head_back){
            finish();
        } else if(v.getId() == R.id.sleep_time_setting_layout){
            showSleepTimePicket();
        } else if(v.getId() == R.id.get_up_time_setting_layout){
            showGetUpTimePicket();
        } else if(v.getId() == R.id.ble_layout){
            // Requests Bluetooth and reconnects to the stored MAC if there is one; the rows change
            // only when the resulting events arrive.
            ClientManager.getClient().openBluetooth();
            String bleMac = SharedPreferencesUtils.getBleMac(this);
            if(!TextUtils.isEmpty(bleMac)) {
                BleKitService.connectDevice(bleMac, null);
            }
        }
    }

    /**
     * Seeds the picker from the stored sleep time, which has to be in hour:minute form: "22:30"
     * splits into hour 22 and minute 30. A stored value without a colon, or with a part that isn't
     * a number, throws before the dialog appears.
     */
    private void showSleepTimePicket(){
        String sleepTimeValue = SharedPreferencesUtils.getSleepTimeValue(this);
        String[] values = sleepTimeValue.split(":");
        // The final false asks for a 12-hour display, but onTimeSet still reports hourOfDay from 0
        // to 23.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Hour and minute each go through DateUtils.format and are joined with a colon,
                // giving the hour:minute shape the opener splits on; for example, hour 7 and
                // minute 5 become format("7") + ":" + format("5").
                String value = DateUtils.format(""+hourOfDay) + ":" + DateUtils.format(""+minute);
                // The label is updated before the presenter call, so it shows the picked value at
                // once.
                setSleepValue(value);
                presenter.setSleepTimeValue(SleepTimeActivity.this, value);
            }
        }, Integer.parseInt(values[0]), Integer.parseInt(values[1]), false);
        timePickerDialog.setTitle(R.string.sleep_time);
        timePickerDialog.show();
    }

    /**
     * Same flow as showSleepTimePicket, but it reads the stored wake-up time, titles the dialog
     * for getting up and sends the result through setGetUpTimeValue.
     */
    private void showGetUpTimePicket(){
        String getUpTimeValue = SharedPreferencesUtils.getGetUpTimeValue(this);
        String[] values = getUpTimeValue.split(":");
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String value = DateUtils.format(""+hourOfDay) + ":" + DateUtils.format(""+minute);
                setGetUpValue(value);
                presenter.setGetUpTimeValue(SleepTimeActivity.this, value);
            }
        }, Integer.parseInt(values[0]), Integer.parseInt(values[1]), false);
        timePickerDialog.setTitle(R.string.get_up_time);
        timePickerDialog.show();
    }

    @Override
    public void setSleepValue(String sleepValue) {
        sleepTimeValueTv.setText(sleepValue);
    }

    @Override
    public void setGetUpValue(String getUpValue) {
        getUpTimeValueTv.setText(getUpValue);
    }
}
