/*
 * Shows and edits the sedentary reminder toggle for a paired wristband, and enables the switch
 * only while Bluetooth is on and the band reports a live link. On creation it binds the views,
 * registers on the default EventBus, asks its presenter for the stored toggle and then draws the
 * status rows from the current Bluetooth state. Later BleEvent and WristbandEvent posts redraw the
 * same rows on the main thread, and a tap on the switch goes to the presenter. Leaving the screen
 * posts an IntelligenceMenuEvent, then releases the event registration and the view bindings.
 */
package valmetec.wristband.demo.library.ui.intelligence.sedentary;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuan.blekit.library.event.BleEvent;
import yuan.blekit.library.event.IntelligenceMenuEvent;
import yuan.blekit.library.event.WristbandEvent;
import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.sedentary.SedentaryPresenter;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.sedentary.SedentaryPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.sedentary.SedentaryView;
import valmetec.wristband.property.library.app.ManageApplication;

/****************************************************************************
 *@describe  久坐提醒设置视图
 ****************************************************************************/

public class SedentaryActivity extends BaseActivity implements SedentaryView, View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and nulled again by unbind in
     * onDestroy, so they must not be touched outside that span.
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
    @BindView(R.id.sedentary_layout)
    RelativeLayout sedentaryLayout;
    @BindView(R.id.sedentary_switch_button)
    SwitchButton sedentarySwitchButton;

    /**
     * Created in init; both the first toggle read and every switch tap go through it.
     */
    private SedentaryPresenter presenter;
    /**
     * Kept from ButterKnife.bind so onDestroy can clear the bound fields.
     */
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_intelligence_sedentary);
        // Binding has to follow setContentView because it looks the ids up in the inflated layout,
        // and initViews and init both read bound fields, so they must come after it.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    private void initViews(){
        headTitle.setText(StringUtils.getResStr(this, R.string.sedentary_reminder));
        findViewById(R.id.public_head_back).setOnClickListener(this);
        bleLayout.setOnClickListener(this);
        sedentarySwitchButton.setOnClickListener(this);
    }

    private void init(){
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarColor(R.color.wristband_colorPrimary).init();
        // Registered before the first status draw so later BleEvent and WristbandEvent posts reach
        // this screen; onDestroy undoes it.
        EventBus.getDefault().register(this);
        presenter = new SedentaryPresenterImpl(this);
        presenter.getSedentaryStatus(this);
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
    }

    /**
     * With Bluetooth on, hides the prompt row and moves on to the wristband check. With it off,
     * shows the prompt, hides the wristband row and disables the switch, so the toggle can't be
     * used while Bluetooth is off.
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
     * Maps the stored pairing and link state to showWristband codes: no stored MAC gives -1, a
     * stored MAC with a live link gives 2, and a stored MAC without one gives 1, the spinning
     * in-progress state.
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
     * Redraws the status row for a code. -1 and 0 show a red icon with black or red text, 1 spins
     * the loading icon, and 2 shows the green check and is the only code that enables the switch.
     * Any other value matches no branch and leaves the row and the switch as they were.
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
            // Only this branch starts the rotation; the other three call clearAnimation, so the
            // spinner stops once the state moves on.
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
     * This is the single point that locks the controls, and here it only toggles the reminder
     * switch.
     */
    private void setEnable(boolean enabled) {
        setSedentaryEnable(enabled);
    }

    @Override
    public void setSedentaryStatus(boolean sedentaryStatus) {
        sedentarySwitchButton.setChecked(sedentaryStatus);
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
        // Unregistering comes before unbind, so the handlers, which all touch bound views, stop
        // receiving posts before those fields are nulled.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.public_head_back){
            finish();
        } else if(v.getId() == R.id.sedentary_switch_button){
            // Only the activity is passed; no checked value is read here.
            presenter.setSedentaryStatus(this);
        } else if(v.getId() == R.id.ble_layout){
            // Asks to turn Bluetooth on and, when a MAC is stored, starts a connection to that
            // band. The screen is not updated here; the BleEvent and WristbandEvent handlers
            // redraw it later.
            ClientManager.getClient().openBluetooth();
            String bleMac = SharedPreferencesUtils.getBleMac(this);
            if(!TextUtils.isEmpty(bleMac)) {
                BleKitService.connectDevice(bleMac, null);
            }
        }
    }

    private void setSedentaryEnable(boolean enabled){
        sedentarySwitchButton.setEnabled(enabled);
    }
}
