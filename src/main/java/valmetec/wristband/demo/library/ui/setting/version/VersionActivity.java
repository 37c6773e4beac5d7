/*
 * Shows an about screen that displays the app's version name. onCreate registers the activity with
 * ManageApplication, inflates the layout, binds the two view fields and fills them in initViews.
 * The header back button finishes the activity. onDestroy releases the bindings.
 */
package valmetec.wristband.demo.library.ui.setting.version;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.barlibrary.ImmersionBar;

import yuan.blekit.library.utils.StringUtils;

import valmetec.bizzaro.band.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.property.library.app.ManageApplication;

public class VersionActivity extends BaseActivity implements View.OnClickListener {

    private Unbinder mUnbinder;

    @BindView(R.id.public_head_title)
    TextView headTitle;
    @BindView(R.id.version_name)
    TextView versionName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(valmetec.wristband.demo.library.R.layout.activity_setting_version);
        // Must follow setContentView; initViews relies on the fields filled here.
        mUnbinder = ButterKnife.bind(this);

        initViews();
    }


    private void initViews() {
        ImmersionBar.with(this).statusBarColor(valmetec.wristband.demo.library.R.color.wristband_colorPrimary).init();

        headTitle.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.about));
        findViewById(valmetec.wristband.demo.library.R.id.public_head_back).setOnClickListener(this);

        // String concatenation turns a null version name into the text "null" instead of throwing.
        versionName.setText("" + AppUtils.getAppVersionName());
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == valmetec.wristband.demo.library.R.id.public_head_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields; the binding throws if unbind is called twice.
        mUnbinder.unbind();
    }
}
