/*
 * Lets the user pick a weight goal on a wheel picker and passes the chosen value to the presenter
 * on confirm. It follows the same order as the movement-target screen: bind the views, build the
 * picker over an empty list, then create the presenter and request the options. The view callbacks
 * setWeightGoleList and setWeightGole fill the picker and then attach it. It has no Bluetooth or
 * wristband banner, and on close it posts MeFragmentEvent(3).
 */
package valmetec.wristband.demo.library.ui.me.target;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import yuan.blekit.library.event.MeFragmentEvent;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.R2;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.mvp.library.uimvp.p.me.target.WeightGolePresenter;
import valmetec.wristband.mvp.library.uimvp.p.me.target.WeightGolePresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.me.target.WeightGoleView;
import valmetec.wristband.mvp.library.utils.NumberUtils;
import valmetec.wristband.property.library.app.ManageApplication;

public class WeightGoleActivity extends BaseActivity implements WeightGoleView, View.OnClickListener {

    @BindView(R2.id.public_head_title)
    TextView headTitle;

    @BindView(R2.id.wheelview_container)
    LinearLayout wheelviewContainer;

    @BindView(R2.id.sure)
    TextView btnSure;

    /**
     * Empty when the picker is built; setWeightGoleList supplies the real options.
     */
    ArrayList<String> weightGoleList = new ArrayList<>();

    private Unbinder mUnbinder;

    WeightGolePresenter presenter;
    OptionPicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManageApplication.addActivity(this);
        setContentView(R.layout.activity_weight_gole);
        mUnbinder = ButterKnife.bind(this);
        initViews();
        // Comes after initViews so the picker is non-null before the presenter can call back.
        init();
    }

    private void initViews() {
        headTitle.setText(StringUtils.getResStr(this, R.string.set_weight_target));
        findViewById(R.id.public_head_back).setOnClickListener(this);
        initNumberPicker();
        btnSure.setOnClickListener(this);
    }

    private void init() {

        ImmersionBar.with(this).statusBarColor(R.color.wristband_colorPrimary).init();
        presenter = new WeightGolePresenterImpl(this);
        presenter.getWeightGoleList(this);
    }

    private void initNumberPicker() {
        // Only configures the picker; setWeightGole adds its view to the container.
        picker = new OptionPicker(this, weightGoleList);
        picker.setItemWidth(300);
        picker.setCycleDisable(true);
        picker.setTextColor(ContextCompat.getColor(this, R.color.wristband_colorPrimary), 0xff999999);
        picker.setTextSize(30);
        picker.setFillScreen(true);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(ContextCompat.getColor(this, R.color.wristband_colorPrimary));
        config.setAlpha(140);
        config.setRatio(1.0f / 8);
        picker.setDividerConfig(config);
        picker.setCanceledOnTouchOutside(true);
    }


    /**
     * Replaces the options; the call is dropped if the picker has not been built.
     */
    @Override
    public void setWeightGoleList(ArrayList<String> weightGoleList) {
        if (picker != null) {
            picker.setItems(weightGoleList);
        }
    }

    /**
     * Selects the item equal to target, then adds the picker's view, so it first appears with that
     * selection.
     */
    @Override
    public void setWeightGole(String target) {
        if (picker != null) {
            picker.setSelectedItem(target);
            wheelviewContainer.addView(picker.getContentView());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code 3 marks the weight screen, unlike the 2 posted by the movement screen.
        EventBus.getDefault().post(new MeFragmentEvent(3));
        mUnbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.public_head_back) {
            finish();
        } else if (view.getId() == R.id.sure) {
            // The selected label goes through NumberUtils.String2Int before reaching the
            // presenter, then the screen closes.
            presenter.setWeightGole(this, NumberUtils.String2Int(picker.getSelectedItem()));
            finish();
        }
    }
}
