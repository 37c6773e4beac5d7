/*
 * Shows one year's daily step counts as a bar chart and, when a bar is tapped, fills text fields
 * with that day's label, step count, distance and calories. onCreate binds the views, styles the
 * system bars and the chart, then reads the "year" extra and asks a StatisticsDayPresenter for the
 * data. setXChartDayList, the view callback for that data, stores the bean list, installs the
 * x-axis label formatter and builds one bar per bean. Bar x values start at 1 while the list is
 * zero-based, so a selection subtracts 1 to find its bean. The chart's data set is created on the
 * first load and reused on later ones.
 */
package valmetec.wristband.demo.library.ui.statistics;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import yuan.blekit.library.bean.chart.DayBarChartBean;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.mpchart.XDayAxisValueFormatter;
import valmetec.wristband.demo.library.mpchart.YStepAxisValueFormatter;
import valmetec.wristband.demo.library.ui.base.BaseActivity;
import valmetec.wristband.mvp.library.bean.Km;
import valmetec.wristband.mvp.library.uimvp.p.statistics.StatisticsDayPresenter;
import valmetec.wristband.mvp.library.uimvp.p.statistics.StatisticsDayPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.statistics.StatisticsDayView;
import valmetec.wristband.mvp.library.utils.AloriesUtils;
import valmetec.wristband.mvp.library.utils.KmUtils;
import valmetec.wristband.mvp.library.utils.NumberUtils;

/**
 * 日统计
 */
