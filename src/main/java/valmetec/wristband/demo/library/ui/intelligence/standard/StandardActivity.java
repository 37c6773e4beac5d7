/*
 * Shows a screen with a title bar and a single switch. On create it binds the views, sets the
 * title and status-bar colour, and starts the switch unchecked. Tapping back finishes the
 * activity. Tapping the switch sets it back to unchecked and shows a short toast, so the switch is
 * never left on.
 */
package valmetec.wristband.demo.library.ui.intelligence.standard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;

import yuan.blekit.library.utils.StringUtils;

import valmetec.bizzaro.band.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.property.library.app.ManageApplication;

public class StandardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.public_head_title)
    TextView headTitle;
    @BindView(R.id.standard_switch_button)
    SwitchButton standardSwitchButton;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(valmetec.wristband.demo.library.R.layout.activity_intelligence_standard);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; headTitle and standardSwitchButton are null until then.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    private void initViews() {
        headTitle.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.standard_reminder));
        findViewById(valmetec.wristband.demo.library.R.id.public_head_back).setOnClickListener(this);
        // One listener, this activity, serves both views, and onClick tells them apart by view id.
        standardSwitchButton.setOnClickListener(this);
    }

    private void init() {
        ImmersionBar.with(this).statusBarColor(valmetec.wristband.demo.library.R.color.wristband_colorPrimary).init();
        getStandardStatus();
    }

    private void getStandardStatus() {
        boolean status = false;

        setStandardStatus(status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls both bound fields, and a second call would throw IllegalStateException.
        mUnbinder.unbind();
    }

    private void setStandardStatus(boolean status) {
        standardSwitchButton.setChecked(status);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == valmetec.wristband.demo.library.R.id.public_head_back) {
            finish();
        } else if (v.getId() == valmetec.wristband.demo.library.R.id.standard_switch_button) {
             // Undoes whatever toggle the click made, so the switch stays unchecked.
             setStandardStatus(false);
            Toast.makeText(this, StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.inner_function_not_yet_developed), Toast.LENGTH_SHORT).show();
        }
    }
}
