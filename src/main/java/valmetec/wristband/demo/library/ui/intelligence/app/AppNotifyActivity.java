/*
 * Drives the app notification reminder screen, which shows Bluetooth and wristband state, two
 * switches and a per-app list. Data reads and writes go to an AppNotifyPresenter, which answers
 * through the AppNotifyView methods. Startup binds the views, registers with EventBus, asks the
 * presenter for both switch states and the list, then builds the Bluetooth and wristband panel
 * from the adapter's current state. BleEvent and WristbandEvent from the bus rebuild that panel as
 * the connection changes. Only setPermissionsStatus(true) enables the switches; the Bluetooth-off,
 * unbound, connecting and disconnected states disable them.
 */
package valmetec.wristband.demo.library.ui.intelligence.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.mvp.library.bean.AppNotify;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.app.AppNotifyPresenter;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.app.AppNotifyPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.app.AppNotifyView;
import valmetec.wristband.property.library.app.ManageApplication;

/**
 * 应用提醒页
 */
public class AppNotifyActivity extends BaseActivity implements AppNotifyView, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.public_head_title) TextView headTitle;
    @BindView(R.id.ble_layout) RelativeLayout bleLayout;
    @BindView(R.id.wristband_layout) RelativeLayout wristbandLayout;
    @BindView(R.id.wristband_conn_icon) ImageView wristbandConnIcon;
    @BindView(R.id.wristband_status_tv) TextView wristbandStatusTv;
    @BindView(R.id.premissions_layout) RelativeLayout premissionsLayout;
    @BindView(R.id.app_layout) RelativeLayout appLayout;
    @BindView(R.id.app_switch_button) SwitchButton appSwitchButton;
    @BindView(R.id.screen_layout) RelativeLayout screenLayout;
    @BindView(R.id.screen_switch_button) SwitchButton screenSwitchButton;
    @BindView(R.id.app_list_view) ListView appListView;

    /**
     * Null until the first setAppNotifyList call creates it, then reused for every later list.
     */
    AppNotifyAdapter appNotifyAdapter;
    private Unbinder mUnbinder;
    private AppNotifyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_intelligence_app_notify);
        this.mUnbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    /**
     * All taps go to onClick and list row taps to onItemClick; the back button is looked up
     * directly because it is not held as a field.
     */
    private void initViews(){
        findViewById(R.id.public_head_back).setOnClickListener(this);
        bleLayout.setOnClickListener(this);
        premissionsLayout.setOnClickListener(this);
        appSwitchButton.setOnClickListener(this);
        screenSwitchButton.setOnClickListener(this);
        appListView.setOnItemClickListener(this);
    }

    /**
     * The presenter must exist before setBleStatus runs, because a connected wristband leads to
     * presenter.getPermissionsStatus through showWristband(2).
     */
    private void init(){
        ImmersionBar.with(this).statusBarColor(R.color.wristband_colorPrimary).init();
        headTitle.setText(StringUtils.getResStr(this, R.string.app_notification_reminder));
        EventBus.getDefault().register(this);
        presenter = new AppNotifyPresenterImpl(this);
        presenter.getAppNotifyStatus(this);
        presenter.getScreenStatus(this);
        presenter.getAppNotifyList(this);
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
    }

    /**
     * With Bluetooth off, only the Bluetooth prompt shows and both switches are disabled; with it
     * on, the prompt hides and the wristband state decides the rest.
     */
    private void setBleStatus(boolean open){
        if(open){
            bleLayout.setVisibility(View.GONE);
            setWristbandStatus();
        }else{
            bleLayout.setVisibility(View.VISIBLE);
            wristbandLayout.setVisibility(View.GONE);
            premissionsLayout.setVisibility(View.GONE);
            setEnable(false);
        }
    }

    private void setWristbandStatus(){
        // A missing saved address means no wristband is bound (-1); otherwise the connection flag
        // picks connected (2) or connecting (1), so the disconnected state (0) only comes from a
        // WristbandEvent.
        String deviceAddress = SharedPreferencesUtils.getBleMac(this);
        if(TextUtils.isEmpty(deviceAddress)){
            showWristband(-1);
        }else{
            if(CommandUtils.getWristbandConnStatus(this)) {
                showWristband(2);
            }else{
                showWristband(1);
            }
        }
    }

    /**
     * Maps a wristband state code to the icon background, image, animation and status text; a code
     * other than -1, 0, 1 or 2 leaves the panel unchanged.
     */
    private void showWristband(int status){
        if(status == -1) {//未绑定
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.none);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.unbound_bracelet_braceleting));
            wristbandStatusTv.setTextColor(Color.BLACK);
        }else if(status == 2) {//链接
            // The connected state does not enable the switches itself; the presenter's answer
            // arrives in setPermissionsStatus, which enables them only when notification access is
            // granted.
            presenter.getPermissionsStatus(this);
            // Stops the rotation left over from the connecting state.
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_green);
            wristbandConnIcon.setImageResource(R.drawable.select_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.conn));
            wristbandStatusTv.setTextColor(Color.GRAY);
            wristbandLayout.setVisibility(View.VISIBLE);
        }else if (status == 1) {//链接中
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_theme);
            wristbandConnIcon.setImageResource(R.drawable.loading);
            // Linear interpolation keeps the loading icon turning at a steady speed, and it keeps
            // turning until another state calls clearAnimation.
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.conn_rotate);
            LinearInterpolator lir = new LinearInterpolator();
            rotateAnimation.setInterpolator(lir);
            wristbandConnIcon.startAnimation(rotateAnimation);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.conning));
            wristbandStatusTv.setTextColor(Color.GRAY);
        }else if (status == 0) {//断开
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.close_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.dis_conn));
            wristbandStatusTv.setTextColor(Color.RED);
        }
    }

    private void setEnable(boolean enable){
        setAppNotifyEnable(enable);
        setScreenEnable(enable);
    }

    /**
     * Delivered on the main thread because both handlers change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent event) {
        setBleStatus(event.status);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent event) {
        showWristband(event.status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifies the intelligence menu first, then unregisters before unbinding, so no bus event
        // can reach views whose fields the unbinder has already cleared.
        EventBus.getDefault().post(new IntelligenceMenuEvent());
        EventBus.getDefault().unregister(this);
        this.mUnbinder.unbind();
    }

    @Override
    public void showNotificationMonitorDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.tip))
                .setMessage(getResources().getString(R.string.Please_enable_NotificationMonitor_access))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request code 103 is the value onActivityResult matches to re-check the
                        // permission when the user comes back.
                        startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),103);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    @Override
    public void setPermissionsStatus(boolean status) {
        if(status){
            premissionsLayout.setVisibility(View.GONE);
        }else{
            premissionsLayout.setVisibility(View.VISIBLE);
        }
        setEnable(status);
    }

    private void setAppNotifyEnable(boolean enable){
        appSwitchButton.setEnabled(enable);
    }
    @Override
    public void setAppNotifyStatus(boolean status) {
        appSwitchButton.setChecked(status);
    }

    private void setScreenEnable(boolean enable){
        screenSwitchButton.setEnabled(enable);
    }
    @Override
    public void setScreenStatus(boolean status) {
        screenSwitchButton.setChecked(status);
    }

    @Override
    public void setAppNotifyList(ArrayList<AppNotify> list) {
        if(appNotifyAdapter == null) {
            appNotifyAdapter = new AppNotifyAdapter(getLayoutInflater(), list);
            appListView.setAdapter(appNotifyAdapter);
        }else{
            appNotifyAdapter.setAppNotifyList(list);
            appNotifyAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.public_head_back){
            finish();
        }else if(view.getId() == R.id.app_switch_button){
            presenter.setAppNotifyStatus(this);
        }else if(view.getId() == R.id.screen_switch_button){
            Toast.makeText(this,StringUtils.getResStr(AppNotifyActivity.this,R.string.new_function_development_so_stay_tuned),Toast.LENGTH_SHORT).show();
        }else if(view.getId() == R.id.ble_layout){
            // Asks for Bluetooth to be turned on and, if a wristband address is saved, starts
            // connecting to it; with no saved address only Bluetooth is requested.
            ClientManager.getClient().openBluetooth();
            String deviceAddress = SharedPreferencesUtils.getBleMac(this);
            if(!TextUtils.isEmpty(deviceAddress)){
                BleKitService.connectDevice(deviceAddress, null);
            }
        }else if(view.getId() == R.id.premissions_layout){
            showNotificationMonitorDialog();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Row taps are ignored unless the wristband is connected; the tapped position goes to the
        // presenter unchanged.
        if(CommandUtils.getWristbandConnStatus(this)) {
            presenter.setItemAppNotifyStatus(this, position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 103 is handled and the result code is ignored, so access is re-checked
        // whether or not the user changed it.
        switch (requestCode) {
            case 103:
                presenter.getPermissionsStatus(this);
                break;
        }
    }

}
