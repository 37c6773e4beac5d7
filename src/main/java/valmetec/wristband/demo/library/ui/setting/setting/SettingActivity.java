/*
 * Settings screen showing the notification switch, unit, language and app version, with rows that
 * open their own screens. onCreate binds the views, then initViews makes this activity the click
 * listener for the back button, the switch and five rows. init then asks the presenter for the
 * notification status, unit and language; those values come back through the SettingView setters
 * below. The notification switch is handled here: its state is saved and NotificationUtils is
 * called with a text that depends on whether the wristband is connected.
 */
package valmetec.wristband.demo.library.ui.setting.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.utils.NotificationUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.bizzaro.band.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.demo.library.ui.setting.language.SetLanguageActivity;
import valmetec.wristband.demo.library.ui.setting.unit.UnitActivity;
import valmetec.wristband.demo.library.ui.setting.version.VersionActivity;
import valmetec.wristband.mvp.library.uimvp.p.setting.setting.SettingPresenter;
import valmetec.wristband.mvp.library.uimvp.p.setting.setting.SettingPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.setting.setting.SettingView;

public class SettingActivity extends BaseActivity implements SettingView, View.OnClickListener {

    @BindView(R.id.public_head_title)
    TextView headTitle;
    @BindView(R.id.about_layout)
    RelativeLayout aboutLayout;
    @BindView(R.id.notification_switch_button)
    SwitchButton notificationSwitchButton;
    @BindView(R.id.unit_layout)
    RelativeLayout unitLayout;
    @BindView(R.id.unit_value)
    TextView unitValueTv;
    @BindView(R.id.check_update_layout)
    RelativeLayout checkUpdateLayout;
    @BindView(R.id.language_value)
    TextView languageValueTv;
    @BindView(R.id.language_layout)
    RelativeLayout languageLayout;
    @BindView(R.id.version_name)
    TextView versionNameTv;
    private Unbinder mUnbinder;
    SettingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(valmetec.wristband.demo.library.R.layout.activity_setting);
        mUnbinder = ButterKnife.bind(this);
        // initViews needs the fields bound by ButterKnife, and init must follow it because it
        // starts presenter calls whose callbacks write to those fields.
        initViews();
        init();
    }

    private void initViews() {
        findViewById(valmetec.wristband.demo.library.R.id.public_head_back).setOnClickListener(this);
        notificationSwitchButton.setOnClickListener(this);
        unitLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
    }

    private void init() {
        ImmersionBar.with(this)
                .statusBarColor(valmetec.wristband.demo.library.R.color.wristband_colorPrimary)
                .init();
        headTitle.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.setting));
        // The version name is read through AppUtils and concatenated into a String for setText.
        versionNameTv.setText(AppUtils.getAppVersionName() + "");
        // The presenter is created only after the views are bound, because the three getters below
        // report back through setNotificationStatus, setUnitValue and setLangugeValue.
        presenter = new SettingPresenterImpl(this);
        presenter.getNotificationStatus(this);
        presenter.getUnitValue(this);
        presenter.getLangugeValue(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == valmetec.wristband.demo.library.R.id.public_head_back) {
            finish();
        } else if (v.getId() == valmetec.wristband.demo.library.R.id.notification_switch_button) {
            // The switch's current checked state is what gets stored.
            SharedPreferencesUtils.setNotificationStatus(SettingActivity.this, notificationSwitchButton.isChecked());
            // The text defaults to the disconnected message and is swapped for the connected one
            // only when CommandUtils reports the wristband as connected.
            String content = StringUtils.getResStr(SettingActivity.this, valmetec.wristband.demo.library.R.string.dis_conn_wristband);
            if (CommandUtils.getWristbandConnStatus(SettingActivity.this)) {
                content = StringUtils.getResStr(SettingActivity.this, valmetec.wristband.demo.library.R.string.conn_wristband);
            }
            NotificationUtils.manageNotification(SettingActivity.this, content);
        } else if (v.getId() == valmetec.wristband.demo.library.R.id.unit_layout) {
            // The unit, language and about rows only start their screens; no result is read back
            // here.
            startActivity(new Intent(this, UnitActivity.class));
        } else if (v.getId() == valmetec.wristband.demo.library.R.id.language_layout) {
            startActivity(new Intent(this, SetLanguageActivity.class));
        } else if (v.getId() == valmetec.wristband.demo.library.R.id.check_update_layout) {
            // update check does nothing
        } else if (v.getId() == valmetec.wristband.demo.library.R.id.about_layout) {
            startActivity(new Intent(this, VersionActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public void setNotificationStatus(boolean isChecked) {
        // Sets the switch from a given value; setChecked is not a click, so onClick does not run
        // and nothing is saved again.
        notificationSwitchButton.setChecked(isChecked);
    }

    @Override
    public void setUnitValue(String unitValue) {
        unitValueTv.setText(unitValue);
    }

    @Override
    public void setLangugeValue(String langugeValue) {
        languageValueTv.setText(langugeValue);
    }
}
