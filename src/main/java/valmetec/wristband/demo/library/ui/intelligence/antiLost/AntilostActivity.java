/*
 * Shows an anti-lost on/off switch for the wristband that the user can change only while Bluetooth
 * is on and a bound wristband is connected. onCreate sets the layout, binds views, wires clicks,
 * registers on EventBus and asks an AntilostPresenter for the current state, which arrives through
 * setAntilostStatus. Bluetooth and wristband state is read once at start-up and then kept current
 * by BleEvent and WristbandEvent. Both paths end in showWristband, which picks the status row's
 * icon, text and colour and enables or disables the switch.
 */
package valmetec.wristband.demo.library.ui.intelligence.antiLost;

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
import valmetec.wristband.mvp.library.uimvp.p.intelligence.antilost.AntilostPresenter;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.antilost.AntilostPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.antilost.AntilostView;
import valmetec.wristband.property.library.app.ManageApplication;

public class AntilostActivity extends BaseActivity implements AntilostView, View.OnClickListener {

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
    @BindView(R.id.antilost_layout)
    RelativeLayout antilostLayout;
    @BindView(R.id.antilost_switch_button)
    SwitchButton antilostSwitchButton;

    private Unbinder mUnbinder;
    private AntilostPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);

        // The layout must be set before binding, because binding looks the ids up in the window
        // and fails on any that are missing; initViews then depends on the bound fields.
        setContentView(R.layout.activity_intelligence_antilost);
        mUnbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    private void initViews() {
        headTitle.setText(StringUtils.getResStr(this, R.string.antilost));

        findViewById(R.id.public_head_back).setOnClickListener(this);
        bleLayout.setOnClickListener(this);
        antilostSwitchButton.setOnClickListener(this);
    }

    private void init() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.wristband_colorPrimary)
                .init();

        // Handlers run on the main thread, so they may touch views directly.
        EventBus.getDefault().register(this);
        presenter = new AntilostPresenterImpl(this);
        presenter.getAntilostStatus(this);
        // Initial state, e.g. Bluetooth off: the prompt shows, the wristband row hides and the
        // switch is disabled.
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
    }

    private void setBleStatus(boolean status) {
        if (status) {
            bleLayout.setVisibility(View.GONE);
            setWristbandStatus();
        } else {
            bleLayout.setVisibility(View.VISIBLE);
            wristbandLayout.setVisibility(View.GONE);
            setEnable(false);
        }
    }

    /**
     * Empty or missing stored address gives -1; with an address, a connected wristband gives 2 and
     * anything else 1, so a known but unconnected band is shown as connecting rather than 0.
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

    // status: -1 no bound wristband, 2 connected, 1 connecting, 0 disconnected
    private void showWristband(int status) {
        // Values other than -1, 0, 1 and 2 match no branch and leave the row and the switch as
        // they were.
        if (status == -1) {
            setEnable(false);

            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.none);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.unbound_bracelet_braceleting));
            wristbandStatusTv.setTextColor(Color.BLACK);
        } else if (status == 2) {
            // Only this branch enables the switch; disabled views deliver no clicks, so the switch
            // reaches the presenter only while connected.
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

            // Status 1 spins the loading icon at a constant rate; the other branches call
            // clearAnimation so the spin stops once the state changes.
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

    private void setEnable(boolean status) {
        setAntilostEnable(status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent bleEvent) {
        // Turning Bluetooth on re-derives the wristband state from stored data rather than waiting
        // for a WristbandEvent.
        setBleStatus(bleEvent.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent wristbandEvent) {
        showWristband(wristbandEvent.status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().post(new IntelligenceMenuEvent());
        // Unregistering comes before unbind so no event handler can run against the nulled view
        // fields.
        EventBus.getDefault().unregister(this);

        mUnbinder.unbind();
    }

    private void setAntilostEnable(boolean enable) {
        antilostSwitchButton.setEnabled(enable);
    }

    @Override
    public void setAntilostStatus(boolean isOpen) {
        // Sets only the checked state; whether the user can change it still depends on
        // showWristband.
        antilostSwitchButton.setChecked(isOpen);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_head_back) {
            finish();
        } else if (v.getId() == R.id.antilost_switch_button) {
            // The presenter is handed this view and decides the new state; isChecked is not read
            // here.
            presenter.setAntilostStatus(this);
        } else if (v.getId() == R.id.ble_layout) {
            // With no stored address only Bluetooth is turned on; with one, a connection to it is
            // also started, passing null as the second argument.
            ClientManager.getClient().openBluetooth();
            String mac = SharedPreferencesUtils.getBleMac(this);
            if (!TextUtils.isEmpty(mac)) {
                BleKitService.connectDevice(mac, null);
            }
        }
    }
}
