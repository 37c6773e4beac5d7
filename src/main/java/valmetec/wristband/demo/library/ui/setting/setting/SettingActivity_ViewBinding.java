/*
 * Looks up each of SettingActivity's nine annotated views by id in the given view tree and assigns
 * them to its fields, and on unbind sets all nine back to null. The one-argument constructor
 * searches the window's decor view, so the content view must already be set when binding runs.
 */
package valmetec.wristband.demo.library.ui.setting.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import valmetec.wristband.demo.library.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root of the whole window, so every id placed by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error. A layout missing any of these nine ids therefore makes binding
    // fail inside onCreate.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.notificationSwitchButton = Utils.findRequiredViewAsType(source, R.id.notification_switch_button, "field 'notificationSwitchButton'", SwitchButton.class);
    target.unitLayout = Utils.findRequiredViewAsType(source, R.id.unit_layout, "field 'unitLayout'", RelativeLayout.class);
    target.unitValueTv = Utils.findRequiredViewAsType(source, R.id.unit_value, "field 'unitValueTv'", TextView.class);
    target.languageLayout = Utils.findRequiredViewAsType(source, R.id.language_layout, "field 'languageLayout'", RelativeLayout.class);
    target.languageValueTv = Utils.findRequiredViewAsType(source, R.id.language_value, "field 'languageValueTv'", TextView.class);
    target.checkUpdateLayout = Utils.findRequiredViewAsType(source, R.id.check_update_layout, "field 'checkUpdateLayout'", RelativeLayout.class);
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionNameTv'", TextView.class);
    target.aboutLayout = Utils.findRequiredViewAsType(source, R.id.about_layout, "field 'aboutLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind: target is nulled right after, so repeated calls throw
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; SettingActivity calls this
    // from onDestroy, after which any of these fields reads null.
    target.headTitle = null;
    target.notificationSwitchButton = null;
    target.unitLayout = null;
    target.unitValueTv = null;
    target.languageLayout = null;
    target.languageValueTv = null;
    target.checkUpdateLayout = null;
    target.versionNameTv = null;
    target.aboutLayout = null;
  }
}
