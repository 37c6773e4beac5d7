/*
 * Copies views from the layout into AlarmClockActivity's bound fields by id, and clears those
 * fields again on unbind. The one-argument constructor searches the window's decor view. Each
 * findRequiredViewAsType call fails with an exception naming the field if the view is missing or
 * of another type. unbind may run only once.
 */
package valmetec.wristband.demo.library.ui.intelligence.alarmclock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import valmetec.wristband.demo.library.R;

public class AlarmClockActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it to mark the bindings as released.
   */
  private AlarmClockActivity target;

  @UiThread
  public AlarmClockActivity_ViewBinding(AlarmClockActivity target) {
    // Using the decor view as the root finds ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmClockActivity_ViewBinding(AlarmClockActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the lookup fails.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
    target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
    target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
    target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status_tv, "field 'wristbandStatusTv'", TextView.class);
    target.alarmClockLayout = Utils.findRequiredViewAsType(source, R.id.alarm_clock_layout, "field 'alarmClockLayout'", RelativeLayout.class);
    target.alarmClockTime = Utils.findRequiredViewAsType(source, R.id.alarm_clock_time, "field 'alarmClockTime'", TextView.class);
    target.alarmClockWeekLayout = Utils.findRequiredViewAsType(source, R.id.alarm_clock_week_layout, "field 'alarmClockWeekLayout'", LinearLayout.class);
    target.alarmClockSwitchButton = Utils.findRequiredViewAsType(source, R.id.alarm_clock_switch_button, "field 'alarmClockSwitchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmClockActivity target = this.target;
    // A second unbind throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the cleared state is marked even
    // while the fields are being nulled.
    this.target = null;

    target.headTitle = null;
    target.bleLayout = null;
    target.wristbandLayout = null;
    target.wristbandConnIcon = null;
    target.wristbandStatusTv = null;
    target.alarmClockLayout = null;
    target.alarmClockTime = null;
    target.alarmClockWeekLayout = null;
    target.alarmClockSwitchButton = null;
  }
}
