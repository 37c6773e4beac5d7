/*
 * Shows the common-problems screen. onCreate sets the layout and binds headTitle through
 * ButterKnife. initView then colors the status bar, sets the title text and wires the back button,
 * which simply finishes the activity.
 */
package valmetec.wristband.demo.library.ui.setting.problem;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

import yuan.blekit.library.utils.StringUtils;

import valmetec.bizzaro.band.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;

public class ProblemActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.public_head_title)
    TextView headTitle;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(valmetec.wristband.demo.library.R.layout.activity_problem);
        // Binding must come before initView, since initView writes to headTitle.
        mUnbinder= ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        ImmersionBar.with(this)
                .statusBarColor(valmetec.wristband.demo.library.R.color.wristband_colorPrimary)
                .init();
        headTitle.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.common_problem));
        findViewById(valmetec.wristband.demo.library.R.id.public_head_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==valmetec.wristband.demo.library.R.id.public_head_back){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding after base teardown; a second unbind would throw.
        mUnbinder.unbind();
    }
}
