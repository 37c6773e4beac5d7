/*
 * Connects StatisticsDayActivity's annotated view fields to views found by id, and clears them
 * again later. The one-argument constructor searches the activity's whole window; the two-argument
 * one looks up each id in the given root and casts it to the field's type. unbind works only once:
 * it drops the target reference first and then nulls each bound field.
 */
package valmetec.wristband.demo.library.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import valmetec.wristband.demo.library.R;

public class StatisticsDayActivity_ViewBinding implements Unbinder {
  private StatisticsDayActivity target;

  @UiThread
  public StatisticsDayActivity_ViewBinding(StatisticsDayActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsDayActivity_ViewBinding(StatisticsDayActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error that the lookup raises when the view is missing or
    // has the wrong type.
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayTv'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.statistics_chart, "field 'mChart'", BarChart.class);
    target.statisticsStepTv = Utils.findRequiredViewAsType(source, R.id.statistics_step, "field 'statisticsStepTv'", TextView.class);
    target.statisticsKmTv = Utils.findRequiredViewAsType(source, R.id.statistics_km, "field 'statisticsKmTv'", TextView.class);
    target.statisticsKmUnitTv = Utils.findRequiredViewAsType(source, R.id.statistics_km_unit, "field 'statisticsKmUnitTv'", TextView.class);
    target.statisticsKcalTv = Utils.findRequiredViewAsType(source, R.id.statistics_kcal, "field 'statisticsKcalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsDayActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTv = null;
    target.mChart = null;
    target.statisticsStepTv = null;
    target.statisticsKmTv = null;
    target.statisticsKmUnitTv = null;
    target.statisticsKcalTv = null;
  }
}
