/*
 * Shows a do-not-disturb screen with a title, a back button and one switch. On create it registers
 * with ManageApplication, binds views with ButterKnife and colours the status bar. It then sets
 * the switch from getDoNotDisturbStatus, which reads false, so the switch starts off. A tap on the
 * switch puts it back to off and shows a toast from a string resource. The back button finishes
 * the activity.
 */
package valmetec.wristband.demo.library.ui.intelligence.donotdisturb;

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

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.property.library.app.ManageApplication;

public class DoNotDisturbActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.public_head_title)
    TextView headTitle;
    @BindView(R.id.donot_disturb_switch_button)
    SwitchButton doNotDisturbSwitchButton;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_intelligence_donot_disturb);
        // Binding must follow setContentView so the ids resolve, and the Unbinder is kept so
        // onDestroy can release the views.
        mUnbinder = ButterKnife.bind(this);

        initViews();
        // initViews and the binding must come before init, because getDoNotDisturbStatus writes to
        // the bound switch.
        init();
    }

    private void initViews() {
        headTitle.setText(StringUtils.getResStr(this, R.string.do_not_disturb_mode));
        findViewById(R.id.public_head_back).setOnClickListener(this);

        doNotDisturbSwitchButton.setOnClickListener(this);

    }

    private void init() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.wristband_colorPrimary)
                .init();

        getDoNotDisturbStatus();
    }

    private void getDoNotDisturbStatus() {
        //ToDo：查询免打扰状态
        boolean status = false;
        setDoNotDisturbStatus(status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind both bound fields are null, so nothing may touch headTitle or the switch
        // past this point.
        mUnbinder.unbind();
    }

    private void setDoNotDisturbStatus(boolean status){
        doNotDisturbSwitchButton.setChecked(status);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.public_head_back){
            finish();
        }else if (id == R.id.donot_disturb_switch_button){
            //ToDo：设置免打扰状态
            setDoNotDisturbStatus(false);
            Toast.makeText(this, StringUtils.getResStr(this, R.string.inner_function_not_yet_developed), Toast.LENGTH_SHORT).show();
        }
    }
}
