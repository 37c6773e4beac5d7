/*
 * Shows a sleep-reminder screen with a title and a single switch that is held in the off position.
 * onCreate registers the activity with ManageApplication, inflates its layout and binds the views
 * with ButterKnife. initViews then sets the title and the click listeners, and init colours the
 * status bar and sets the switch's starting state. Clicking the switch resets it to off and shows
 * a short toast from a string resource, while the back control closes the screen. onDestroy
 * releases the Unbinder obtained in onCreate.
 */
package valmetec.wristband.demo.library.ui.me.reminder;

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

public class SleepReminderActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.public_head_title)
    TextView headTitle;                 //标题

    @BindView(R.id.sleep_reminder_switch_button)
    SwitchButton sleepReminderSwitchButton; //睡眠提醒 SwitchButton

    /**
     * Obtained from ButterKnife.bind in onCreate and released in onDestroy. Unbinding the same
     * binder twice throws.
     */
    private Unbinder mUnbinder;    //ButterKnife

    //*****************************************
    //_________________onCreate________________|
    //****************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(valmetec.wristband.demo.library.R.layout.activity_sleep_reminder);
        // Must follow setContentView because the lookup searches the window content. The later
        // initViews and init calls depend on the fields bound here.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    //*****************************************
    //____________________initViews____________|
    //****************************************/
    private void initViews() {
        headTitle.setText(StringUtils.getResStr(this,valmetec.wristband.demo.library.R.string.sleep_result_reminder));
        // The back control has no bound field and is located directly. This activity is its
        // listener too, so onClick separates the two controls by id.
        findViewById(valmetec.wristband.demo.library.R.id.public_head_back).setOnClickListener(this);
        sleepReminderSwitchButton.setOnClickListener(this);
    }

    //*****************************************
    //_____________________init_______________|
    //****************************************/
    private void init(){
        // Applies the primary color resource to the status bar. ImmersionBar takes effect only
        // once the chain ends with init().
        ImmersionBar.with(this).statusBarColor(valmetec.wristband.demo.library.R.color.wristband_colorPrimary).init();
        getSleepReminderStatus(); //获取睡眠提醒状态
    }

    //*****************************************
    //_______________getSleepReminderStatus___|
    //****************************************/
    private void getSleepReminderStatus() {
        // the status is not read from anywhere yet; always off
        setSleepReminderStatus(false);
    }//end getSleepReminderStatus

    //*****************************************
    //_______________________onDestroy________|
    //****************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    } //end onDestroy

    //*****************************************
    //_______________setSleepReminderStatus____|
    //****************************************/
    private void setSleepReminderStatus(boolean open) {
        // Updates only the checked state the switch displays. Every call in this class passes
        // false.
        sleepReminderSwitchButton.setChecked(open);
    } //end setSleepReminderStatus

    //*****************************************
    //____________________onClick_____________|
    //****************************************/
    @Override
    public void onClick(View view) {
        // Dispatch is by view id. Clicks from other views fall through and do nothing.
        if (view.getId() == valmetec.wristband.demo.library.R.id.public_head_back) { // 返回
            finish();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.sleep_reminder_switch_button) { // 睡眠提醒
            // Resets the switch to unchecked regardless of the state the click produced, so it
            // never stays on. The toast follows to explain this to the user.
            setSleepReminderStatus(false);
            Toast.makeText(SleepReminderActivity.this, StringUtils.getResStr(this,valmetec.wristband.demo.library.R.string.inner_function_not_yet_developed), Toast.LENGTH_SHORT).show();
        }
    }
}
