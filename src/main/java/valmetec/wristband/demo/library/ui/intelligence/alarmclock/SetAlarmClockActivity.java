/*
 * Edits the wristband alarm: a time picker, weekday toggles chosen in a multi-choice dialog, and a
 * confirm button that sends the values to the presenter and closes the screen. At start it asks
 * the presenter for the current alarm time. setAlarmClockTime stores the weekday list, colours the
 * weekday labels and sets the picker, using the API 23 accessors where available. weekBooleanList
 * is the shared state: the dialog edits it in place, setWeekValue recolours the labels from it,
 * and confirm sends it. It shows the same Bluetooth/wristband banner as the main alarm screen, and
 * the confirm button is enabled only while the wristband status is 2.
 */
package valmetec.wristband.demo.library.ui.intelligence.alarmclock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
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
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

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
import valmetec.wristband.demo.library.R2;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.alarmclock.AlarmClockPresenter;
import valmetec.wristband.mvp.library.uimvp.p.intelligence.alarmclock.AlarmClockPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.intelligence.alarmclock.AlarmClockView;
import valmetec.wristband.property.library.app.ManageApplication;

public class SetAlarmClockActivity extends BaseActivity implements AlarmClockView, View.OnClickListener {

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

    @BindView(R2.id.week_layout)
    RelativeLayout weekLayout;

    /**
     * Holds one TextView per weekday entry, coloured by setWeekValue.
     */
    @BindView(R2.id.week_value_layout)
    LinearLayout weekValueLayout;

    @BindView(R2.id.timePicker)
    TimePicker timePicker;

    @BindView(R2.id.sure)
    TextView btnSure;

    private AlarmClockPresenter presenter;

    /**
     * Empty until setAlarmClockTime assigns the list it receives. That list is kept by reference,
     * not copied, so dialog edits write into it.
     */
    ArrayList<Boolean> weekBooleanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_set_alarm_clock);
        unbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    private void initViews(){
        headTitle.setText(StringUtils.getResStr(this, R.string.set_bracelet_alarm_clock));
        findViewById(R.id.public_head_back).setOnClickListener(this);
        bleLayout.setOnClickListener(this);
        weekLayout.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    private void init() {
        ImmersionBar.with(this).statusBarColor(R.color.wristband_colorPrimary).init();
        EventBus.getDefault().register(this);

        presenter = new AlarmClockPresenterImpl(this);
        // Only the time and weekdays are fetched here; setAlarmClockStatus does nothing on this
        // screen.
        presenter.getAlarmClockTime(this);
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
    }

    private void setBleStatus(boolean bleStatus) {
        if (bleStatus) {
            bleLayout.setVisibility(View.GONE);
            setWristbandStatus();
        } else {
            bleLayout.setVisibility(View.VISIBLE);
            wristbandLayout.setVisibility(View.GONE);
            // Bluetooth off disables confirm, so no values can be sent.
            setEnable(false);
        }
    }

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
     * Uses the same status codes as the main screen: -1 unbound, 0 disconnected, 1 connecting, 2
     * connected. Only 2 enables confirm, and other values leave the screen unchanged.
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

    /**
     * Only the confirm button is gated. The picker and the weekday row stay usable while
     * disconnected.
     */
    private void setEnable(boolean flag){
        btnSure.setEnabled(flag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent bleEvent) {
        setBleStatus(bleEvent.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent wristbandEvent) {
        showWristband(wristbandEvent.status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifies IntelligenceMenuEvent subscribers on close, then unregisters before unbinding
        // so that no handler reaches a nulled view.
        EventBus.getDefault().post(new IntelligenceMenuEvent());
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void setAlarmClockStatus(boolean b) {

    }

    @Override
    public void setAlarmClockTime(int hour, int min, ArrayList<Boolean> weekList) {
        // Replaces any earlier list, so edits made before the presenter answered are discarded.
        weekBooleanList=weekList;
        setWeekValue();
        // setHour/setMinute are only available from API 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
            timePicker.setMinute(min);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(min);
        }
    }
    @Override
    public void showWeekDialog(String[] weekStrs) {

        // setMultiChoiceItems needs a primitive array, so the dialog's ticks start from a copy of
        // the current list.
        final boolean[] booleans=new boolean[weekBooleanList.size()];
        for(int i=0;i<weekBooleanList.size();i++){
            booleans[i]=weekBooleanList.get(i);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMultiChoiceItems(weekStrs, booleans, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Each tick is written into weekBooleanList at once. For example, ticking item 2
                // sets index 2 to true. If the dialog is cancelled instead of confirmed, the
                // change stays in the list and is still sent by confirm, but the labels are not
                // recoloured.
                weekBooleanList.set(which,isChecked);
            }
        });
        builder.setPositiveButton(StringUtils.getResStr(this, R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Recolours the labels only after the Sure button, from the edited list.
                setWeekValue();
            }
        });
        final AlertDialog dialog=builder.create();
        dialog.show();
    }

    /**
     * Uses the same rule as the main screen: black for true, gray_d8 for false. Entry i colours
     * child i, so the layout needs at least as many TextView children as the list has entries.
     */
    private void setWeekValue() {
        for (int i = 0; i < weekBooleanList.size(); i++) {
            TextView textView = (TextView) weekValueLayout.getChildAt(i);
            textView.setTextColor(weekBooleanList.get(i) ? ContextCompat.getColor(this, R.color.black) : ContextCompat.getColor(this, R.color.gray_d8));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_head_back) {
            finish();

        } else if (v.getId() == R.id.week_layout) {//选择周
            // Asks the presenter for the weekday labels. showWeekDialog is the view method that
            // takes such labels and opens the picker.
            presenter.getWeekList(this);

        } else if (v.getId() == R.id.sure) {//保存数据
            // Reads the picker with accessors matching the API level, mirroring how
            // setAlarmClockTime set it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                presenter.setAlarmClockValue(this,timePicker.getHour(), timePicker.getMinute(),weekBooleanList);
            } else {
                presenter.setAlarmClockValue(this,timePicker.getCurrentHour(), timePicker.getCurrentMinute(),weekBooleanList);
            }
            // Closes right after handing over the values. When opened from AlarmClockActivity,
            // that screen's onActivityResult then re-reads the alarm time.
            finish();
        }else if (v.getId() == R.id.ble_layout) {
            // Asks for Bluetooth to be turned on and reconnects to the stored wristband if a MAC
            // exists; the banner then updates from events.
            ClientManager.getClient().openBluetooth();
            String mac = SharedPreferencesUtils.getBleMac(this);
            if (!TextUtils.isEmpty(mac)) {
                BleKitService.connectDevice(mac, null);
            }
        }
    }
}
