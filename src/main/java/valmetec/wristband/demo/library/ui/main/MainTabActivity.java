/*
 * Hosts the app's main screen: a frame filled by MainFragmentTabAdapter and a bottom bar of four
 * tabs, each made of an image and a label. onCreate sets the layout, binds the views, builds the
 * label list and the adapter, opens tab 0, and then asks for location, camera and storage
 * permissions. Tab taps and language-change events both go through changeBtn, which swaps the
 * fragment and restyles the bar. onDestroy undoes the binding, the EventBus registration and the
 * status-bar setup.
 */
package valmetec.wristband.demo.library.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.xdandroid.hellodaemon.IntentWrapper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuan.blekit.library.event.ChangeLanguageEvent;

import valmetec.bizzaro.band.R;
import valmetec.wristband.demo.library.ui.main.adapter.MainFragmentTabAdapter;
import valmetec.wristband.demo.library.utils.NotificationUtils;
import valmetec.wristband.property.library.app.ManageApplication;
import valmetec.wristband.property.library.utils.PermissionUtils;

public class MainTabActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.main_bottom_text_1)
    TextView bottomText01;
    @BindView(R.id.main_bottom_text_2)
    TextView bottomText02;
    @BindView(R.id.main_bottom_text_3)
    TextView bottomText03;
    @BindView(R.id.main_bottom_text_4)
    TextView bottomText04;
    @BindView(R.id.main_bottom_img_1)
    ImageView bottomImg01;
    @BindView(R.id.main_bottom_img_2)
    ImageView bottomImg02;
    @BindView(R.id.main_bottom_img_3)
    ImageView bottomImg03;
    @BindView(R.id.main_bottom_img_4)
    ImageView bottomImg04;

    private Unbinder mUnbinder;
    /**
     * Holds the labels in tab order, so index i in listTv is the label of the tab that
     * changeBtn(i) selects.
     */
    private List<TextView> listTv;

    /**
     * Created in initViews with main_frame_layout as its container, and it must exist before any
     * changeBtn call.
     */
    public MainFragmentTabAdapter tabAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(valmetec.wristband.demo.library.R.layout.activity_main_tab);
        // Bind after setContentView so the bound fields find the inflated views; initViews relies
        // on them.
        mUnbinder = ButterKnife.bind(this);

        ImmersionBar.with(this).init();

        initViews();

        // Requested only after the first tab has been set up by initViews.
        requestPermissions();
    }

    private void initViews() {
        findViewById(valmetec.wristband.demo.library.R.id.main_bottom_layout_1).setOnClickListener(this);
        findViewById(valmetec.wristband.demo.library.R.id.main_bottom_layout_2).setOnClickListener(this);
        findViewById(valmetec.wristband.demo.library.R.id.main_bottom_layout_3).setOnClickListener(this);
        findViewById(valmetec.wristband.demo.library.R.id.main_bottom_layout_4).setOnClickListener(this);

        // 角标点击时改变颜色
        listTv = new ArrayList<>();
        listTv.add(bottomText01);
        listTv.add(bottomText02);
        listTv.add(bottomText03);
        listTv.add(bottomText04);

        // Registered here and unregistered in onDestroy; from this point a ChangeLanguageEvent
        // reaches onChangeLanguage.
        EventBus.getDefault().register(this);

        tabAdapter = new MainFragmentTabAdapter(this, valmetec.wristband.demo.library.R.id.main_frame_layout);

        // Must come last, because changeBtn uses both tabAdapter and listTv, which are built just
        // above.
        initFragment();
    }

    private void initFragment() {
        changeBtn(0);
    }

    @Override
    public void onClick(View v) {
        // The light status-bar font is reapplied on every tab tap, before the id check.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        if (v.getId() == valmetec.wristband.demo.library.R.id.main_bottom_layout_1) {
            changeBtn(0);
        } else if (v.getId() == valmetec.wristband.demo.library.R.id.main_bottom_layout_2) {
            changeBtn(1);
        } else if (v.getId() == valmetec.wristband.demo.library.R.id.main_bottom_layout_3) {
            changeBtn(2);
        } else if (v.getId() == valmetec.wristband.demo.library.R.id.main_bottom_layout_4) {
            changeBtn(3);
        }
    }

    /**
     * Selects tab switchP, which must be 0 to 3. Any other value makes listTv.get throw
     * IndexOutOfBoundsException, but only after the adapter has already been asked for that
     * fragment. Every image and label is first reset to its normal look, and then only the chosen
     * one is highlighted. For example, switchP 2 leaves bottomText03 in wristband_colorPrimary and
     * bottomImg03 on wristband_intelligence_p, while the other three keep bottom_text and their _n
     * drawables.
     */
    public void changeBtn(int switchP) {
        tabAdapter.changeFragemt(switchP);

        bottomImg01.setImageResource(valmetec.wristband.demo.library.R.drawable.wristband_status_n);
        bottomImg02.setImageResource(valmetec.wristband.demo.library.R.drawable.wristband_statistics_n);
        bottomImg03.setImageResource(valmetec.wristband.demo.library.R.drawable.wristband_intelligence_n);
        bottomImg04.setImageResource(valmetec.wristband.demo.library.R.drawable.wristband_me_n);

        for (int i = 0; i < listTv.size(); i++) {
            listTv.get(i).setTextColor(ContextCompat.getColor(this, valmetec.wristband.demo.library.R.color.bottom_text));
        }

        listTv.get(switchP).setTextColor(ContextCompat.getColor(this, valmetec.wristband.demo.library.R.color.wristband_colorPrimary));

        // Only one branch runs, and it overrides the reset above for the chosen tab's icon.
        if (switchP == 0) {
            bottomImg01.setImageResource(valmetec.wristband.demo.library.R.drawable.wristband_status_p);
        } else if (switchP == 1) {
            bottomImg02.setImageResource(valmetec.wristband.demo.library.R.drawable.wristband_statistics_p);
        } else if (switchP == 2) {
            bottomImg03.setImageResource(valmetec.wristband.demo.library.R.drawable.wristband_intelligence_p);
        } else if (switchP == 3) {
            bottomImg04.setImageResource(valmetec.wristband.demo.library.R.drawable.wristband_me_p);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the adapter with index 0, and super is not called, so the default back
        // handling never runs here.
        tabAdapter.closeFragment(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls all eight bound fields, so no code may touch them after this point.
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
        // Only when the app is left, not when the screen is recreated.
        if (isFinishing()) {
            IntentWrapper.onBackPressed(this);
        }
    }


    private void requestPermissions() {
        // The request code must match @PermissionYes and @PermissionNo, or the results
        // never reach those methods.
        AndPermission.with(this)
                .requestCode(PermissionUtils.REQUEST_CODE_MORE)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Called by AndPermission when an explanation is due; the dialog is built
                        // around the supplied rationale.
                        AndPermission.rationaleDialog(MainTabActivity.this, rationale).show();
                    }
                })
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to AndPermission, which dispatches it to the methods annotated with
        // its code.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(PermissionUtils.REQUEST_CODE_MORE)
    private void getMoreYes(List<String> grantedPermissions) {

    }

    @PermissionNo(PermissionUtils.REQUEST_CODE_MORE)
    private void getMoreNo(List<String> deniedPermissions) {
        // A denial of any of the three requested permissions shows the message_post_failed toast.
        Toast.makeText(this, valmetec.wristband.demo.library.R.string.message_post_failed, Toast.LENGTH_SHORT).show();
        // When a permission is permanently denied, the system dialog will not appear again, so the
        // user is offered the settings dialog instead, with REQUEST_CODE_SETTING.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, PermissionUtils.REQUEST_CODE_SETTING).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once at creation.
        NotificationUtils.toggleNotificationListenerService(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which the view updates in
     * changeLanguage require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLanguage(ChangeLanguageEvent event) {
        changeLanguage();
    }

    private void changeLanguage() {
        // The labels are reloaded from resources so they pick up the new language.
        bottomText01.setText(valmetec.wristband.demo.library.R.string.status);
        bottomText02.setText(valmetec.wristband.demo.library.R.string.statistics);
        bottomText03.setText(valmetec.wristband.demo.library.R.string.chi_play);
        bottomText04.setText(valmetec.wristband.demo.library.R.string.me);

        // All fragments are closed first, and then the bar returns to tab 0.
        tabAdapter.closeAllFragment();
        changeBtn(0);
    }

}
