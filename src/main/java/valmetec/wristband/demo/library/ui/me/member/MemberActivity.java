/*
 * Android screen where the user views and edits a profile: nickname, sex, birthday, height,
 * weight, a step value, a round avatar and a background picture. It also shows Bluetooth and
 * wristband connection state. onCreate binds the views, wires every row to one click handler and
 * registers with EventBus. It then draws the current Bluetooth state, creates the presenter and
 * configures the shared ImagePicker. The presenter fills the fields back through the MemberView
 * setters. Each edit updates the label on screen first and then hands the value to the presenter.
 * Bluetooth and wristband events redraw the status rows, and onDestroy undoes the registration and
 * binding.
 */
package valmetec.wristband.demo.library.ui.me.member;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.NumberPicker;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuan.blekit.library.event.BleEvent;
import yuan.blekit.library.event.MeFragmentEvent;
import yuan.blekit.library.event.WristbandEvent;
import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.bizzaro.band.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.mvp.library.uimvp.p.me.member.MemberPresenter;
import valmetec.wristband.mvp.library.uimvp.p.me.member.MemberPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.me.member.MemberView;
import valmetec.wristband.property.library.app.ManageApplication;
import valmetec.wristband.property.library.glide.GlideCircleTransform;
import valmetec.wristband.property.library.glide.GlideImageLoader;

/**
 * Acts as the presenter's MemberView, so values loaded or saved elsewhere come back through the
 * set* methods below, and as the single OnClickListener for all editable rows.
 */
public class MemberActivity extends BaseActivity implements MemberView, View.OnClickListener {

    private static final String TAG = MemberActivity.class.getSimpleName();

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; no bound view field may
     * be touched after unbind.
     */
    private Unbinder mUnbinder;
    /**
     * Shown for every wristband status in showWristband and hidden only when Bluetooth is off.
     */
    @BindView(R.id.wristband_layout)
    RelativeLayout wristbandLayout;
    @BindView(R.id.wristband_conn_icon)
    ImageView wristbandConnIcon;
    /**
     * Prompt row that is visible only while Bluetooth is off; tapping it opens Bluetooth and
     * reconnects a saved wristband.
     */
    @BindView(R.id.ble_layout)
    RelativeLayout bleLayout;

    @BindView(R.id.wristband_status_tv)
    TextView wristbandStatusTv;
    /**
     * Together with weightUnboundTv this is toggled only by setEnable, so the two labels are
     * always shown or hidden as a pair.
     */
    @BindView(R.id.height_unbound)
    TextView heightUnboundTv;
    @BindView(R.id.weight_unbound)
    TextView weightUnboundTv;
    @BindView(R.id.step_value)
    TextView stepValueTv;

