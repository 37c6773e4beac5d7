/*
 * A test screen that lets the user pick a sample text from a wheel and send it to the bound
 * wristband as a call alert, SMS, one of four app messages, or a call-disconnected command.
 * onCreate binds the views, builds and styles the picker in initView, and then init fills the
 * picker's items and shows the Bluetooth and wristband state. The chosen sending method is held in
 * selectWitch. The single-choice dialog sets it, and sendNotify reads it when the confirm button
 * is tapped. Connection state comes from ClientManager, the stored MAC in SharedPreferencesUtils,
 * and CommandUtils, and init reads it at creation.
 */
package valmetec.wristband.demo.library.ui.setting.test;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import java.util.ArrayList;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = TestActivity.class.getSimpleName();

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
    @BindView(R.id.wheelview_container)
    LinearLayout wheelviewContainer;
    @BindView(R.id.sure)
    TextView btnSure;
    @BindView(R.id.sending_method_layout)
    RelativeLayout sendingMethodLayout;
    @BindView(R.id.sending_method_value)
    TextView sendingMethodValueTv;

    private Unbinder mUnbinder;

    /**
     * Backing list for the picker's options; the picker is constructed with it while it is still
     * empty, and getMessgae fills it later.
     */
    ArrayList<String> messagetList = new ArrayList<>();

    /**
     * Created and styled in initView; init then gives it items and adds its content view to
     * wheelviewContainer, so the wheel is shown inline in the layout.
     */
    OptionPicker picker;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_notice);
        mUnbinder = ButterKnife.bind(this);
        // initView must run before init, because init checks picker and relies on the listeners
        // and views that initView sets up.
        initView();
        init();
    }

    private void initView() {
        headTitle.setText(StringUtils.getResStr(this, R.string.test_the_notification_message));
        findViewById(R.id.public_head_back).setOnClickListener(this);
        initNumberPicker();
        bleLayout.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        sendingMethodLayout.setOnClickListener(this);
    }

    private void init() {
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
        if (picker != null) {
            // Appends to messagetList on each call, so running init twice would duplicate every
            // sample.
            getMessgae();
            picker.setItems(messagetList);
            // Index 2 preselects the third sample, "123456"; this relies on getMessgae adding at
            // least three entries.
            picker.setSelectedIndex(2);
            wheelviewContainer.addView(picker.getContentView());
        }
    }

    /**
     * Fills messagetList with sample payloads: short and long ASCII text, phone numbers with a
     * country prefix, dashes or spaces, and Chinese or mixed text, so the wristband gets varied
     * lengths and character sets.
     */
    private void getMessgae() {
        messagetList.add("123");
        messagetList.add("13800000000");
        messagetList.add("123456");
        messagetList.add("abc");
        messagetList.add("abcdef");
        messagetList.add("abcdefg");
        messagetList.add("+8613800000000");
        messagetList.add("0755-55501234");
        messagetList.add("0755 55501234");
        messagetList.add("075555501234");
        messagetList.add("long long long abcdefg long long long abcdefg");
        messagetList.add("中");
        messagetList.add("中文");
        messagetList.add("中文文");
        messagetList.add("测试中文");
        messagetList.add("abc123测试中文");
        messagetList.add("abcdefg1234567890长内容测试abcdefg1234567890长内容测试");
    }


    /**
     * Only styles the picker; its items are set afterwards in init. Cycling is disabled so the
     * wheel stops at the first and last sample, and the divider uses the primary color at alpha
     * 140 of 255.
     */
    private void initNumberPicker() {
        picker = new OptionPicker(this, messagetList);
        picker.setItemWidth(400);

        picker.setCycleDisable(true);
        picker.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary), 0xff999999);
        picker.setTextSize(20);
        picker.setFillScreen(true);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        config.setAlpha(140);
        config.setRatio(1f / 2f);
        picker.setDividerConfig(config);
        picker.setCanceledOnTouchOutside(true);


    }

    /**
     * With Bluetooth off, the prompt layout is shown and the wristband row is hidden, since no
     * wristband state can be read. With it on, the prompt is hidden and the wristband row is
     * filled from the stored MAC and the connection state.
     */
    private void setBleStatus(boolean enable) {
        if (enable) {
            bleLayout.setVisibility(View.GONE);
            setWristbandStatus();
        } else {
            bleLayout.setVisibility(View.VISIBLE);
            wristbandLayout.setVisibility(View.GONE);
            setEnable(false);
        }
    }

    /**
     * Maps state to showWristband codes: no stored MAC gives -1 (unbound), a stored MAC with
     * CommandUtils reporting a connection gives 2, and otherwise 1 (connecting). Code 0 is never
     * produced here.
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
     * Each branch sets the icon background, icon image, status text and text color for one code.
     * Every branch except 1 clears the icon animation, so a rotation started while connecting
     * stops when the state changes. Codes other than -1, 0, 1 and 2 change nothing.
     */
    private void showWristband(int status) {
        //手环
        if (status == -1) {
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(R.drawable.none);
            wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.unbound_bracelet_braceleting));
            wristbandStatusTv.setTextColor(Color.BLACK);
        } else
            // 已连接
            if (status == 2) {
                setEnable(true);
                wristbandConnIcon.clearAnimation();
                wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_green);
                wristbandConnIcon.setImageResource(R.drawable.select_white);
                wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.conn));
                wristbandStatusTv.setTextColor(Color.GRAY);
                wristbandLayout.setVisibility(View.VISIBLE);
            } else
                // 连接中
                if (status == 1) {
                    setEnable(false);
                    wristbandLayout.setVisibility(View.VISIBLE);
                    wristbandConnIcon.setBackgroundResource(R.drawable.drawable_round_theme);
                    wristbandConnIcon.setImageResource(R.drawable.loading);
                    Animation rotate = AnimationUtils.loadAnimation(this, R.anim.conn_rotate);
                    // Linear interpolation keeps the spinner turning at a constant speed rather
                    // than easing in and out on each cycle.
                    rotate.setInterpolator(new LinearInterpolator());
                    wristbandConnIcon.startAnimation(rotate);
                    wristbandStatusTv.setText(StringUtils.getResStr(this, R.string.conning));
                    wristbandStatusTv.setTextColor(Color.GRAY);
                } else
                    // 未连接
                    if (status == 0) {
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
    public void onClick(View view) {
        if (view.getId() == R.id.public_head_back) {
            finish();
        } else if (view.getId() == R.id.ble_layout) {
            // Opens Bluetooth and, if a wristband MAC was saved, starts a connection to it with no
            // callback; this method does not refresh the status views.
            ClientManager.getClient().openBluetooth();
            String mac = SharedPreferencesUtils.getBleMac(this);
            if (!TextUtils.isEmpty(mac)) {
                BleKitService.connectDevice(mac, null);
            }
        } else if (view.getId() == R.id.sending_method_layout) {
            showSendMethodDialog();
        }else if(view.getId() == R.id.sure){
            sendNotify();
        }
    }

    /**
     * Sends the selected picker text by the method chosen in the dialog. Index 1 passes the text
     * as both SMS arguments. Indexes 2 to 5 share writeMessage and differ only in the first byte.
     * Index 6 sends a fixed command and ignores the text.
     */
    private void sendNotify(){
        String pickerContent = picker.getSelectedItem();

        if (selectWitch == 0) {
            CommandUtils.writeCall(this, pickerContent);
        } else if (selectWitch == 1) {
            CommandUtils.writeSms(this, pickerContent, pickerContent);
        } else if (selectWitch == 2) {
            CommandUtils.writeMessage(this, (byte) 0x23, (byte) 0x02, pickerContent);
        } else if (selectWitch == 3) {
            CommandUtils.writeMessage(this, (byte) 0x22, (byte) 0x02, pickerContent);
        } else if (selectWitch == 4) {
            CommandUtils.writeMessage(this, (byte) 0x25, (byte) 0x02, pickerContent);
        } else if (selectWitch == 5) {
            CommandUtils.writeMessage(this, (byte) 0x26, (byte) 0x02, pickerContent);
        } else if (selectWitch == 6) {
            CommandUtils.writeCommand(this, (byte) 0x20, (byte) 0x03);
        }
    }

    /**
     * Index of the chosen sending method, 0 (call alert) by default; it must match both the order
     * of items in showSendMethodDialog and the branches in sendNotify.
     */
    int selectWitch = 0;
    private void showSendMethodDialog(){
        // The order here defines the indexes: call alert is 0, SMS is 1, the four app entries are
        // 2 to 5, and call disconnected is 6.
        final String[] items = {StringUtils.getResStr(this, R.string.call_alerts),
                StringUtils.getResStr(this, R.string.sms_alert),
                StringUtils.getResStr(this, R.string.qq),
                StringUtils.getResStr(this, R.string.wechat),
                StringUtils.getResStr(this, R.string.facebook),
                StringUtils.getResStr(this, R.string.twitter),
                StringUtils.getResStr(this, R.string.call_disconnected)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        // The selection is stored and shown as soon as an item is tapped, so the dialog keeps the
        // last tap however it is closed; the positive button only dismisses it.
        builder.setSingleChoiceItems(items, selectWitch, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                selectWitch = which;
                sendingMethodValueTv.setText(items[which]);
            }
        });
        builder.setPositiveButton(StringUtils.getResStr(this, R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; the binding throws if unbind is called a second time.
        mUnbinder.unbind();
    }
}
