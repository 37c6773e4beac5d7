/*
 * Runs the wristband's SMS alert settings screen: it shows whether Bluetooth is on, whether a
 * wristband is bound and connected, and whether the SMS and contacts permissions are held, and it
 * enables the two switches only through permissionsOpen. In onCreate the views are bound, the
 * activity registers on EventBus, the presenter is asked for the saved switch states, and
 * setBleStatus then runs the chain setWristbandStatus, showWristband, requestPermissions and
 * permissionsOpen or permissionsClose. BleEvent and WristbandEvent re-enter that chain on the main
 * thread. On destroy it posts IntelligenceMenuEvent, unregisters and unbinds its views, in that
 * order.
 */
package valmetec.wristband.demo.library.ui.intelligence.sms;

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
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.sms.SmsPresenter;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.sms.SmsPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.sms.SmsView;
import valmetec.wristband.property.library.app.ManageApplication;
import valmetec.wristband.property.library.utils.PermissionUtils;

/*
智能外设 短信提醒设置
 */
public class SmsActivity extends BaseActivity implements SmsView ,View.OnClickListener{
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
    @BindView(R.id.premissions_layout)
    RelativeLayout premissionsLayout;

    @BindView(R.id.sms_layout)
    RelativeLayout smsLayout;
    @BindView(R.id.sms_switch_button)
    SwitchButton smsSwitchButton;

    @BindView(R.id.contact_layout)
    RelativeLayout contactLayout;
    @BindView(R.id.contact_switch_button)
    SwitchButton contactSwitchButton;