    /**
     * Despite its id this view holds the background picture: a tap picks a background and
     * setBgImage loads into it.
     */
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.head_photo_icon)
    ImageView headPhotoIcon;
    @BindView(R.id.name_value)
    TextView nameValueTv;

    @BindView(R.id.name_layout)
    RelativeLayout nameLayout;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.birthday_layout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.step_layout)
    RelativeLayout stepLayout;
    @BindView(R.id.height_layout)
    RelativeLayout heightLayout;
    @BindView(R.id.weight_layout)
    RelativeLayout weightLayout;

    @BindView(R.id.sex_value)
    TextView sexValueTv;
    @BindView(R.id.birthday_value)
    TextView birthdayValueTv;
    @BindView(R.id.height_value)
    TextView heightValueTv;
    @BindView(R.id.weight_value)
    TextView weightValueTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(valmetec.wristband.demo.library.R.layout.activity_member);
        // Binding must follow setContentView because the bound ids are looked up in the inflated
        // layout; initViews runs next because it dereferences those fields.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    private void initViews() {
        bleLayout.setOnClickListener(this);
        headImage.setOnClickListener(this);
        headPhotoIcon.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        stepLayout.setOnClickListener(this);
        heightLayout.setOnClickListener(this);
        weightLayout.setOnClickListener(this);
    }

    /**
     * Created in init and used by every dialog callback and by onActivityResult, so those paths
     * assume init has already run.
     */
    MemberPresenter memberPresenter;

    private void init() {
        // Registering before the Bluetooth state is read lets a change posted during setup still
        // reach the handlers; the matching unregister is in onDestroy, and EventBus rejects a
        // second registration of the same object.
        EventBus.getDefault().register(this);
        setBleStatus(ClientManager.getClient().isBluetoothOpened());
        memberPresenter = new MemberPresenterImpl(this);
        // The presenter fills the labels and images through the MemberView setters rather than
        // returning values here.
        memberPresenter.getMember(this);
        // Must run before chooseHeadImage or chooseBgImage, which call setters on imagePicker and
        // would fail on a null field.
        initImageLoad();
    }

    /**
     * With Bluetooth on, the prompt is hidden and the wristband row is chosen from the saved
     * address. With Bluetooth off, the prompt shows, the wristband row is hidden entirely and the
     * height and weight labels read as unbound.
     */
    private void setBleStatus(boolean opened) {
        if (opened) {
            bleLayout.setVisibility(View.GONE);
            setWristbandStatus();
        } else {
            bleLayout.setVisibility(View.VISIBLE);
            wristbandLayout.setVisibility(View.GONE);
            setEnable(false);
        }
    }

    /**
     * Maps stored state to a display code. With no saved address the code is -1. A saved address
     * that is connected gives 2. A saved address that is not connected gives 1, the connecting
     * look, rather than 0.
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

    // status: -1 not bound, 0 disconnected, 1 connecting, 2 connected
    private void showWristband(int status) {
        // Only status 2 passes true to setEnable, so height and weight read as unbound in every
        // other state. A value outside -1 to 2 leaves the row exactly as it was.
        if (status == -1) {
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(valmetec.wristband.demo.library.R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(valmetec.wristband.demo.library.R.drawable.none);
            wristbandStatusTv.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.unbound_bracelet_braceleting));
            wristbandStatusTv.setTextColor(Color.BLACK);

        } else if (status == 2) {
            // clearAnimation stops the rotation that status 1 may have started, so the check icon
            // does not keep spinning.
            setEnable(true);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(valmetec.wristband.demo.library.R.drawable.drawable_round_green);
            wristbandConnIcon.setImageResource(valmetec.wristband.demo.library.R.drawable.select_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.conn));
            wristbandStatusTv.setTextColor(Color.GRAY);
            wristbandLayout.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            // This is the only branch that starts an animation; the linear interpolator keeps the
            // loading icon turning at a constant speed instead of easing in and out.
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.setBackgroundResource(valmetec.wristband.demo.library.R.drawable.drawable_round_theme);
            wristbandConnIcon.setImageResource(valmetec.wristband.demo.library.R.drawable.loading);
            Animation animation = AnimationUtils.loadAnimation(this, valmetec.wristband.demo.library.R.anim.conn_rotate);
            animation.setInterpolator(new LinearInterpolator());
            wristbandConnIcon.startAnimation(animation);
            wristbandStatusTv.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.conning));
            wristbandStatusTv.setTextColor(Color.GRAY);
        } else if (status == 0) {
            // Disconnected keeps the row visible but with a red close icon and red text, unlike
            // status -1, which uses black text.
            setEnable(false);
            wristbandLayout.setVisibility(View.VISIBLE);
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setBackgroundResource(valmetec.wristband.demo.library.R.drawable.drawable_round_red);
            wristbandConnIcon.setImageResource(valmetec.wristband.demo.library.R.drawable.close_white);
            wristbandStatusTv.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.dis_conn));
            wristbandStatusTv.setTextColor(Color.RED);
        }
    }

    /**
     * True hides the two unbound labels and false shows them; nothing else reacts to this flag.
     */
    private void setEnable(boolean enable) {
        if (enable) {
            heightUnboundTv.setVisibility(View.GONE);
            weightUnboundTv.setVisibility(View.GONE);
        } else {
            heightUnboundTv.setVisibility(View.VISIBLE);
            weightUnboundTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ThreadMode.MAIN makes the handler run on the UI thread whatever thread posted the event, so
     * it may touch views. Bluetooth turning back on re-runs the saved-address check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent event) {
        setBleStatus(event.status);
    }

    /**
     * The event status goes straight into showWristband, so senders must use the same -1 to 2
     * codes; any other value leaves the row unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent event) {
        showWristband(event.status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before unbind ensures no event handler can reach views that have already
        // been released.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        // Posted after this activity stops listening, telling MeFragmentEvent subscribers that
        // this screen is closing.
        EventBus.getDefault().post(new MeFragmentEvent(1));
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == valmetec.wristband.demo.library.R.id.head_back) {
            finish();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.head_image) {
            chooseBgImage();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.head_photo_icon) {
            chooseHeadImage();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.name_layout) {
            showNameDialog();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.sex_layout) {
            showSexDialog();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.birthday_layout) {
            showBrithdayDialog();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.height_layout) {
            showHeightDialog();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.weight_layout) {
            showWeightDialog();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.step_layout) {
            showStepDialog();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.ble_layout) {
            // Asks for Bluetooth to be opened and, only if a wristband address is saved, starts
            // connecting to it; with no saved address nothing else happens.
            ClientManager.getClient().openBluetooth();
            String mac = SharedPreferencesUtils.getBleMac(this);
            if (!TextUtils.isEmpty(mac)) {
                BleKitService.connectDevice(mac, null);
            }

        }
    }

    /**
     * The text box is prefilled with the stored name. Confirming updates the label and the
     * presenter together, and cancel closes without any change.
     */
    private void showNameDialog() {
        final EditText et = new EditText(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = 80;
        params.bottomMargin = 80;
        et.setText(SharedPreferencesUtils.getMeName(this));
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.nickname))
                .setView(et)
                .setPositiveButton(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Appending an empty string turns the Editable into a String; an empty box
                        // is passed on as an empty name, since nothing checks the input.
                        final String input = et.getText() + "";
                        setName(input);
                        memberPresenter.setName(MemberActivity.this, input);
                    }
                })
                .setNegativeButton(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.cancel), null);
        et.setLayoutParams(params);
        builder.show();
    }

    /**
     * The stored sex is used as the preselected index, 0 for the first item and 1 for the second.
     * A choice is applied as soon as it is tapped, so the positive button only closes the dialog.
     */
    private void showSexDialog() {
        final String[] items = {StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.men), StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.women)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setSingleChoiceItems(items, SharedPreferencesUtils.getMeSex(this), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes items, so the label gets the localized text while the presenter
                // gets the numeric index.
                setSex(items[which]);
                memberPresenter.setSex(MemberActivity.this, which);
            }
        });
        builder.setPositiveButton(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * DatePicker months are 0-based, hence the +1, and no zero padding is added. Picking 5 March
     * 2000 gives month 2 and the label "2000-3-5". The presenter receives the string
     * DateUtils.getNextDay returns for that date with an offset of 0.
     */
    private DatePickerDialog.OnDateSetListener datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            String selectDate = year + "-" + (month+1) + "-" + day;
            setBrithday(selectDate);
            memberPresenter.setBrithday(MemberActivity.this, DateUtils.getNextDay(selectDate, 0));

        }
    };

    private void showBrithdayDialog() {
        // The stored birthday must have at least three dash-separated numeric parts, or the parse
        // or array access throws. For example, "1990-07-15" opens the dialog on 1990, month index
        // 6, day 15.
        String[] sDate = SharedPreferencesUtils.getMeBrithday(this).split("-");
        // stored month is 1-based, the dialog expects 0-based
        DatePickerDialog dpd = new DatePickerDialog(this, datelistener, Integer.parseInt(sDate[0]), Integer.parseInt(sDate[1]) - 1, Integer.parseInt(sDate[2]));
        dpd.show();
    }

    /**
     * No confirm button: every wheel movement saves at once. The range is 100 to 240 in steps of 1
     * with a cm label, starting at the stored height.
     */
    private void showHeightDialog() {
        final NumberPicker picker = new NumberPicker(this);
        picker.setItemWidth(200);
        View headerView = View.inflate(this, valmetec.wristband.demo.library.R.layout.picker_header, null);
        ImageView pickerIcon = headerView.findViewById(valmetec.wristband.demo.library.R.id.picker_icon);
        pickerIcon.setImageResource(valmetec.wristband.demo.library.R.drawable.height);
        pickerIcon.setPadding(14, 14, 14, 14);
        TextView titleView = headerView.findViewById(valmetec.wristband.demo.library.R.id.picker_title);
        titleView.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.height));
        headerView.findViewById(valmetec.wristband.demo.library.R.id.picker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });
        picker.setHeaderView(headerView);
        picker.setCycleDisable(true);  //不循环
        picker.setOffset(5);
        picker.setRange(100, 240, 1);
        picker.setSelectedItem(SharedPreferencesUtils.getMeHeight(this));
        picker.setLabel(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.cm));
        picker.setOnWheelListener(new NumberPicker.OnWheelListener() {
            @Override
            public void onWheeled(int index, Number item) {
                // The picker hands back a Number, and the int cast truncates it; with a step of 1
                // the items are already whole.
                int height = (int) item.floatValue();
                setHeight(height + StringUtils.getResStr(MemberActivity.this, valmetec.wristband.demo.library.R.string.cm));
                memberPresenter.setHeight(MemberActivity.this, height);
            }
        });
        picker.show();
    }

    /**
     * Works like the height picker but over 35 to 120 in steps of 0.1. The float is kept, so 65.5
     * is shown as "65.5" followed by the kg string and saved as 65.5.
     */
    private void showWeightDialog() {
        final NumberPicker picker = new NumberPicker(this);
        picker.setItemWidth(200);
        View headerView = View.inflate(this, valmetec.wristband.demo.library.R.layout.picker_header, null);
        ImageView pickerIcon = headerView.findViewById(valmetec.wristband.demo.library.R.id.picker_icon);
        pickerIcon.setImageResource(valmetec.wristband.demo.library.R.drawable.weight);
        pickerIcon.setPadding(5, 5, 5, 5);
        TextView titleView = headerView.findViewById(valmetec.wristband.demo.library.R.id.picker_title);
        titleView.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.weight));
        headerView.findViewById(valmetec.wristband.demo.library.R.id.picker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });
        picker.setHeaderView(headerView);
        picker.setCycleDisable(true);  //不循环
        picker.setOffset(5);
        picker.setRange(35, 120, 0.1);
        picker.setSelectedItem(SharedPreferencesUtils.getMeWeight(this));
        picker.setLabel(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.kg));
        picker.setOnWheelListener(new NumberPicker.OnWheelListener() {
            @Override
            public void onWheeled(int index, Number item) {
                float weight = item.floatValue();
                setWeight(weight + StringUtils.getResStr(MemberActivity.this, valmetec.wristband.demo.library.R.string.kg));
                memberPresenter.setWeight(MemberActivity.this, weight);
            }
        });
        picker.show();
    }

    /**
     * Same pattern over 20 to 150 in steps of 1, labelled with the cm string, starting at the
     * stored step value.
     */
    private void showStepDialog() {
        final NumberPicker picker = new NumberPicker(this);
        picker.setItemWidth(200);
        View headerView = View.inflate(this, valmetec.wristband.demo.library.R.layout.picker_header, null);
        ImageView pickerIcon = headerView.findViewById(valmetec.wristband.demo.library.R.id.picker_icon);
        pickerIcon.setImageResource(valmetec.wristband.demo.library.R.drawable.step);
        pickerIcon.setPadding(10, 10, 10, 10);
        TextView titleView = headerView.findViewById(valmetec.wristband.demo.library.R.id.picker_title);
        titleView.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.step));
        headerView.findViewById(valmetec.wristband.demo.library.R.id.picker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });
        picker.setHeaderView(headerView);
        picker.setCycleDisable(true);  //不循环
        picker.setOffset(5);
        picker.setRange(20, 150, 1);
        picker.setSelectedItem(SharedPreferencesUtils.getMeStep(this));
        picker.setLabel(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.cm));
        picker.setOnWheelListener(new NumberPicker.OnWheelListener() {
            @Override
            public void onWheeled(int index, Number item) {
                // Truncated to an int just like height, so the presenter always receives whole
                // numbers.
                int step = (int) item.floatValue();
                setStep(step + StringUtils.getResStr(MemberActivity.this, valmetec.wristband.demo.library.R.string.cm));
                memberPresenter.setStep(MemberActivity.this, step);
            }
        });
        picker.show();
    }

    /**
     * The 916 by 600 request matches the rectangle crop output in initImageRectangle. The me_head
     * drawable stands in while loading and when the path cannot be loaded.
     */
    @Override
    public void setBgImage(String bgImagePath) {
        Glide.with(this).load(bgImagePath).placeholder(valmetec.wristband.demo.library.R.drawable.me_head).error(valmetec.wristband.demo.library.R.drawable.me_head).override(916, 600).centerCrop().into(headImage);
    }

    /**
     * The 800 by 800 circle crop is scaled down to 400 by 400 and drawn round by
     * GlideCircleTransform, with head_icon as placeholder and error image.
     */
    @Override
    public void setHeadIcon(String headIconPath) {
        Glide.with(this).load(headIconPath).placeholder(valmetec.wristband.demo.library.R.drawable.head_icon)
                .error(valmetec.wristband.demo.library.R.drawable.head_icon).override(400, 400).centerCrop().transform(new
                GlideCircleTransform(this)).into(headPhotoIcon);
    }

    @Override
    public void setName(String name) {
        nameValueTv.setText(name);
    }

    @Override
    public void setSex(String sex) {
        sexValueTv.setText(sex);
    }

    @Override
    public void setBrithday(String brithday) {
        birthdayValueTv.setText(brithday);
    }

    @Override
    public void setHeight(String height) {
        heightValueTv.setText(height);
    }

    @Override
    public void setWeight(String weight) {
        weightValueTv.setText(weight);
    }


    @Override
    public void setStep(String step) {
        stepValueTv.setText(step);
    }

    /**
     * Request code that tells onActivityResult the picked image is the avatar; IMAGE_BG marks the
     * background.
     */
    private static final int IMAGE_HEAD = 1;

    /**
     * ImagePicker is a shared instance, so the circle crop settings are applied right before each
     * launch; otherwise a rectangle setup from an earlier background pick would carry over.
     */
    private void chooseHeadImage() {
        initImageCircle();
        Intent intent = new Intent(MemberActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_HEAD);
    }

    private static final int IMAGE_BG = 2;

    private void chooseBgImage() {
        initImageRectangle();
        Intent intent = new Intent(MemberActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_BG);
    }

    ImagePicker imagePicker;

    /**
     * Settings common to both picks: one image at a time, camera offered, cropping on. The crop
     * shape and sizes are applied per launch by initImageCircle or initImageRectangle.
     */
    private void initImageLoad() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);//裁减
        imagePicker.setSaveRectangle(true);
    }

    /**
     * Square 800 by 800 focus area and output for the avatar, drawn as a circle while cropping.
     */
    private void initImageCircle() {
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(800);  //裁减
        imagePicker.setOutPutY(800);
    }

    /**
     * 916 by 600 focus area and output, the same size setBgImage requests when loading the
     * background.
     */
    private void initImageRectangle() {
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(916);
        imagePicker.setFocusHeight(600);
        imagePicker.setOutPutX(916);
        imagePicker.setOutPutY(600);
    }

    /**
     * Only ImagePicker's item result code is handled, so any other result code is ignored
     * silently. With that code, missing data or an unknown request code shows an error toast, and
     * an empty list does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_HEAD) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // Multi mode is off, so only the first item matters; its path is shown at once
                    // and then passed to the presenter.
                    final String imagePathItem = images.get(0).path;
                    setHeadIcon(imagePathItem);
                    memberPresenter.setHeadIcon(this, imagePathItem);
                }
            } else if (data != null && requestCode == IMAGE_BG) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    final String imagePathItem = images.get(0).path;
                    setBgImage(imagePathItem);
                    memberPresenter.setBgImage(this, imagePathItem);
                }
            } else {
                Toast.makeText(this, StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.the_operation_is_wrong_please_try_again_later), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
