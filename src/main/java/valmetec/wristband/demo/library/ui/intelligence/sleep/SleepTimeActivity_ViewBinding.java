/*
 * Ties SleepTimeActivity's annotated fields, including both time labels and both setting rows, to
 * views found by id, and nulls them all when unbound. The activity keeps the instance returned by
 * ButterKnife.bind and calls unbind on it in onDestroy.
 */
package valmetec.wristband.demo.library.ui.intelligence.sleep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;

public class SleepTimeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until the first unbind; after that it is null and further unbinds fail.
   */
  private SleepTimeActivity target;

  @UiThread
  public SleepTimeActivity_ViewBinding(SleepTimeActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepTimeActivity_ViewBinding(SleepTimeActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // goes into the error raised when the id is absent. The order of the lookups doesn't matter,
    // because each one is independent.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
    target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
    target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
    target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status_tv, "field 'wristbandStatusTv'", TextView.class);
    target.sleepTimeSettingLayout = Utils.findRequiredViewAsType(source, R.id.sleep_time_setting_layout, "field 'sleepTimeSettingLayout'", RelativeLayout.class);
    target.sleepTimeValueTv = Utils.findRequiredViewAsType(source, R.id.sleep_time_value, "field 'sleepTimeValueTv'", TextView.class);
    target.getUpTimeSettingLayout = Utils.findRequiredViewAsType(source, R.id.get_up_time_setting_layout, "field 'getUpTimeSettingLayout'", RelativeLayout.class);
    target.getUpTimeValueTv = Utils.findRequiredViewAsType(source, R.id.get_up_time_value, "field 'getUpTimeValueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepTimeActivity target = this.target;
    // target is nulled on the first call, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.bleLayout = null;
    target.wristbandLayout = null;
    target.wristbandConnIcon = null;
    target.wristbandStatusTv = null;
    target.sleepTimeSettingLayout = null;
    target.sleepTimeValueTv = null;
    target.getUpTimeSettingLayout = null;
    target.getUpTimeValueTv = null;
  }
}
