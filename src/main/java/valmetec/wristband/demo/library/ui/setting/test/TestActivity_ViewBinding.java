/*
 * Binds TestActivity's annotated view fields to views looked up by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each lookup requires the view to exist with the stated type. unbind works only
 * once: it nulls the target first, and any later call throws IllegalStateException.
 */
package valmetec.wristband.demo.library.ui.setting.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when an id is missing or belongs to
    // another view type.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
    target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
    target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
    target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status_tv, "field 'wristbandStatusTv'", TextView.class);
    target.wheelviewContainer = Utils.findRequiredViewAsType(source, R.id.wheelview_container, "field 'wheelviewContainer'", LinearLayout.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'btnSure'", TextView.class);
    target.sendingMethodLayout = Utils.findRequiredViewAsType(source, R.id.sending_method_layout, "field 'sendingMethodLayout'", RelativeLayout.class);
    target.sendingMethodValueTv = Utils.findRequiredViewAsType(source, R.id.sending_method_value, "field 'sendingMethodValueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing the fields makes any later unbind fail immediately instead of
    // touching the activity again.
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.bleLayout = null;
    target.wristbandLayout = null;
    target.wristbandConnIcon = null;
    target.wristbandStatusTv = null;
    target.wheelviewContainer = null;
    target.btnSure = null;
    target.sendingMethodLayout = null;
    target.sendingMethodValueTv = null;
  }
}
