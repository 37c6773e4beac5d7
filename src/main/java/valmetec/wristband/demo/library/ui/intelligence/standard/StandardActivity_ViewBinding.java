/*
 * Connects StandardActivity's two view fields to views from its window, and clears them again on
 * unbind, which may only be called once.
 */
package valmetec.wristband.demo.library.ui.intelligence.standard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import valmetec.wristband.demo.library.R;

public class StandardActivity_ViewBinding implements Unbinder {
  private StandardActivity target;

  @UiThread
  public StandardActivity_ViewBinding(StandardActivity target) {
    // With no source view given, the activity window's decor view is the search root, so
    // setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardActivity_ViewBinding(StandardActivity target, View source) {
    this.target = target;

    // Each required lookup fails with a message naming the quoted field when the id is missing or
    // the view is not of the given type.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.standardSwitchButton = Utils.findRequiredViewAsType(source, R.id.standard_switch_button, "field 'standardSwitchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.standardSwitchButton = null;
  }
}
