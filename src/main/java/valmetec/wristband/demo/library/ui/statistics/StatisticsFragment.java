/*
 * Shows a bar chart of step totals for one year, either by month or by week, and the step,
 * distance and calorie figures for whichever bar is selected. The fragment acts as the view of a
 * presenter: it asks for the year and then for month or week lists, and the presenter answers
 * through setYear, setXChartMonthList or setXChartWeekList, which store the lists, set isWeek and
 * redraw. The isWeek flag picks which cached list, selected index and axis formatter are active. A
 * DataEvent drops both cached lists and reloads the month view.
 */
package valmetec.wristband.demo.library.ui.statistics;

import android.content.Intent;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.svprogresshud.SVProgressHUD;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuan.blekit.library.bean.chart.MonthBarChartBean;
import yuan.blekit.library.bean.chart.WeekBarChartBean;
import yuan.blekit.library.event.DataEvent;
import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.bizzaro.band.R;
import valmetec.wristband.demo.library.mpchart.XMonthAxisValueFormatter;
import valmetec.wristband.demo.library.mpchart.XWeekAxisValueFormatter;
import valmetec.wristband.demo.library.mpchart.YStepAxisValueFormatter;
import valmetec.wristband.demo.library.ui.dev.DevSqlActivity;
import valmetec.wristband.mvp.library.bean.Km;
import valmetec.wristband.mvp.library.uimvp.p.statistics.StatisticsPresenter;
import valmetec.wristband.mvp.library.uimvp.p.statistics.StatisticsPresenterImpl;
import valmetec.wristband.mvp.library.uimvp.v.statistics.StatisticsView;
import valmetec.wristband.mvp.library.utils.AloriesUtils;
import valmetec.wristband.mvp.library.utils.KmUtils;
import valmetec.wristband.mvp.library.utils.NumberUtils;

public class StatisticsFragment extends Fragment implements StatisticsView, OnChartValueSelectedListener, View.OnClickListener {
    private static final String TAG = StatisticsFragment.class.getSimpleName();

