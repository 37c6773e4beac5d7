/*
 * Shows the bound wristband's name, MAC and bind date, and keeps two panels in step with Bluetooth
 * and connection state. onCreate binds the views, fills the static fields, registers for events
 * and draws the first state from whether Bluetooth is open. After that, BleEvent and
 * WristbandEvent posts redraw the panels through setBleStatus and showWristband. Wristband status
 * codes are -1 for nothing bound, 0 for disconnected, 1 for connecting and 2 for connected.
 * Unbinding disconnects, clears the stored binding and records, closes Bluetooth and opens the
 * scan screen.
 */
package valmetec.wristband.demo.library.ui.me.wristband;

import android.content.Intent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuan.blekit.library.event.BleEvent;
import yuan.blekit.library.event.IntelligenceMenuEvent;
import yuan.blekit.library.event.WristbandEvent;
import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.scan.ScanBleActivity;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.R2;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.property.library.app.ManageApplication;

/**
 * 手环信息
 */
public class WristbandDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set to null again by unbind
     * in onDestroy, so they may only be touched between those two calls.
     */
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
    @BindView(R2.id.wristband_user_time)
    TextView wristbandUserTimeTv;
    @BindView(R2.id.wristband_mac)
    TextView wristbandMacTv;
    @BindView(R2.id.btn_unbind)
    TextView btnUnbind;

    /**
     * Holds the binding returned by ButterKnife.bind, and onDestroy uses it to release the view
     * fields.
     */
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_wristband_detail);
        // Binding must follow setContentView, because the binding looks the views up in the
        // window's decor view and throws if one is missing.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    private void initViews() {
        headTitle.setText(SharedPreferencesUtils.getBleName(WristbandDetailActivity.this));
        findViewById(R.id.public_head_back).setOnClickListener(this);
        bleLayout.setOnClickListener(this);
        btnUnbind.setOnClickListener(this);
    }

    private void init() {
        ImmersionBar.with(this).statusBarColor(R.color.wristband_colorPrimary).init();
        // Registration is matched by unregister in onDestroy, and the two @Subscribe handlers
        // below receive events only while it holds.
        EventBus.getDefault().register(this);
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
        wristbandMacTv.setText(SharedPreferencesUtils.getBleMac(this));
        // The bind date is stored as a long, and unbinding writes 0L into it.
        wristbandUserTimeTv.setText(DateUtils.getStandardDate((SharedPreferencesUtils.getBleBingDate(this))));
    }

    /**
     * 设置蓝牙状态
     *
     * @param b
     */
    private void setBleStatus(boolean b) {
        // With Bluetooth open, the prompt is hidden and the wristband panel shows its derived
        // state. With Bluetooth closed, the prompt is shown and the wristband panel is hidden.
        if (b) {
            bleLayout.setVisibility(View.GONE);
            setWristbandStatus();
        } else {
            bleLayout.setVisibility(View.VISIBLE);
            wristbandLayout.setVisibility(View.GONE);
            setEnable(false);
        }
    }

    /**
     * 手环状态
     */
    private void setWristbandStatus() {
        // An empty stored MAC gives -1. With a MAC, the connection check gives 2 when connected
        // and 1 otherwise, so status 0 is never chosen here and only arrives through a
        // WristbandEvent.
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
     * Each branch sets the icon background, the icon image and the status text and colour. Any
     * status other than -1, 0, 1 or 2 leaves the views as they were.
     */
    private void showWristband(int status) {
        if (status == -1) {
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            // clearAnimation stops a spinner that status 1 may have started earlier, and the 2 and
            // 0 branches do the same.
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
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.conn_rotate);
            // A linear interpolator keeps the rotation speed constant, so the repeated connecting
            // spin has no ease-in or ease-out.
            animation.setInterpolator(new LinearInterpolator());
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

    private void setEnable(boolean b) {
    }


    /**
     * ThreadMode.MAIN delivers on the UI thread, so the handlers can change views even when the
     * event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent event) {
        setBleStatus(event.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent event) {
        // The activity is still registered when the unbind click posts WristbandEvent(-1), so that
        // event reaches this handler too.
        showWristband(event.status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This event is posted on every destroy, whatever closed the screen, and it is posted
        // before unregistering.
        EventBus.getDefault().post(new IntelligenceMenuEvent());
        EventBus.getDefault().unregister(this);
        // Unregistering comes first, so no event handler can run against the view fields after
        // unbind has set them to null.
        mUnbinder.unbind();
    }

    private void setUnbindEnable(boolean b) {
        btnUnbind.setEnabled(b);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_head_back) {
            finish();
        } else if (v.getId() == R.id.btn_unbind) {
            // The stored MAC is read for the disconnect before the next step clears it. Reversing
            // these steps would pass an empty MAC.
            if (CommandUtils.getWristbandConnStatus(this)) {
                ClientManager.getClient().disconnect(SharedPreferencesUtils.getBleMac(this));
            }
            // This stores an empty name, an empty MAC and a 0L date. The empty MAC is what
            // setWristbandStatus later reads as -1.
            SharedPreferencesUtils.setBle(this, "", "", 0L);
            WristbandSqlUtils.deleteAll(this);
            EventBus.getDefault().post(new WristbandEvent(-1));
            ClientManager.getClient().closeBluetooth();
            finish();
            startActivity(new Intent(this, ScanBleActivity.class));
        } else if (v.getId() == R.id.ble_layout) {
            // After opening Bluetooth, it reconnects to the stored MAC only when one is bound,
            // with a null callback.
            ClientManager.getClient().openBluetooth();
            String mac = SharedPreferencesUtils.getBleMac(this);
            if (!TextUtils.isEmpty(mac)) {
                BleKitService.connectDevice(mac, null);
            }
        }
    }
}
