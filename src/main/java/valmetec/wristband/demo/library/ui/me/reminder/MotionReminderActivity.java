/*
 * Shows a motion-reminder screen with a title and a single switch that stays off. onCreate
 * registers the activity with ManageApplication, inflates the layout and binds the views with
 * ButterKnife. initViews then sets the title and the click listeners, and init tints the status
 * bar and sets the switch's starting state. A click on the switch turns it back off and shows a
 * short toast from a string resource, and the back control finishes the activity. The Unbinder
 * from onCreate is released in onDestroy.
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

public class MotionReminderActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.public_head_title)
    TextView headTitle;                 //标题

    @BindView(R.id.motion_reminder_switch_button)
    SwitchButton motionReminderSwitchButton; //运动提醒 SwitchButton

    /**
     * Returned by ButterKnife.bind in onCreate. onDestroy calls unbind on it, and a second unbind
     * on the same binder throws.
     */
    private Unbinder mUnbinder;    //ButterKnife

    //*****************************************
    //_________________onCreate________________|
    //****************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(valmetec.wristband.demo.library.R.layout.activity_motion_reminder);
        // Binding must come after setContentView because it looks up views in the window content.
        // initViews and init use the bound fields, so they must run after this line.
        mUnbinder = ButterKnife.bind(this);
        initViews();
        init();
    }

    //*****************************************
    //____________________initViews____________|
    //****************************************/
    private void initViews() {
        headTitle.setText(StringUtils.getResStr(this,valmetec.wristband.demo.library.R.string.motion_reminder));
        // The back control is found directly rather than through a bound field. It shares this
        // activity as its listener, so onClick tells the two controls apart by view id.
        findViewById(valmetec.wristband.demo.library.R.id.public_head_back).setOnClickListener(this);
        motionReminderSwitchButton.setOnClickListener(this);
    }

    //*****************************************
    //_____________________init_______________|
    //****************************************/
    private void init(){
        // Sets the status bar to the primary color resource. ImmersionBar applies the setting only
        // when init() is called at the end of the chain.
        ImmersionBar.with(this).statusBarColor(valmetec.wristband.demo.library.R.color.wristband_colorPrimary).init();
        getMotionReminderStatus();  //获取运动提醒状态
    }

    //*****************************************
    //_______________getMotionReminderStatus___|
    //****************************************/
    private void getMotionReminderStatus() {
        // the status is not read from anywhere yet; always off
        setMotionReminderStatus(false);
    }//end getMotionReminderStatus

    //*****************************************
    //_______________________onDestroy________|
    //****************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    } //end onDestroy

    //*****************************************
    //_______________setMotionReminderStatus___|
    //****************************************/
    private void setMotionReminderStatus(boolean open) {
        // Only changes the state the switch displays. Every caller in this class passes false.
        motionReminderSwitchButton.setChecked(open);
    } //end setMotionReminderStatus

    //*****************************************
    //____________________onClick_____________|
    //****************************************/
    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id. A click from any view other than these two does
        // nothing.
        if (view.getId() == valmetec.wristband.demo.library.R.id.public_head_back) { // 返回
            finish();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.motion_reminder_switch_button) { // 运动提醒
            // Forces the switch back to unchecked whatever state the click left it in, so it can
            // never stay on. The toast then tells the user why.
            setMotionReminderStatus(false);
            Toast.makeText(MotionReminderActivity.this, StringUtils.getResStr(this,valmetec.wristband.demo.library.R.string.inner_function_not_yet_developed), Toast.LENGTH_SHORT).show();
        }
    }
}
