/*
 * Presents a unit-settings screen made of five selectable option rows under a header with a back
 * button. onCreate inflates the layout and binds the annotated view fields through ButterKnife. It
 * then wires every clickable view to this activity's single onClick handler and tints the status
 * bar. The bindings made in onCreate are released in onDestroy. Field access depends on that
 * order: bind, then use, then unbind.
 */
package valmetec.wristband.demo.library.ui.setting.unit;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

import yuan.blekit.library.utils.StringUtils;

import valmetec.bizzaro.band.R;
import valmetec.wristband.demo.library.ui.base.BaseActivity;

public class UnitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Handle returned by ButterKnife.bind; kept so onDestroy can null out the bound view fields.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.public_head_title)
    TextView headTitle;

    @BindView(R.id.metric_meter_layout)
    RelativeLayout metricMeterLayout;
    @BindView(R.id.metric_meter_select)
    TextView metricMeterSelect;

    @BindView(R.id.imperial_system_foot_layout)
    RelativeLayout imperialSystemFootLayout;
    @BindView(R.id.imperial_system_foot_select)
    TextView imperialSystemFootSelect;

    @BindView(R.id.metric_kg_layout)
    RelativeLayout metricKgLayout;
    @BindView(R.id.metric_kg_select)
    TextView metricKgSelect;

    @BindView(R.id.gbp_layout)
    RelativeLayout gbpLayout;
    @BindView(R.id.gbp_select)
    TextView gbpSelect;

    @BindView(R.id.market_layout)
    RelativeLayout marketLayout;
    @BindView(R.id.market_select)
    TextView marketSelect;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(valmetec.wristband.demo.library.R.layout.activity_setting_unit);
        // Binding must follow setContentView, because the lookup searches the window's decor view;
        // until then every bound field is null.
        mUnbinder = ButterKnife.bind(this);

        // initViews reads the bound fields, so it has to run after bind.
        initViews();
        init();
    }

    private void initViews() {
        headTitle.setText(StringUtils.getResStr(this, valmetec.wristband.demo.library.R.string.unit));

        // The back button has no bound field, so it is found directly; its click reaches onClick,
        // where its id finishes the activity.
        findViewById(valmetec.wristband.demo.library.R.id.public_head_back).setOnClickListener(this);

        // Each option row shares this activity as listener, so onClick must tell them apart by
        // view id.
        metricMeterLayout.setOnClickListener(this);
        imperialSystemFootLayout.setOnClickListener(this);
        metricKgLayout.setOnClickListener(this);
        gbpLayout.setOnClickListener(this);
        marketLayout.setOnClickListener(this);
    }

    private void init() {
        // The chain builds a status-bar setting with the app's primary colour; init() applies it.
        ImmersionBar.with(this).statusBarColor(valmetec.wristband.demo.library.R.color.wristband_colorPrimary).init();
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by comparing the view id against each known id in turn.
        if (v.getId() == valmetec.wristband.demo.library.R.id.public_head_back) {
            finish();
        } else if (v.getId() == valmetec.wristband.demo.library.R.id.metric_meter_layout) {

        } else if (v.getId() == valmetec.wristband.demo.library.R.id.imperial_system_foot_layout) {

        } else if (v.getId() == valmetec.wristband.demo.library.R.id.metric_kg_layout) {

        } else if (v.getId() == valmetec.wristband.demo.library.R.id.gbp_layout) {

        } else if (v.getId() == valmetec.wristband.demo.library.R.id.market_layout) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A second unbind would throw, since the binding drops its target on the first call.
        mUnbinder.unbind();
    }
}
