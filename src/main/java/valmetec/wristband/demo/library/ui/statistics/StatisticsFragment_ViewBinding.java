/*
 * Connects the fragment's view fields to views in its inflated layout and clears them again. The
 * constructor looks up each id in the source view and assigns the matching field, and unbind sets
 * every one of those fields back to null. The fragment keeps the instance as its Unbinder and
 * calls unbind from onDestroyView; an instance can be unbound only once.
 */
package valmetec.wristband.demo.library.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import valmetec.wristband.demo.library.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnYear = Utils.findRequiredViewAsType(source, R.id.btn_year, "field 'btnYear'", TextView.class);
    target.btnMonth = Utils.findRequiredViewAsType(source, R.id.btn_month, "field 'btnMonth'", TextView.class);
    target.btnWeek = Utils.findRequiredViewAsType(source, R.id.btn_week, "field 'btnWeek'", TextView.class);
    target.btnDay = Utils.findRequiredViewAsType(source, R.id.btn_day, "field 'btnDay'", TextView.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.alarm_fragment_title_tv, "field 'headTitleTv'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.statistics_chart, "field 'mChart'", BarChart.class);
    target.statisticsStepTv = Utils.findRequiredViewAsType(source, R.id.statistics_step, "field 'statisticsStepTv'", TextView.class);
    target.statisticsKmTv = Utils.findRequiredViewAsType(source, R.id.statistics_km, "field 'statisticsKmTv'", TextView.class);
    target.statisticsKmUnitTv = Utils.findRequiredViewAsType(source, R.id.statistics_km_unit, "field 'statisticsKmUnitTv'", TextView.class);
    target.statisticsKcalTv = Utils.findRequiredViewAsType(source, R.id.statistics_kcal, "field 'statisticsKcalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be collected while the fragment itself lives on.
    target.toolbar = null;
    target.btnYear = null;
    target.btnMonth = null;
    target.btnWeek = null;
    target.btnDay = null;
    target.headTitleTv = null;
    target.mChart = null;
    target.statisticsStepTv = null;
    target.statisticsKmTv = null;
    target.statisticsKmUnitTv = null;
    target.statisticsKcalTv = null;
  }
}
