/*
 * Lets the user pick a movement target on a wheel picker and hands the chosen value to the
 * presenter when the confirm button is pressed. onCreate binds the views, builds the picker over
 * an empty list, then creates the presenter and asks it for the options. The view callbacks
 * setMovingTargetList and setMovingTarget fill the picker, and the second one also puts it on
 * screen. A banner above shows either a prompt to turn Bluetooth on or the wristband's connection
 * state. Closing the screen posts MeFragmentEvent(2) on the default EventBus.
 */
package valmetec.wristband.demo.library.ui.me.target;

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

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import yuan.blekit.library.event.MeFragmentEvent;
import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.R2;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.mvp.library.uimvp.p.me.target.MovingTargetPresenter;
import valmetec.wristband.mvp.library.uimvp.p.me.target.MovingTargetPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.me.target.MovingTargetView;
import valmetec.wristband.mvp.library.utils.NumberUtils;
import valmetec.wristband.property.library.app.ManageApplication;

/**
 * 设置运动目标
 */
public class MovingTargetActivity extends BaseActivity implements MovingTargetView, View.OnClickListener {

    @BindView(R2.id.public_head_title)
    TextView headTitle;

    @BindView(R2.id.ble_layout)
    RelativeLayout bleLayout;

    @BindView(R2.id.wristband_status_tv)
    TextView wristbandStatusTv;

    @BindView(R2.id.wristband_conn_icon)
    ImageView wristbandConnIcon;

    @BindView(R2.id.wristband_layout)
    RelativeLayout wristbandLayout;

    @BindView(R2.id.wheelview_container)
    LinearLayout wheelviewContainer;

    @BindView(R2.id.sure)
    TextView btnSure;

    /**
     * Backs the picker when it is built and is still empty then; the options that are shown arrive
     * later through setMovingTargetList.
     */
    ArrayList<String> movingTargetList = new ArrayList<>();

    private Unbinder mUnbinder;

    MovingTargetPresenter presenter;
    OptionPicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_moving_target);
        // Must run before initViews, which reads the bound fields; the returned Unbinder is kept
        // so onDestroy can release the views.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        // Runs after initViews so the picker already exists when the presenter is asked for data;
        // in the other order, a callback made at once would skip the picker because it is still
        // null.
        init();
    }

    private void initViews() {
        headTitle.setText(StringUtils.getResStr(this, R.string.set_movement_target));
        findViewById(R.id.public_head_back).setOnClickListener(this);
        initNumberPicker();
        bleLayout.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    private void init() {

        ImmersionBar.with(this).statusBarColor(R.color.wristband_colorPrimary).init();
        // Reads Bluetooth state once at creation; nothing in this class updates the banner later.
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
        presenter = new MovingTargetPresenterImpl(this);
        presenter.getMovingTargetList(this);
    }

    private void initNumberPicker() {
        // Only configures the picker; its content view joins the layout later in setMovingTarget.
        picker = new OptionPicker(this, movingTargetList);
        picker.setItemWidth(300);
        picker.setCycleDisable(true);
        // The selected item is drawn in the theme colour and the others in opaque grey.
        picker.setTextColor(ContextCompat.getColor(this, R.color.wristband_colorPrimary), 0xff999999);
        picker.setTextSize(30);
        picker.setFillScreen(true);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(ContextCompat.getColor(this, R.color.wristband_colorPrimary));
        config.setAlpha(140);
        // The divider spans one eighth of the picker's width ratio setting, at alpha 140 of 255.
        config.setRatio(1.0f / 8);
        picker.setDividerConfig(config);
        picker.setCanceledOnTouchOutside(true);
    }


    /**
     * Replaces the picker's options; calls made while the picker is null are dropped.
     */
    @Override
    public void setMovingTargetList(ArrayList<String> movingTargetList) {
        if (picker != null) {
            picker.setItems(movingTargetList);
        }
    }

    /**
     * Selects the item whose text equals target and only then attaches the picker's view, so it
     * first appears with that value selected.
     */
    @Override
    public void setMovingTarget(String target) {
        if (picker != null) {
            picker.setSelectedItem(target);
            wheelviewContainer.addView(picker.getContentView());
        }
    }

    /**
     * When true, the Bluetooth prompt is hidden and the wristband row shows its state; when false,
     * the prompt is shown and the wristband row is hidden.
     */
    private void setBleStatus(boolean b) {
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
     * Maps the stored state to a status code: no saved MAC gives -1 (unbound), a saved MAC with a
     * live connection gives 2, and a saved MAC without one gives 1 (connecting).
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
     * Codes: -1 red dot with black "unbound" text, 2 green dot with a tick, 1 rotating loading
     * icon, 0 red dot with red "disconnected" text; every branch but 1 clears the spin so it stops
     * when leaving the connecting state.
     */
    private void showWristband(int status) {
        if (status == -1) {
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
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
            // A linear interpolator keeps the rotation at an even speed instead of easing at each
            // turn.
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells subscribers that this screen has closed; the code 2 tells it apart from the 3 that
        // WeightGoleActivity posts.
        EventBus.getDefault().post(new MeFragmentEvent(2));
        // After this the bound view fields are null, so nothing may touch them later.
        mUnbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.public_head_back) {
            finish();
        } else if (view.getId() == R.id.ble_layout) {
            // Turns Bluetooth on, then reconnects to the saved wristband if a MAC is stored; with
            // none stored only Bluetooth is switched on.
            ClientManager.getClient().openBluetooth();
            String mac = SharedPreferencesUtils.getBleMac(this);
            if (!TextUtils.isEmpty(mac)) {
                BleKitService.connectDevice(mac, null);
            }

        } else if (view.getId() == R.id.sure) {
            // The selected label is converted with NumberUtils.String2Int before it goes to the
            // presenter, and the screen closes right after the call.
            presenter.setMovingTarget(this, NumberUtils.String2Int(picker.getSelectedItem()));
            finish();
        }
    }
}
