/*
 * Shows the profile screen: it binds the views, creates a presenter and lets that presenter fill
 * in the name, the images, the target values and the stored totals through the MeView setters. The
 * wristband row comes from the stored MAC, the connection status and the Bluetooth state.
 * changeWristband works out the first state, and EventBus events on the main thread refresh it
 * later. The scroll callbacks drive a collapsing header: the overlay fades in, the background
 * moves at half speed, the title shrinks and the round head icon slides up and then hides.
 * onCreateView binds the views before anything touches them, and onDestroyView unregisters from
 * EventBus before unbinding.
 */
package valmetec.wristband.demo.library.ui.me;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuan.blekit.library.event.BleEvent;
import yuan.blekit.library.event.DataEvent;
import yuan.blekit.library.event.MeFragmentEvent;
import yuan.blekit.library.event.WristbandEvent;
import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.scan.ScanBleActivity;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.bizzaro.band.R;
import valmetec.wristband.demo.library.ui.me.member.MemberActivity;
import valmetec.wristband.demo.library.ui.me.reminder.MotionReminderActivity;
import valmetec.wristband.demo.library.ui.me.reminder.SleepReminderActivity;
import valmetec.wristband.demo.library.ui.me.target.MovingTargetActivity;
import valmetec.wristband.demo.library.ui.me.target.WeightGoleActivity;
import valmetec.wristband.demo.library.ui.me.wristband.WristbandDetailActivity;
import valmetec.wristband.demo.library.ui.message.MessageActivity;
import valmetec.wristband.demo.library.ui.setting.problem.ProblemActivity;
import valmetec.wristband.demo.library.ui.setting.setting.SettingActivity;
import valmetec.wristband.demo.library.ui.setting.test.TestActivity;
import valmetec.wristband.mvp.library.uimvp.p.me.MePresenter;
import valmetec.wristband.mvp.library.uimvp.p.me.MePresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.me.MeView;
import valmetec.wristband.property.library.glide.GlideCircleTransform;

/**
 * Acts as the MeView the presenter pushes data into, as the scroll listener for the header and as
 * the single click listener that sends each row to its screen.
 */
public class MeFragment extends Fragment implements MeView, ObservableScrollViewCallbacks, View.OnClickListener {

