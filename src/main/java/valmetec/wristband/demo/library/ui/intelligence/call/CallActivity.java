/*
 * Drives the call-alert settings screen for a paired wristband. The call and contact switches are
 * enabled only once Bluetooth is on, the wristband reports connected, and phone-state and contacts
 * permissions are held. On create it binds the views and registers on the EventBus. It then asks
 * the presenter for the stored call status, delay time and contact status, which come back through
 * the CallView setters. After that, BleEvent and WristbandEvent messages redraw the Bluetooth and
 * wristband banners, and a connected wristband triggers the permission check that decides whether
 * the switches are enabled. Leaving the screen posts an IntelligenceMenuEvent before
 * unregistering.
 */
package valmetec.wristband.demo.library.ui.intelligence.call;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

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
import valmetec.wristband.demo.library.R2;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.call.CallPresenter;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.call.CallPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.call.CallView;
import valmetec.wristband.property.library.app.ManageApplication;

public class CallActivity extends BaseActivity implements CallView, View.OnClickListener {
    private Unbinder mUnbinder;

    /**
     * Created in init and used both for the initial reads and for each call-switch tap.
     */
    private CallPresenter presenter;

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
    @BindView(R2.id.premissions_layout)
    RelativeLayout premissionsLayout;

    @BindView(R2.id.call_layout)
    RelativeLayout callLayout;
    @BindView(R2.id.call_switch_button)
    SwitchButton callSwitchButton;
    @BindView(R2.id.delay_layout)
    RelativeLayout delayLayout;
    @BindView(R2.id.delay_time_value)
    TextView delayTimeValueTv;
    @BindView(R2.id.contact_layout)
    RelativeLayout contactLayout;
    /**
     * Only its checked state is driven from stored data; tapping it shows a toast and is not
     * passed to the presenter.
     */
    @BindView(R2.id.contact_switch_button)
    SwitchButton contactSwitchButton;//设置联系人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_intelligence_call);
        // Binding must follow setContentView so the view fields resolve; the returned Unbinder is
        // released in onDestroy.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        // Runs after binding because setBleStatus and the presenter callbacks write to the bound
        // view fields.
        init();
    }

    private void initViews() {
        this.findViewById(R.id.public_head_back).setOnClickListener(this);
        bleLayout.setOnClickListener(this);
        premissionsLayout.setOnClickListener(this);
        callSwitchButton.setOnClickListener(this);
        contactSwitchButton.setOnClickListener(this);
    }

    private void init() {
        ImmersionBar.with(this).statusBarColor(R.color.wristband_colorPrimary).init();
        headTitle.setText(StringUtils.getResStr(this,R.string.call_alerts));
        EventBus.getDefault().register(this);
        presenter=new CallPresenterImpl(this);
        presenter.getCallStatus(this);
        presenter.getDelayTime(this);
        presenter.getContactStatus(this);
        // Seeds the banners from the adapter's current state instead of waiting for the first
        // BleEvent.
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
    }

    /**
     * With Bluetooth off, the Bluetooth banner is shown, the other two banners are hidden and both
     * switches are disabled; with it on, the wristband state decides the rest.
     */
    private void setBleStatus(boolean isOpen) {
        if (isOpen) {
            bleLayout.setVisibility(View.GONE);
            setWristbandStatus();
        } else {
            bleLayout.setVisibility(View.VISIBLE);
            wristbandLayout.setVisibility(View.GONE);
            premissionsLayout.setVisibility(View.GONE);
            setEnable(false);
        }
    }

    /**
     * Maps the stored MAC and connection flag to a showWristband code: empty MAC gives -1, stored
     * MAC and connected gives 2, stored MAC and not connected gives 1. Code 0 never comes from
     * here, only from a WristbandEvent.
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
     * Codes are -1 unbound, 0 disconnected, 1 connecting and 2 connected; any other value leaves
     * the screen unchanged. Only code 2 can lead to enabled switches, through requestPermissions.
     */
    private void showWristband(int status){
        if (status == -1) {
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            // Stops the spinner that code 1 may have started.
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.none);
            wristbandStatusTv.setText(StringUtils.getResStr(this,R.string.unbound_bracelet_braceleting));
            wristbandStatusTv.setTextColor(Color.BLACK);
        } else if (status == 2) {
            // The connected case does not call setEnable itself; whether the switches turn on
            // depends on the permission check.
            requestPermissions();
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_green);
            wristbandConnIcon.setImageResource(R.drawable.select_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this,R.string.conn));
            wristbandStatusTv.setTextColor(Color.GRAY);
            wristbandLayout.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_theme);
            wristbandConnIcon.setImageResource(R.drawable.loading);
            // The rotate animation with a linear interpolator turns at constant speed for as long
            // as the connecting state lasts.
            Animation operatingAnim =
                    AnimationUtils.loadAnimation(this, R.anim.conn_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            wristbandConnIcon.startAnimation(operatingAnim);
            wristbandStatusTv.setText(StringUtils.getResStr(this,R.string.conning));
            wristbandStatusTv.setTextColor(Color.GRAY);
        } else if (status == 0) {
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.close_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this,R.string.dis_conn));
            wristbandStatusTv.setTextColor(Color.RED);
        }
    }

    private void permissionsOpen(){
        premissionsLayout.setVisibility(View.GONE);
        setEnable(true);
    }

    private void permissionsClose(){
        premissionsLayout.setVisibility(View.VISIBLE);
        setEnable(false);
    }

    /**
     * Both switches always share one enabled state.
     */
    private void setEnable(boolean isEnbale){
        setCallEnable(isEnbale);
        setContactEnable(isEnbale);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the handler may touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent event) {
        setBleStatus(event.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent event) {
        // The event status uses the same codes as showWristband.
        showWristband(event.status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posted before unregistering so other screens learn that this one closed.
        EventBus.getDefault().post(new IntelligenceMenuEvent());
        EventBus.getDefault().unregister(this);
        // Unbinding nulls the view fields, so it comes after unregistering, when no event handler
        // can run any more.
        mUnbinder.unbind();
    }

    private void setCallEnable(boolean isEnable){
        callSwitchButton.setEnabled(isEnable);
    }

    @Override
    public void setCallStatus(boolean isCheck) {
        callSwitchButton.setChecked(isCheck);
    }

    private void setContactEnable(boolean isEnable){
        contactSwitchButton.setEnabled(isEnable);
    }

    @Override
    public void setContactStatus(boolean isCheck) {
        contactSwitchButton.setChecked(isCheck);
    }

    @Override
    public void setdelayTime (String msg) {
        delayTimeValueTv.setText(msg);
    }


    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.public_head_back) {
            this.finish();
        } else if(view.getId() == R.id.call_switch_button){
            // The presenter handles the toggle itself; the switch's checked state is only set
            // through setCallStatus.
            presenter.setCallStatus(this);
        } else if(view.getId() == R.id.contact_switch_button){
            Toast.makeText(this,StringUtils.getResStr(this,R.string.new_function_development_so_stay_tuned), Toast.LENGTH_SHORT).show();
        } else if(view.getId() == R.id.ble_layout){
            // Opens the adapter and, if a wristband MAC is stored, asks the service to connect to
            // it again.
            ClientManager.getClient().openBluetooth();
            String mac = SharedPreferencesUtils.getBleMac(this);
            if (!TextUtils.isEmpty(mac)) {
                BleKitService.connectDevice(mac, null);
            }
        } else if(view.getId() == R.id.premissions_layout){
            // Tapping the permission banner repeats the check and, if needed, the system request.
            requestPermissions();
        }
    }

    //申请权限
    private static final int REQUEST_CODE_CALL = 99;
    /**
     * Request code of the app-settings dialog; its result arrives in onActivityResult.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    // 读取电话状态与联系人
    private void requestPermissions() {
        // Both permissions must already be held for the switches to be enabled.
        if(AndPermission.hasPermission(this, Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_CONTACTS)){
            permissionsOpen();
        } else {
            // The switches stay disabled while the request is pending.
            permissionsClose();
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_CALL)
                    .permission(Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_CONTACTS)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            // Shown when the system reports that a rationale is due, letting the
                            // user continue or cancel the request.
                            AndPermission.rationaleDialog(CallActivity.this, rationale).show();
                        }
                    }).send();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // AndPermission routes the result to the @PermissionYes or @PermissionNo method whose
        // value matches requestCode (REQUEST_CODE_CALL here).
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Nothing is done on grant; the switches are enabled when requestPermissions next finds both
     * permissions held.
     */
    @PermissionYes(REQUEST_CODE_CALL)
    private void getMoreYes(List<String> grantedPermissions) {

    }

    @PermissionNo(REQUEST_CODE_CALL)
    private void getMoreNo(List<String> deniedPermissions) {
        // Only when the user has blocked further prompts is the settings dialog offered, tagged
        // with REQUEST_CODE_SETTING.
        if(AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)){
            AndPermission.defaultSettingDialog(CallActivity.this, REQUEST_CODE_SETTING).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from the settings screen the permissions are checked again whatever the
        // resultCode; other request codes are ignored.
        switch (requestCode) {
            case REQUEST_CODE_SETTING: {// 系统授权设置结果
                requestPermissions();
                break;
            }
        }
    }

}
