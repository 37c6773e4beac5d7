/*
 * Ties SedentaryActivity's annotated fields to views looked up by id and nulls them again on
 * unbind. ButterKnife.bind returns an instance of it, which the activity keeps and unbinds in
 * onDestroy.
 */
package valmetec.wristband.demo.library.ui.intelligence.sedentary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import valmetec.wristband.demo.library.R;

public class SedentaryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; nulling it is what makes a second unbind
   * fail.
   */
  private SedentaryActivity target;

  @UiThread
  public SedentaryActivity_ViewBinding(SedentaryActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SedentaryActivity_ViewBinding(SedentaryActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // goes into the error raised when the id is missing from the layout.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
    target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
    target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
    target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status_tv, "field 'wristbandStatusTv'", TextView.class);
    target.sedentaryLayout = Utils.findRequiredViewAsType(source, R.id.sedentary_layout, "field 'sedentaryLayout'", RelativeLayout.class);
    target.sedentarySwitchButton = Utils.findRequiredViewAsType(source, R.id.sedentary_switch_button, "field 'sedentarySwitchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SedentaryActivity target = this.target;
    // A repeated call throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.bleLayout = null;
    target.wristbandLayout = null;
    target.wristbandConnIcon = null;
    target.wristbandStatusTv = null;
    target.sedentaryLayout = null;
    target.sedentarySwitchButton = null;
  }
}
