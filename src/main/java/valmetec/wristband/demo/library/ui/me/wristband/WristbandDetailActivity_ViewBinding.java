/*
 * Binds the detail screen's eight view fields by id and releases them again. A constructor finds
 * each view under a root view and assigns it to the activity, and unbind sets every field back to
 * null once.
 */
package valmetec.wristband.demo.library.ui.me.wristband;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;

public class WristbandDetailActivity_ViewBinding implements Unbinder {
  private WristbandDetailActivity target;

  @UiThread
  public WristbandDetailActivity_ViewBinding(WristbandDetailActivity target) {
    // This form uses the window decor view as the root, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WristbandDetailActivity_ViewBinding(WristbandDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
    target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
    target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
    target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status_tv, "field 'wristbandStatusTv'", TextView.class);
    target.wristbandUserTimeTv = Utils.findRequiredViewAsType(source, R.id.wristband_user_time, "field 'wristbandUserTimeTv'", TextView.class);
    target.wristbandMacTv = Utils.findRequiredViewAsType(source, R.id.wristband_mac, "field 'wristbandMacTv'", TextView.class);
    target.btnUnbind = Utils.findRequiredViewAsType(source, R.id.btn_unbind, "field 'btnUnbind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WristbandDetailActivity target = this.target;
    // A second unbind throws. Clearing target before nulling the fields keeps this binding from
    // being used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.bleLayout = null;
    target.wristbandLayout = null;
    target.wristbandConnIcon = null;
    target.wristbandStatusTv = null;
    target.wristbandUserTimeTv = null;
    target.wristbandMacTv = null;
    target.btnUnbind = null;
  }
}
