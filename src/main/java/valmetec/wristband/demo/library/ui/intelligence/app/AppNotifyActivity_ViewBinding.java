/*
 * Connects AppNotifyActivity's view fields to its layout. The constructor finds each id in a
 * source view, checks its type and assigns it to the matching field, and unbind sets all those
 * fields back to null. The target reference also records whether the binding is still active, so
 * unbind may run only once.
 */
package valmetec.wristband.demo.library.ui.intelligence.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import valmetec.wristband.demo.library.R;

public class AppNotifyActivity_ViewBinding implements Unbinder {
  private AppNotifyActivity target;

  @UiThread
  public AppNotifyActivity_ViewBinding(AppNotifyActivity target) {
    // With no explicit source, the whole window decor view is searched, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppNotifyActivity_ViewBinding(AppNotifyActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has the
    // wrong type, so the layout must contain every one of these ids.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
    target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
    target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
    target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status_tv, "field 'wristbandStatusTv'", TextView.class);
    target.premissionsLayout = Utils.findRequiredViewAsType(source, R.id.premissions_layout, "field 'premissionsLayout'", RelativeLayout.class);
    target.appLayout = Utils.findRequiredViewAsType(source, R.id.app_layout, "field 'appLayout'", RelativeLayout.class);
    target.appSwitchButton = Utils.findRequiredViewAsType(source, R.id.app_switch_button, "field 'appSwitchButton'", SwitchButton.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", RelativeLayout.class);
    target.screenSwitchButton = Utils.findRequiredViewAsType(source, R.id.screen_switch_button, "field 'screenSwitchButton'", SwitchButton.class);
    target.appListView = Utils.findRequiredViewAsType(source, R.id.app_list_view, "field 'appListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppNotifyActivity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.bleLayout = null;
    target.wristbandLayout = null;
    target.wristbandConnIcon = null;
    target.wristbandStatusTv = null;
    target.premissionsLayout = null;
    target.appLayout = null;
    target.appSwitchButton = null;
    target.screenLayout = null;
    target.screenSwitchButton = null;
    target.appListView = null;
  }
}