public class StatisticsDayActivity extends BaseActivity implements StatisticsDayView, OnChartValueSelectedListener, View.OnClickListener {
    @BindView(R.id.statistics_chart)
    BarChart mChart;
    protected Typeface mTfLight;
    private Unbinder mUnbinder;
    @BindView(R.id.day)
    TextView dayTv;
    @BindView(R.id.statistics_step)
    TextView statisticsStepTv;
    @BindView(R.id.statistics_km)
    TextView statisticsKmTv;
    @BindView(R.id.statistics_km_unit)
    TextView statisticsKmUnitTv;
    @BindView(R.id.statistics_kcal)
    TextView statisticsKcalTv;
    XAxis xAxis;
    StatisticsDayPresenter presenter;
    /**
     * Replaced in init by the "year" intent extra; it is also used in the legend label of a newly
     * built data set.
     */
    String year = "2017";
    /**
     * Zero-based list behind the bars: the bar at x = i shows the bean at index i - 1.
     * setXChartDayList replaces the whole list.
     */
    private ArrayList<DayBarChartBean> dayBarChartList = new ArrayList<>();
    /**
     * One rect reused for every selection, so getBarBounds does not allocate a new one on each
     * tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_day);
        mUnbinder = ButterKnife.bind(this);
        // initViews must run first: it styles the chart and assigns xAxis, which initDayChart
        // needs once the presenter delivers data.
        initViews();
        init();
    }

    private void initViews() {
        findViewById(R.id.public_head_back).setOnClickListener(this);
        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        // Both branches make the navigation bar black and the status font dark; only when the
        // device has no navigation bar are the bars also given a transparent color.
        if (ImmersionBar.hasNavigationBar(this)) {
            ImmersionBar.with(this)
                    .navigationBarColor(R.color.black)
                    .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                    .init();
        } else {
            ImmersionBar.with(this).navigationBarColor(R.color.black)
                    .barColor(R.color.transparent)
                    .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                    .init();
        }
        initPublicChart();

    }

    private void init() {

        // getStringExtra returns null when the extra is absent.
        year = getIntent().getStringExtra("year");
        presenter = new StatisticsDayPresenterImpl(this);
        presenter.getXChartDayList(this, year);
    }

    //初始化表格公共样式
    private void initPublicChart() {
        //表格事件
        mChart.setOnChartValueSelectedListener(this);
//        表格样式
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(false);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

//       x轴
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole numbers, which matches one bar per integer x.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
//      y轴
        IAxisValueFormatter yAxisFormatter = new YStepAxisValueFormatter(this);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        // Up to six labels; false means the count is not forced, so labels can fall on rounder
        // values.
        leftAxis.setLabelCount(6, false);
        leftAxis.setValueFormatter(yAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15% headroom above the tallest bar, and the zero minimum keeps every bar's base
        // at zero steps.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(mTfLight);
        rightAxis.setLabelCount(6, false);
        // The right axis shares the left axis's formatter, so both sides show the same step
        // labels.
        rightAxis.setValueFormatter(yAxisFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
//       图表注解
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
    }

    //初始化日表对象
    private void initDayChart(ArrayList<String> dayList) {
        // The formatter receives the chart and the day labels that the presenter supplied with the
        // step beans.
        IAxisValueFormatter xAxisFormatter = new XDayAxisValueFormatter(mChart, dayList);
        xAxis.setValueFormatter(xAxisFormatter);
    }


    //设置日数据源
    private void setDayChart() {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        // Example: three beans give entries at x = 1, 2, 3 carrying the steps of beans 0, 1 and 2.
        for (int i = 1; i < dayBarChartList.size() + 1; i++) {
            yVals1.add(new BarEntry(i, (float) dayBarChartList.get(i - 1).step));
        }
        setPublicChartData(yVals1);
    }

    private void setPublicChartData(ArrayList<BarEntry> yVals1) {
        // On a reload the existing first data set gets the new values, and both the data and the
        // chart are notified so their ranges are recomputed; otherwise a new data set is built.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {

            BarDataSet set1;
            // The legend shows "The year " followed by the current year string.
            set1 = new BarDataSet(yVals1, "The year " + year);
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColors(ColorTemplate.JOYFUL_COLORS);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Each bar spans 0.9 of one x unit, leaving a gap of 0.1 between neighbouring bars.
            data.setBarWidth(0.9f);
            mChart.setData(data);
        }
        //动画
        mChart.animateXY(2000, 2000);
        mChart.getData().setHighlightEnabled(true);
        mChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;

        RectF bounds = mOnValueSelectedRectF;

        mChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mChart.getPosition(e, YAxis.AxisDependency.LEFT);
        MPPointF.recycleInstance(position);
        // The highlighted x is the bar's x position; for example, tapping x = 3 selects index 2,
        // the third bean.
        setSelectValue((int) h.getX() - 1);

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void setSelectValue(int position) {
        // The step value is truncated to an int before it is formatted and converted.
        int step = (int) dayBarChartList.get(position).step;
        dayTv.setText(dayBarChartList.get(position).day);
        setValue(step);
    }

    /**
     * Fills all three figures from one step count: the step text is formatted with separators,
     * distance comes from KmUtils as a value and unit, and calories come from AloriesUtils.
     */
    private void setValue(int step) {
        setStep(NumberUtils.formatToSepara(step));
        Km kmItem = KmUtils.stepToKm(this, step);
        // When KmUtils returns null, the distance and unit fields keep whatever text they showed
        // before.
        if (null != kmItem)
            setKm(kmItem.value, kmItem.unit);
        setKcal(AloriesUtils.stepToAlories(step));
    }

    private void setStep(String step) {
        statisticsStepTv.setText(step);
    }

    private void setKm(String km, String unit) {
        statisticsKmTv.setText(km);
        statisticsKmUnitTv.setText(unit);
    }

    private void setKcal(String kcal) {
        statisticsKcalTv.setText(kcal);
    }

    @Override
    public void onClick(View view) {
        // The back button in the shared page header closes this screen.
        if (view.getId() == R.id.public_head_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public void setXChartDayList(ArrayList<String> dayList, ArrayList<DayBarChartBean> dayBarChartList) {
        // The list must be stored first, because setDayChart reads this field to build the bars.
        this.dayBarChartList = dayBarChartList;
        initDayChart(dayList);
        setDayChart();
    }




}