    /**
     * Header title: it receives the member name and is scaled and moved on every scroll change.
     */
    @BindView(R.id.name)
    TextView mTitleView;
    @BindView(R.id.scroll)
    ObservableScrollView mScrollView;
    @BindView(R.id.overlay)
    View mOverlayView;
    @BindView(R.id.head_image)
    ImageView headBgImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.head_photo_icon)
    ImageView headPhotoIcon;


    @BindView(R.id.moving_target_value)
    TextView movingTargetValueTv;
    @BindView(R.id.weight_gole_value)
    TextView weightGoleValueTv;
    @BindView(R.id.sql_start_end_date)
    TextView startEndDateTv;
    @BindView(R.id.me_value)
    TextView meValue;
    @BindView(R.id.wristband_conn_icon)
    ImageView wristbandConnIcon;
    @BindView(R.id.wristband_name)
    TextView wristbandNameTv;
    @BindView(R.id.wristband_conn_status)
    TextView wristbandConnStatusTv;

    @BindView(R.id.me_all_step)
    TextView allStepTv;
    @BindView(R.id.achieve_target_days)
    TextView achieveTargetDaysTv;
    @BindView(R.id.me_all_mileage_unit)
    TextView allMileageUnitTv;
    @BindView(R.id.me_all_mileage)
    TextView allMileageTv;

    @BindView(R.id.motion_reminder_layout)
    RelativeLayout motionReminderLayout;

    @BindView(R.id.moving_target_layout)
    RelativeLayout movingTargetLayout;
    @BindView(R.id.weight_gole_layout)
    RelativeLayout weightGoleLayout;
    @BindView(R.id.sleep_reminder_layout)
    RelativeLayout sleepReminderLayout;

    @BindView(R.id.wristband_layout)
    RelativeLayout wristbandLayout;
    @BindView(R.id.me_layout)
    RelativeLayout meLayout;

    @BindView(R.id.me_message_layout)
    RelativeLayout meMessageLayout;
    @BindView(R.id.me_setting_layout)
    RelativeLayout meSettingLayout;
    @BindView(R.id.me_problem_layout)
    RelativeLayout meProblemLayout;
    @BindView(R.id.me_test_layout)
    RelativeLayout meTestLayout;

    /**
     * Kept so onDestroyView can release the ButterKnife bindings.
     */
    private Unbinder mUnbinder;
    /**
     * The title scale runs from 1.0 when collapsed up to 1.0 + 0.3 = 1.3 when the header is fully
     * open.
     */
    private static final float MAX_TEXT_SCALE_DELTA = 0.3f;
    /**
     * Header height in pixels, read in initRootLayout and used as the base of every header
     * calculation in onScrollChanged.
     */
    private int mFlexibleSpaceImageHeight;
    private int mFabMargin;
    /**
     * Starts false, which matches the scale of 0 that initRootLayout gives the head icon. showFab
     * and hideFab check it so an animation starts only when the state actually changes.
     */
    private boolean mFabIsShown;
    /**
     * Pixel threshold compared with the icon's vertical position to decide whether the icon is
     * shown.
     */
    private int mFlexibleSpaceShowFabOffset;

    /**
     * No shown code assigns this, so it stays 0. With 0 the collapse range is the whole header
     * height, and the icon and overlay may move fully up to the top.
     */
    private int mActionBarSize = 0;

    /**
     * Null until init runs, which is why the MeFragmentEvent handler checks it before each call.
     */
    MePresenter mePresenter;

    public MeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(valmetec.wristband.demo.library.R.layout.fragment_me, container, false);
        // Binding has to happen before initView, because initView and everything it calls read the
        // bound view fields.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Reloads the stored totals. The presenter answers through the setSql* methods below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(DataEvent dataEvent) {
        mePresenter.getSql(getContext());
    }

    private void initView() {
        // Uses top_view as the status-bar spacer and the toolbar as the title bar, with light
        // status-bar text at first. onScrollChanged later switches between dark and light text.
        ImmersionBar.with(this)
                .statusBarView(valmetec.wristband.demo.library.R.id.top_view)
                .titleBar(toolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // Reads the header dimensions and hooks up the scroll callbacks before any data arrives,
        // so the first layout pass can position the header.
        initRootLayout();
        meLayout.setOnClickListener(this);
        wristbandLayout.setOnClickListener(this);
        movingTargetLayout.setOnClickListener(this);
        weightGoleLayout.setOnClickListener(this);
        motionReminderLayout.setOnClickListener(this);
        sleepReminderLayout.setOnClickListener(this);
        meMessageLayout.setOnClickListener(this);
        meSettingLayout.setOnClickListener(this);
        meProblemLayout.setOnClickListener(this);
        meTestLayout.setOnClickListener(this);
        init();
    }

    private void init() {
        mePresenter = new MePresenterImpl(this);
        mePresenter.getMember(getContext());
        mePresenter.getMovingTargetValue(getContext());
        mePresenter.getWeightGoleValue(getContext());
        mePresenter.getSql(getContext());
        // Sets the first wristband state directly, because the wristband events only report later
        // changes.
        changeWristband();
        // Registering comes after the presenter exists, so the data event handler always has a
        // presenter to call.
        EventBus.getDefault().register(this);
    }

    /**
     * 手环状态
     */
    private void changeWristband() {
        // Status codes: -1 means no band is bound (empty MAC), 2 means connected, 1 means
        // Bluetooth is on but the band is not connected (shown as "connecting" with a spinning
        // icon), and 0 means Bluetooth is off. Example: a stored MAC, no connection and Bluetooth
        // on gives 1.
        String mac = SharedPreferencesUtils.getBleMac(getContext());
        if (TextUtils.isEmpty(mac)) {
            showWristband(-1);
        } else {
            if (CommandUtils.getWristbandConnStatus(getContext())) {
                showWristband(2);
            } else {
                if (ClientManager.getClient().isBluetoothOpened()) {
                    showWristband(1);
                } else {
                    showWristband(0);
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeFragmentChangeEvent(MeFragmentEvent event) {
        // Each status reloads one part of the screen: 1 reloads the member data, 2 the moving
        // target and 3 the weight goal. Any other value does nothing.
        if (event.status == 1) {
            if (mePresenter != null) {
                mePresenter.getMember(getContext());
            }
        } else if (event.status == 2) {
            if (mePresenter != null) {
                mePresenter.getMovingTargetValue(getContext());
            }
        } else if (event.status == 3) {
            if (mePresenter != null) {
                mePresenter.getWeightGoleValue(getContext());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent event) {
        // Carries a boolean telling whether Bluetooth is now on.
        showBleStatus(event.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWristbandEvent(WristbandEvent event) {
        // The event status is passed straight on, so it uses the same -1/0/1/2 codes as
        // changeWristband.
        showWristband(event.status);
    }

    /**
     * 蓝牙状态
     *
     * @param isOpen
     */
    private void showBleStatus(boolean isOpen) {
        // When Bluetooth turns on, the full state is checked again, because the band may still be
        // unbound or not connected. When it turns off, status 0 is forced.
        if (isOpen) {
            changeWristband();
        } else {
            showWristband(0);
        }
    }

    @Override
    public void showWristband(int status) {
        // The MAC is read again on every call, so an empty MAC shows the unbound state whatever
        // status arrives. With a MAC stored, a status outside 0, 1 and 2 leaves the row as it was.
        LogUtils.e("MeFragment", "status" + status);
        String mName = SharedPreferencesUtils.getBleName(getContext());
        String mac = SharedPreferencesUtils.getBleMac(getContext());
        if (TextUtils.isEmpty(mac) || (status == -1)) {
            wristbandNameTv.setText(StringUtils.getResStr(getContext(), valmetec.wristband.demo.library.R.string.unbound_bracelet_braceleting));
            wristbandConnStatusTv.setText(StringUtils.getResStr(getContext(), valmetec.wristband.demo.library.R.string.add));
            // The animation is cleared before the icon is hidden, so a spinner left over from
            // status 1 stops.
            wristbandConnIcon.clearAnimation();
            wristbandConnIcon.setVisibility(View.GONE);
        } else {
            if (status == 2) {
                wristbandNameTv.setText(mName);
                wristbandConnStatusTv.setText(StringUtils.getResStr(getContext(), valmetec.wristband.demo.library.R.string.conn));
                wristbandConnIcon.clearAnimation();
                wristbandConnIcon.setVisibility(View.GONE);
            } else if (status == 1) {
                wristbandNameTv.setText(mName);
                wristbandConnStatusTv.setText(StringUtils.getResStr(getContext(), valmetec.wristband.demo.library.R.string.conning));
                wristbandConnIcon.clearAnimation();
                wristbandConnIcon.setVisibility(View.VISIBLE);
                // A linear interpolator makes the connecting icon turn at a constant speed.
                Animation animation = AnimationUtils.loadAnimation(getContext(), valmetec.wristband.demo.library.R.anim.conn_rotate);
                animation.setInterpolator(new LinearInterpolator());
                wristbandConnIcon.startAnimation(animation);
            } else if (status == 0) {
                wristbandNameTv.setText(mName);
                wristbandConnStatusTv.setText(StringUtils.getResStr(getContext(), valmetec.wristband.demo.library.R.string.dis_conn));
                wristbandConnIcon.clearAnimation();
                wristbandConnIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void startToScan() {
        startActivity(new Intent(getActivity(), ScanBleActivity.class));
    }

    @Override
    public void setMovingTargetValue(String movingTargetValue) {
        // After ButterKnife's unbind the bound fields are null, so a presenter callback that
        // arrives late is ignored here.
        if (movingTargetValueTv != null) {
            movingTargetValueTv.setText(movingTargetValue);
        }
    }

    @Override
    public void setWeightGoleValue(String weightGoleValue) {
        if (weightGoleValueTv != null) {
            weightGoleValueTv.setText(weightGoleValue);
        }
    }

    @Override
    public void setSqlStartAndEndDate(String date) {
        startEndDateTv.setText(date);
    }

    @Override
    public void setSqlAllStep(String allStep) {
        allStepTv.setText(allStep);
    }

    @Override
    public void setSqlAllMileage(String allMileage) {
        allMileageTv.setText(allMileage);
    }

    @Override
    public void setSqlAllMileageUnit(String unit) {
        allMileageUnitTv.setText(unit);
    }

    @Override
    public void setSqlAchieveTargetDays(String achieveTargetDays) {
        achieveTargetDaysTv.setText(achieveTargetDays);
    }

    private void initRootLayout() {
        // These are pixel sizes from resources. All three feed the position and visibility maths
        // in onScrollChanged.
        mFlexibleSpaceImageHeight = getResources().getDimensionPixelSize(valmetec.wristband.demo.library.R.dimen.flexible_space_image_height);
        mFlexibleSpaceShowFabOffset = getResources().getDimensionPixelSize(valmetec.wristband.demo.library.R.dimen.flexible_space_show_fab_offset);
        mFabMargin = getResources().getDimensionPixelSize(valmetec.wristband.demo.library.R.dimen.margin_standard);

        mScrollView.setScrollViewCallbacks(this);
        // Placeholder text, replaced once the presenter calls setName.
        mTitleView.setText("Your Name");
        headPhotoIcon.setOnClickListener(this);
        // The head icon starts at scale 0, hidden, which matches mFabIsShown being false. showFab
        // grows it once the first scroll pass places it.
        ViewHelper.setScaleX(headPhotoIcon, 0);
        ViewHelper.setScaleY(headPhotoIcon, 0);
        // After the first layout, scrolling to y = 1 changes the scroll position, so
        // onScrollChanged runs once with real view heights and lays the header out. Scrolling to 0
        // would not move the view.
        ScrollUtils.addOnGlobalLayoutListener(mScrollView, new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, 1);
            }
        });
    }


    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Distance over which the header collapses. Example: a 300 px header with an action bar
        // size of 0 gives 300.
        float flexibleRange = mFlexibleSpaceImageHeight - mActionBarSize;
        // How far up the overlay may move. With a 300 px overlay and an action bar size of 0 this
        // is -300.
        int minOverlayTransitionY = mActionBarSize - mOverlayView.getHeight();
        // The overlay follows the scroll one to one, limited to between minOverlayTransitionY and
        // 0. The background image below moves at half speed for a parallax effect. Because of
        // integer division, a scrollY of 101 moves it by -50.
        ViewHelper.setTranslationY(mOverlayView, ScrollUtils.getFloat(-scrollY, minOverlayTransitionY, 0));
        ViewHelper.setTranslationY(headBgImage, ScrollUtils.getFloat(-scrollY / 2, minOverlayTransitionY, 0));
        // The overlay fades in over the collapse range. Example: a scrollY of 150 over a range of
        // 300 gives alpha 0.5, and from 300 on it is fully opaque.
        ViewHelper.setAlpha(mOverlayView, ScrollUtils.getFloat((float) scrollY / flexibleRange, 0, 1));

        // The remaining share of the range is clamped to 0.3. With a range of 300, scrollY 0 gives
        // 1.3, scrollY 240 gives 1 + 0.2 = 1.2 and scrollY 300 or more gives 1.0. The title only
        // starts shrinking after scrollY passes 210.
        float scale = 1 + ScrollUtils.getFloat((flexibleRange - scrollY) / flexibleRange, 0, MAX_TEXT_SCALE_DELTA);
        // A top-left pivot makes the title grow to the right and downward from its own corner, so
        // the translation below controls where it sits.
        ViewHelper.setPivotX(mTitleView, 0);
        ViewHelper.setPivotY(mTitleView, 0);
        ViewHelper.setScaleX(mTitleView, scale);
        ViewHelper.setScaleY(mTitleView, scale);

        // Puts the scaled title's bottom on the header's bottom edge. Example: a 300 px header
        // with a 40 px title at scale 1.3 gives 300 - 52 = 248, and scrolling then lifts the title
        // by scrollY.
        int maxTitleTranslationY = (int) (mFlexibleSpaceImageHeight - mTitleView.getHeight() * scale);
        int titleTranslationY = maxTitleTranslationY - scrollY;
        ViewHelper.setTranslationY(mTitleView, titleTranslationY);

        // Centres the icon on the header's bottom edge and lets it rise until its centre reaches
        // the action bar line. Example: with a 300 px header and a 100 px icon the range is -50 to
        // 250, and a scrollY of 100 gives 150.
        int maxFabTranslationY = mFlexibleSpaceImageHeight - headPhotoIcon.getHeight() / 2;
        float fabTranslationY = ScrollUtils.getFloat(
                -scrollY + mFlexibleSpaceImageHeight - headPhotoIcon.getHeight() / 2,
                mActionBarSize - headPhotoIcon.getHeight() / 2,
                maxFabTranslationY);
        // Before Honeycomb, views have no translation properties, so the position is set through
        // margins followed by a layout request. Later versions move the icon by translation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) headPhotoIcon.getLayoutParams();
            // Keeps the icon's right edge mFabMargin in from the overlay's right edge.
            lp.leftMargin = mOverlayView.getWidth() - mFabMargin - headPhotoIcon.getWidth();
            lp.topMargin = (int) fabTranslationY;
            headPhotoIcon.requestLayout();
        } else {
            ViewHelper.setTranslationX(headPhotoIcon, mOverlayView.getWidth() - mFabMargin - headPhotoIcon.getWidth());
            ViewHelper.setTranslationY(headPhotoIcon, fabTranslationY);
        }
        // Once the icon rises above the threshold it shrinks away and the status-bar text turns
        // dark; otherwise the text is light and the icon grows back. Example: with the values
        // above and an offset of 100, the icon hides once scrollY passes 150.
        if (fabTranslationY < mFlexibleSpaceShowFabOffset) {
            hideFab();
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
            showFab();
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Any running scale animation is cancelled first, so quick scrolling back and forth does not
     * leave a hide and a show animation fighting each other.
     */
    private void showFab() {
        if (!mFabIsShown) {
            ViewPropertyAnimator.animate(headPhotoIcon).cancel();
            ViewPropertyAnimator.animate(headPhotoIcon).scaleX(1).scaleY(1).setDuration(500).start();
            mFabIsShown = true;
        }
    }

    private void hideFab() {
        if (mFabIsShown) {
            ViewPropertyAnimator.animate(headPhotoIcon).cancel();
            ViewPropertyAnimator.animate(headPhotoIcon).scaleX(0).scaleY(0).setDuration(500).start();
            mFabIsShown = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Both the round head icon and the profile row open the member screen.
        if (view.getId() == valmetec.wristband.demo.library.R.id.head_photo_icon
                || view.getId() == valmetec.wristband.demo.library.R.id.me_layout) {
            startActivity(new Intent(getContext(), MemberActivity.class));
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.wristband_layout) {
            toWristbandDetail();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.moving_target_layout) {
            startActivity(new Intent(getContext(), MovingTargetActivity.class));
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.weight_gole_layout) {
            startActivity(new Intent(getContext(), WeightGoleActivity.class));
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.motion_reminder_layout) {
            startActivity(new Intent(getContext(), MotionReminderActivity.class));
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.sleep_reminder_layout) {
            startActivity(new Intent(getContext(), SleepReminderActivity.class));
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.me_message_layout) {
            startActivity(new Intent(getContext(), MessageActivity.class));
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.me_setting_layout) {
            startActivity(new Intent(getContext(), SettingActivity.class));
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.me_problem_layout) {
            startActivity(new Intent(getContext(), ProblemActivity.class));
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.me_test_layout) {
            startActivity(new Intent(getContext(), TestActivity.class));
        }
    }

    /**
     * Without a stored MAC there is no band to show, so the scan screen opens instead of the
     * detail screen.
     */
    private void toWristbandDetail() {
        String mac = SharedPreferencesUtils.getBleMac(getContext());
        if (TextUtils.isEmpty(mac)) {
            startToScan();
        } else {
            startActivity(new Intent(getActivity(), WristbandDetailActivity.class));
        }
    }

    @Override
    public void setBgImage(String bgImagePath) {
        // Loads the header background, showing the default image while loading and on failure,
        // then decodes it at 916x600 and crops it to fill the view.
        Glide.with(this)
                .load(bgImagePath)
                .placeholder(valmetec.wristband.demo.library.R.drawable.me_head)
                .error(valmetec.wristband.demo.library.R.drawable.me_head)
                .override(916, 600)
                .centerCrop()
                .into(headBgImage);
    }

    @Override
    public void setHeadIcon(String headIconPath) {
        // Loads the avatar at 400x400, crops it to the centre and cuts it into a circle, showing
        // the default icon while loading and on failure.
        Glide.with(this)
                .load(headIconPath)
                .placeholder(valmetec.wristband.demo.library.R.drawable.head_icon)
                .error(valmetec.wristband.demo.library.R.drawable.head_icon)
                .override(400, 400)
                .centerCrop()
                .transform(new GlideCircleTransform(getContext()))
                .into(headPhotoIcon);
    }

    @Override
    public void setName(String name) {
        // The name appears both in the header title and in the profile row.
        mTitleView.setText(name);
        meValue.setText(name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering comes before unbind, so no event handler runs against views that have
        // already been released.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }
}