    @BindView(R.id.alarm_fragment_title_tv)
    TextView headTitleTv;
    @BindView(R.id.btn_day)
    TextView btnDay;
    @BindView(R.id.statistics_chart)
    BarChart mChart;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.statistics_kcal)
    TextView statisticsKcalTv;
    @BindView(R.id.btn_month)
    TextView btnMonth;
    @BindView(R.id.btn_year)
    TextView btnYear;

    @BindView(R.id.btn_week)
    TextView btnWeek;
    @BindView(R.id.statistics_step)
    TextView statisticsStepTv;
    @BindView(R.id.statistics_km)
    TextView statisticsKmTv;
    @BindView(R.id.statistics_km_unit)
    TextView statisticsKmUnitTv;
    private Unbinder mUnbinder;

    XAxis xAxis;
    protected Typeface mTfLight;

    /**
     * Year string sent to the presenter with each list request and built into the data set label;
     * setYear replaces it before the month request it triggers.
     */
    String year = "2017";
    StatisticsPresenter presenter;
    private SVProgressHUD mSVProgressHUD;

    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Month and week lists are cached so switching modes redraws without asking the presenter
     * again; a null or empty list makes btnMonth or btnWeek request it instead.
     */
    private ArrayList<MonthBarChartBean> monthBarChartList = new ArrayList<>();
    private ArrayList<String> monthList = new ArrayList<>();
    private ArrayList<WeekBarChartBean> weekBarChartList = new ArrayList<>();
    private ArrayList<String> weekStrList = new ArrayList<>();

    /**
     * Last bar index chosen in each mode, restored by setSelectValue when the user switches back;
     * both start at the first bar.
     */
    private int monthSelectItem = 0;
    private int weekSelectItem = 0;

    //是否周选择
    boolean isWeek;

    /**
     * Runs on the main thread since it touches views. Clearing both lists and forcing isWeek true
     * makes btnMonth pass its guard and, with no cached months, show the HUD and request the month
     * list again; the week list is fetched again only when the week button is next pressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(DataEvent event) {
        monthBarChartList = null;
        weekBarChartList = null;
        isWeek = true;
        btnMonth();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(valmetec.wristband.demo.library.R.layout.fragment_statistics, container, false);
        // Binding must come first, since the three init calls below read the bound views.
        mUnbinder = ButterKnife.bind(this, view);

        // initView must run before initPublicChart, which applies mTfLight to the axes, and init
        // runs last because the presenter's answers draw into the chart and axis set up here.
        initView(view);
        initPublicChart();
        init();

        return view;
    }


    private void initView(View view) {
        ImmersionBar.with(this).
                titleBar(toolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();

        view.findViewById(valmetec.wristband.demo.library.R.id.btn_dev_history_sql).setOnClickListener(this);
        btnYear.setOnClickListener(this);
        btnMonth.setOnClickListener(this);
        btnWeek.setOnClickListener(this);
        btnDay.setOnClickListener(this);

        // 设置字体
        mTfLight = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf");
        mSVProgressHUD = new SVProgressHUD(getContext());
    }

    private void init() {
        presenter = new StatisticsPresenterImpl(this);
        // Starts the load chain: the year arrives through setYear, which shows the HUD and
        // requests the month list.
        presenter.getYear(getContext());
        // Paired with the unregister in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
    }

    private void initPublicChart() {
        // Bar taps go to onValueSelected, which updates the title and the figures.
        mChart.setOnChartValueSelectedListener(this);
        //Chart效果
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(false);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

        //X坐标自适应，最多显示7个
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1
        xAxis.setLabelCount(7);
        // Y axes show step counts
        IAxisValueFormatter yAxisFormatter = new YStepAxisValueFormatter(getContext());
        // Both Y axes share one step formatter, start at zero and leave 15 percent headroom above
        // the tallest bar.
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        leftAxis.setLabelCount(6, false);
        leftAxis.setValueFormatter(yAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(mTfLight);
        rightAxis.setLabelCount(6, false);
        rightAxis.setValueFormatter(yAxisFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        //图例设置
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

    private void initMonthChart(ArrayList<String> monthList) {
        // Replaces only the X formatter; it is set before setMonthChart so the labels belong to
        // the entries about to be drawn.
        IAxisValueFormatter xAxisFormatter = new XMonthAxisValueFormatter(mChart, monthList);
        xAxis.setValueFormatter(xAxisFormatter);
    }

    private void initWeekChart(List<String> weekStrList) {
        // Same role as initMonthChart, for the week labels.
        IAxisValueFormatter xAxisFormatter = new XWeekAxisValueFormatter(mChart, weekStrList);
        xAxis.setValueFormatter(xAxisFormatter);
    }

    private void setMonthChart() {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        // Bars are placed at x = 1..n rather than 0..n-1, so list item k sits at x = k + 1;
        // onValueSelected subtracts one to map back. With 12 months the bars span x = 1 to 12.
        for (int i = 1; i < monthBarChartList.size() + 1; i++) {
            yVals1.add(new BarEntry(i, (float) monthBarChartList.get(i - 1).step));
        }
        setPublicChartData(yVals1);
    }

    private void setWeekChart() {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        // Same 1-based placement as the month chart.
        for (int i = 1; i < weekBarChartList.size() + 1; i++) {
            yVals1.add(new BarEntry(i, (float) weekBarChartList.get(i - 1).step));
        }
        setPublicChartData(yVals1);
    }

    private void setPublicChartData(ArrayList<BarEntry> yVals1) {
        // Button backgrounds follow isWeek, so callers must set the flag before drawing.
        setBtnBgDrawable();

        // Reuses the existing first data set when present, so the label built from year is fixed
        // at the first draw; later draws swap only the values and notify both the data and the
        // chart.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // First draw: one data set with value labels hidden and bars 0.9 wide, leaving a small
            // gap between neighbouring bars at unit spacing.
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "The year " + year);
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            data.setBarWidth(0.9f);
            mChart.setData(data);
        }
        //加个动画
        mChart.animateY(1000);
        // Highlighting is turned on after each draw so taps keep selecting bars.
        mChart.getBarData().setHighlightEnabled(true);
        mChart.invalidate();
    }

    /**
     * Rectangle object that holds the bounds of the selected bar.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    /**
     * Gets the bar bounds into a reused RectF and a pooled MPPointF position, which is handed back
     * to its pool. The highlight's x is 1-based, so the third bar (x = 3) selects list index 2.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;

        RectF bounds = mOnValueSelectedRectF;
        mChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mChart.getPosition(e, YAxis.AxisDependency.LEFT);

        MPPointF.recycleInstance(position);

        setSelectValue((int) h.getX() - 1);
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Reads the list of the mode given by isWeek, so the flag must already match the list that
     * position indexes; an index outside that list throws. In week mode the title shows the
     * formatted start and end of the week; in month mode the part after the first dash of the
     * bean's month string is parsed as the month number, so "x-03" gives 3 for the month name
     * lookup.
     */
    private void setSelectValue(int position) {
        int step;
        if (isWeek) {
            weekSelectItem = position;
            WeekBarChartBean weekBarChartBeanItem = weekBarChartList.get(position);
            step = (int) weekBarChartBeanItem.step;
            headTitleTv.setText(DateUtils.formatWeek(weekBarChartBeanItem.startWeek) + " ~ " + DateUtils.formatWeek(weekBarChartBeanItem.endWeek));
        } else {
            monthSelectItem = position;
            step = (int) monthBarChartList.get(position).step;
            String m = DateUtils.getMonthStr(getContext(), Integer.parseInt(monthBarChartList.get(position).month.split("-")[1]));
            headTitleTv.setText(m);
        }

        setValue(step);
    }

    /**
     * Distance and calories come from the same step count; the distance row is left unchanged when
     * the conversion yields null.
     */
    private void setValue(int step) {
        setStep(NumberUtils.formatToSepara(step));
        Km kmItem = KmUtils.stepToKm(getContext(), step);
        if (kmItem != null)
            setKm(kmItem.value, kmItem.unit);
        setKcal(AloriesUtils.stepToAlories(step));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so no event may reach them after it. The progress
        // HUD is dismissed so it does not outlive the view.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        if (mSVProgressHUD != null) {
            mSVProgressHUD.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // The day button opens the daily statistics screen with the current year string under the
        // "year" extra.
        if (view.getId() == valmetec.wristband.demo.library.R.id.btn_dev_history_sql) {
            startActivity(new Intent(getContext(), DevSqlActivity.class));
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.btn_year) {
            // the year button has no action
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.btn_month) {
            btnMonth();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.btn_week) {
            btnWeek();
        } else if (view.getId() == valmetec.wristband.demo.library.R.id.btn_day) {
            Intent i = new Intent(getContext(), StatisticsDayActivity.class);
            i.putExtra("year", year);
            startActivity(i);
        }
    }

    /**
     * Acts only while the week view is showing. With cached months it sets isWeek false first,
     * because setSelectValue and the button backgrounds read it, restores the last month selection
     * and redraws; otherwise it shows the HUD and leaves isWeek unchanged until setXChartMonthList
     * arrives.
     */
    private void btnMonth() {
        if (isWeek) {
            if (monthBarChartList != null && monthBarChartList.size() > 0) {
                isWeek = false;
                setSelectValue(monthSelectItem);
                initMonthChart(monthList);
                setMonthChart();
            } else {
                if (mSVProgressHUD != null) {
                    mSVProgressHUD.showWithStatus(StringUtils.getResStr(getContext(), valmetec.wristband.demo.library.R.string.loading));
                }
                presenter.getXChartMonthList(getContext(), year);
            }
        }
    }

    /**
     * The month and week buttons take opposite backgrounds, swapped whenever isWeek changes.
     */
    private void setBtnBgDrawable() {
        if (isWeek) {
            btnMonth.setBackgroundResource(valmetec.wristband.demo.library.R.drawable.drawable_round);
            btnWeek.setBackgroundResource(valmetec.wristband.demo.library.R.drawable.drawable_round_gray);
        } else {
            btnMonth.setBackgroundResource(valmetec.wristband.demo.library.R.drawable.drawable_round_gray);
            btnWeek.setBackgroundResource(valmetec.wristband.demo.library.R.drawable.drawable_round);
        }
    }

    /**
     * Mirror of btnMonth for the week view: acts only while months are showing, and fetches
     * through the presenter when no weeks are cached.
     */
    private void btnWeek() {
        if (!isWeek) {
            if (weekBarChartList != null && weekBarChartList.size() > 0) {
                isWeek = true;
                setSelectValue(weekSelectItem);
                initWeekChart(weekStrList);
                setWeekChart();
            } else {
                if (mSVProgressHUD != null) {
                    mSVProgressHUD.showWithStatus(StringUtils.getResStr(getContext(), valmetec.wristband.demo.library.R.string.loading));
                }
                presenter.getXChartWeekList(getContext(), year);
            }
        }
    }

    /**
     * Presenter callback with the chosen year. Each new year triggers a fresh month fetch, so the
     * chart returns to the month view after a year change.
     */
    @Override
    public void setYear(String year, String strYear) {
        btnYear.setText(year);
        this.year = year;
        if (mSVProgressHUD != null) {
            mSVProgressHUD.showWithStatus(StringUtils.getResStr(getContext(), valmetec.wristband.demo.library.R.string.loading));
        }
        presenter.getXChartMonthList(getContext(), year);
    }

    @Override
    public void setYearList(ArrayList<String> yearList) {
        this.yearList = yearList;
    }

    @Override
    public void setXChartMonthList(ArrayList<String> monthList, ArrayList<MonthBarChartBean> monthBarChartList) {
        this.monthList = monthList;
        this.monthBarChartList = monthBarChartList;
        isWeek = false;
        initMonthChart(monthList);
        setMonthChart();
        if (mSVProgressHUD != null) {
            mSVProgressHUD.dismiss();
        }
    }

    @Override
    public void setMonth(String month, int m) {
        headTitleTv.setText(month);
        setSelectValue(m);
    }

    @Override
    public void setXChartWeekList(ArrayList<String> weekStrList, ArrayList<WeekBarChartBean> weekBarChartList) {
        this.weekStrList = weekStrList;
        this.weekBarChartList = weekBarChartList;
        isWeek = true;
        initWeekChart(weekStrList);
        setWeekChart();
        if (mSVProgressHUD != null) {
            mSVProgressHUD.dismiss();
        }
    }

    @Override
    public void setWeek(String week, int w) {
        headTitleTv.setText(week);
        setSelectValue(w);
    }

    @Override
    public void setStep(String step) {
        statisticsStepTv.setText(step);
    }

    @Override
    public void setKm(String km, String unit) {
        statisticsKmTv.setText(km);
        statisticsKmUnitTv.setText(unit);
    }

    @Override
    public void setKcal(String kcal) {
        statisticsKcalTv.setText(kcal);
    }

}
