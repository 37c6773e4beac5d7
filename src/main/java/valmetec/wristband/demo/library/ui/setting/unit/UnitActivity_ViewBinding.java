/*
 * Fills each annotated view field of UnitActivity from a view tree, then clears those fields on
 * unbind. ButterKnife.bind(activity) finds this class by its name and builds it with the
 * one-argument constructor. The field assignments and the field clearing cover the same eleven
 * views.
 */
package valmetec.wristband.demo.library.ui.setting.unit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;

public class UnitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; nulled by unbind, which also marks the binding as cleared.
   */
  private UnitActivity target;

  @UiThread
  public UnitActivity_ViewBinding(UnitActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitActivity_ViewBinding(UnitActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested type;
    // the quoted field name goes into that error message.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.metricMeterLayout = Utils.findRequiredViewAsType(source, R.id.metric_meter_layout, "field 'metricMeterLayout'", RelativeLayout.class);
    target.metricMeterSelect = Utils.findRequiredViewAsType(source, R.id.metric_meter_select, "field 'metricMeterSelect'", TextView.class);
    target.imperialSystemFootLayout = Utils.findRequiredViewAsType(source, R.id.imperial_system_foot_layout, "field 'imperialSystemFootLayout'", RelativeLayout.class);
    target.imperialSystemFootSelect = Utils.findRequiredViewAsType(source, R.id.imperial_system_foot_select, "field 'imperialSystemFootSelect'", TextView.class);
    target.metricKgLayout = Utils.findRequiredViewAsType(source, R.id.metric_kg_layout, "field 'metricKgLayout'", RelativeLayout.class);
    target.metricKgSelect = Utils.findRequiredViewAsType(source, R.id.metric_kg_select, "field 'metricKgSelect'", TextView.class);
    target.gbpLayout = Utils.findRequiredViewAsType(source, R.id.gbp_layout, "field 'gbpLayout'", RelativeLayout.class);
    target.gbpSelect = Utils.findRequiredViewAsType(source, R.id.gbp_select, "field 'gbpSelect'", TextView.class);
    target.marketLayout = Utils.findRequiredViewAsType(source, R.id.market_layout, "field 'marketLayout'", RelativeLayout.class);
    target.marketSelect = Utils.findRequiredViewAsType(source, R.id.market_select, "field 'marketSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled first, so a repeated call fails the
    // null check and throws.
    UnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the finished activity from keeping its views reachable
    // through the fields.
    target.headTitle = null;
    target.metricMeterLayout = null;
    target.metricMeterSelect = null;
    target.imperialSystemFootLayout = null;
    target.imperialSystemFootSelect = null;
    target.metricKgLayout = null;
    target.metricKgSelect = null;
    target.gbpLayout = null;
    target.gbpSelect = null;
    target.marketLayout = null;
    target.marketSelect = null;
  }
}
