/*
 * Binds HeartRateActivity's annotated view fields to views found by id in the given root, and
 * unbind clears them again. The activity calls bind in onCreate and unbind in onDestroy.
 */
package valmetec.wristband.demo.library.ui.heart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.view.RingView;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as cleared.
 */
public class HeartRateActivity_ViewBinding implements Unbinder {
  private HeartRateActivity target;

  @UiThread
  public HeartRateActivity_ViewBinding(HeartRateActivity target) {
    // The window's decor view is used as the root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartRateActivity_ViewBinding(HeartRateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ringView = Utils.findRequiredViewAsType(source, R.id.ring_view, "field 'ringView'", RingView.class);
    target.heartRateValueTv = Utils.findRequiredViewAsType(source, R.id.heart_rate_value, "field 'heartRateValueTv'", TextView.class);
    target.heartRateStatusTv = Utils.findRequiredViewAsType(source, R.id.heart_rate_status, "field 'heartRateStatusTv'", TextView.class);
    target.heartRateUnitTv = Utils.findRequiredViewAsType(source, R.id.heart_rate_unit, "field 'heartRateUnitTv'", TextView.class);
    target.btnMeasuring = Utils.findRequiredViewAsType(source, R.id.measuring, "field 'btnMeasuring'", TextView.class);
    target.heartRateGoingValue = Utils.findRequiredViewAsType(source, R.id.heart_rate_going_value, "field 'heartRateGoingValue'", TextView.class);
    target.heartRateListView = Utils.findRequiredViewAsType(source, R.id.heart_rate_list_view, "field 'heartRateListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateActivity target = this.target;
    // A second unbind throws. The target is nulled before the fields, so unbinding happens only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why HeartRateActivity null-checks
    // them before use.
    target.toolbar = null;
    target.ringView = null;
    target.heartRateValueTv = null;
    target.heartRateStatusTv = null;
    target.heartRateUnitTv = null;
    target.btnMeasuring = null;
    target.heartRateGoingValue = null;
    target.heartRateListView = null;
  }
}