    /**
     * Created in init with this activity as its view; the SMS switch click and both initial status
     * queries go through it.
     */
    private SmsPresenter presenter;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; the bound view fields
     * are null after that.
     */
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_intelligence_sms);
        // Binding must follow setContentView because the annotated views are looked up in the
        // inflated layout, and initViews must follow binding because it uses those fields.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    private void initViews(){
        // The back button is not a bound field, so it is looked up directly.
        findViewById(R.id.public_head_back).setOnClickListener(this);
        bleLayout.setOnClickListener(this);
        premissionsLayout.setOnClickListener(this);
        // Click listeners rather than checked-change listeners are used, so onClick dispatches
        // every tap by view id.
        smsSwitchButton.setOnClickListener(this);
        contactSwitchButton.setOnClickListener(this);
    }

    private void init(){
        ImmersionBar.with(this).statusBarColor(R.color.wristband_colorPrimary).init();
        headTitle.setText(StringUtils.getResStr(this,R.string.sms_alert));
        // Registered before the first status is drawn, so BleEvent and WristbandEvent updates from
        // here on reach onBleEvent and onWristbandEvent until onDestroy.
        EventBus.getDefault().register( this );
        presenter = new SmsPresenterImpl(this);
        // Checked state is queried whatever the Bluetooth state is; whether the switches can be
        // toggled is decided separately by setBleStatus below.
        presenter.getSmsStatus(this);
        presenter.getContactStatus(this);
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
    }

    /**
     * With Bluetooth off, the wristband and permission rows are hidden and the switches disabled,
     * leaving the row whose tap turns Bluetooth on; with it on, the wristband check decides the
     * rest.
     */
    private void setBleStatus(boolean status){
        if(status){
            bleLayout.setVisibility(View.GONE);
            setWristbandStatus();
        }else{
            bleLayout.setVisibility(View.VISIBLE);
            wristbandLayout.setVisibility(View.GONE);
            premissionsLayout.setVisibility(View.GONE);
            setEnable(false);
        }
    }

    // wristband status: -1 none bound, 0 disconnected, 1 connecting, 2 connected
    private void setWristbandStatus(){
        String mac = SharedPreferencesUtils.getBleMac(this);
        // TextUtils.isEmpty covers both null and "", so either gives -1; a saved MAC that is not
        // connected gives 1, not 0, so the spinner shows.
        if(TextUtils.isEmpty(mac)){
            showWristband(-1);
        }else{
            if(CommandUtils.getWristbandConnStatus(this)){
                showWristband(2);
            }else{
                showWristband(1);
            }
        }
    }

    /**
     * Each branch sets background, icon and text together so the row never mixes two states. Only
     * status 2 starts the permission check, which decides whether the switches become enabled; any
     * value outside -1 to 2 changes nothing.
     */
    private void showWristband(int status){
        if(status==2){
            requestPermissions();
            // Stops the rotation that status 1 may have left running.
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_green);
            wristbandConnIcon.setImageResource(R.drawable.select_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this,R.string.conn));
            wristbandStatusTv.setTextColor(Color.GRAY);
            wristbandLayout.setVisibility(View.VISIBLE);
        }else if(status==1){
            // Switches are disabled before the spinner starts, so they cannot be toggled while
            // connecting.
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_theme);
            wristbandConnIcon.setImageResource(R.drawable.loading);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.conn_rotate);
            // A linear interpolator keeps the loading icon turning at a steady speed rather than
            // easing in and out.
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            wristbandConnIcon.startAnimation(animation);
            wristbandStatusTv.setText(StringUtils.getResStr(this,R.string.conning));
            wristbandStatusTv.setTextColor(Color.GRAY);
        }else if(status==0){
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.close_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this,R.string.dis_conn));
            wristbandStatusTv.setTextColor(Color.RED);
        }else if(status==-1){
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.none);
            wristbandStatusTv.setText(StringUtils.getResStr(this,R.string.unbound_bracelet_braceleting));
            wristbandStatusTv.setTextColor(Color.BLACK);
        }
    }

    private void permissionsOpen(){
        // The permission row and the switches always move together: a hidden row means enabled
        // switches.
        premissionsLayout.setVisibility(View.GONE);
        setEnable(true);
    }

    private void permissionsClose(){
        // The visible row can be tapped to ask again; onClick sends that tap to
        // requestPermissions.
        premissionsLayout.setVisibility(View.VISIBLE);
        setEnable(false);
    }

    private void setEnable(boolean b){
        // Both switches share one enabled state; their checked state is set separately by
        // setSmsStatus and setContactStatus.
        setSmsEnable(b);
        setContactEnable(b);
    }

    /**
     * Delivered on the main thread because setBleStatus changes views; a true status re-runs the
     * wristband check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent bleEvent) {
        setBleStatus(bleEvent.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent wristbandEvent) {
        // The event's status uses the same -1 to 2 codes as showWristband.
        showWristband(wristbandEvent.status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifies subscribers of IntelligenceMenuEvent as this screen closes, before this
        // activity stops receiving events.
        EventBus.getDefault().post(new IntelligenceMenuEvent());
        EventBus.getDefault().unregister(this);
        // Unbinding nulls the view fields, so nothing after this line may touch them.
        mUnbinder.unbind();
    }

    private void setSmsEnable(boolean b) {
        smsSwitchButton.setEnabled(b);
    }

    @Override
    public void setSmsStatus(boolean status) {
        // Sets only the checked state; whether the user can toggle it is governed by setEnable.
        smsSwitchButton.setChecked(status);
    }

    private void setContactEnable(boolean b) {
        contactSwitchButton.setEnabled(b);
    }

    @Override
    public void setContactStatus(boolean status) {
        contactSwitchButton.setChecked(status);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.public_head_back){
            finish();
        }else if(v.getId() == R.id.sms_switch_button){
            // The click is forwarded to the presenter with this activity as context; the switch's
            // checked state is not read here.
            presenter.setSmsStatus(this);
        }else if(v.getId() == R.id.contact_switch_button){
            // The contacts switch only shows a toast; no setting is changed.
            Toast.makeText(this, StringUtils.getResStr(this,R.string.new_function_development_so_stay_tuned), Toast.LENGTH_SHORT).show();
        }else if(v.getId() == R.id.ble_layout){
            // The screen is not updated here; setBleStatus runs again only through onBleEvent.
            ClientManager.getClient().openBluetooth();
            String mac = SharedPreferencesUtils.getBleMac(this);
            if(TextUtils.isEmpty(mac)){
            }else{
                // If a wristband is bound, a connection to its stored MAC starts at once; with
                // none bound, nothing more happens.
                BleKitService.connectDevice(mac,null);
            }

        }else if(v.getId() == R.id.premissions_layout){//权限
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // Both permissions are checked together, so if either one is missing, both are requested
        // again.
        if (AndPermission.hasPermission(this, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS)) {
            permissionsOpen();
        } else {
            // The permission row and disabled switches are shown before asking, so the screen is
            // already right if the user denies.
            permissionsClose();
            // The request code must match @PermissionYes and @PermissionNo, or the results
            // reach no handler.
            AndPermission.with(this).requestCode(PermissionUtils.REQUEST_CODE_MORE).
                    permission( Manifest.permission.RECEIVE_SMS,
                            Manifest.permission.READ_CONTACTS).
                    rationale(new RationaleListener() {

                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {

                            // Shows the library's default explanation dialog when the system
                            // reports that a rationale is due.
                            AndPermission.rationaleDialog( SmsActivity.this, rationale ).show();
                        }
                    }).send();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets AndPermission dispatch the result to the methods annotated with its code.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(PermissionUtils.REQUEST_CODE_MORE)
    private void getMoreYes(@NonNull List<String> permissions) {

    }

    @PermissionNo(PermissionUtils.REQUEST_CODE_MORE)
    private void getMoreNo(@NonNull List<String> permissions) {
        // 如果是被拒绝的话，此函数回调，您需要告诉用户为什么要用这个权限，并建议他重新开启此权限。
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, PermissionUtils.REQUEST_CODE_SETTING).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from the settings dialog re-checks the permissions; result code and data are
        // ignored, so backing out of settings also triggers the check.
        switch (requestCode) {
            case PermissionUtils.REQUEST_CODE_SETTING: {// 你可以使用我们的框架重新请求权限。
                requestPermissions();
                break;
            }
        }
    }
}
