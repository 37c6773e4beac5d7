/*
 * Binds SmsActivity's annotated view fields: the constructor finds each view by id under a source
 * view and stores it in the activity, and unbind sets every field back to null. A missing view or
 * one of the wrong class makes the lookup throw with a message naming the field, and unbind may
 * run only once per binding.
 */
package valmetec.wristband.demo.library.ui.intelligence.sms;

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

public class SmsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second call is detected.
   */
  private SmsActivity target;

  @UiThread
  public SmsActivity_ViewBinding(SmsActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsActivity_ViewBinding(SmsActivity target, View source) {
    this.target = target;

    // Each lookup passes its field name, so a wrong id or view class yields an error pointing at
    // that field.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
    target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
    target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
    target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status_tv, "field 'wristbandStatusTv'", TextView.class);
    target.premissionsLayout = Utils.findRequiredViewAsType(source, R.id.premissions_layout, "field 'premissionsLayout'", RelativeLayout.class);
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.sms_layout, "field 'smsLayout'", RelativeLayout.class);
    target.smsSwitchButton = Utils.findRequiredViewAsType(source, R.id.sms_switch_button, "field 'smsSwitchButton'", SwitchButton.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", RelativeLayout.class);
    target.contactSwitchButton = Utils.findRequiredViewAsType(source, R.id.contact_switch_button, "field 'contactSwitchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once it is being destroyed.
    target.headTitle = null;
    target.bleLayout = null;
    target.wristbandLayout = null;
    target.wristbandConnIcon = null;
    target.wristbandStatusTv = null;
    target.premissionsLayout = null;
    target.smsLayout = null;
    target.smsSwitchButton = null;
    target.contactLayout = null;
    target.contactSwitchButton = null;
  }
}
