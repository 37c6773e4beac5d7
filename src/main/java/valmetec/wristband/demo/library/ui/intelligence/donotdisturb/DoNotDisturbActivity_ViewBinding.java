/*
 * Holds the ButterKnife bindings for DoNotDisturbActivity. The constructors find the title
 * TextView and the SwitchButton by id and assign them to the activity's fields. unbind clears both
 * fields and its own target.
 */
package valmetec.wristband.demo.library.ui.intelligence.donotdisturb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import valmetec.wristband.demo.library.R;

public class DoNotDisturbActivity_ViewBinding implements Unbinder {
  private DoNotDisturbActivity target;

  @UiThread
  public DoNotDisturbActivity_ViewBinding(DoNotDisturbActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoNotDisturbActivity_ViewBinding(DoNotDisturbActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.doNotDisturbSwitchButton = Utils.findRequiredViewAsType(source, R.id.donot_disturb_switch_button, "field 'doNotDisturbSwitchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoNotDisturbActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.doNotDisturbSwitchButton = null;
  }
}
