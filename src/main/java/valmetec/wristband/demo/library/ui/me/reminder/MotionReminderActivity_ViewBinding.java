/*
 * Binds MotionReminderActivity's title text view and reminder switch to their views by id, and
 * clears them again. The one-argument constructor uses the window's decor view as the root. A
 * lookup throws IllegalStateException when an id is missing or the view has the wrong class.
 * unbind nulls both fields and throws if it is called twice on the same instance.
 */
package valmetec.wristband.demo.library.ui.me.reminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import valmetec.wristband.demo.library.R;

public class MotionReminderActivity_ViewBinding implements Unbinder {
  private MotionReminderActivity target;

  @UiThread
  public MotionReminderActivity_ViewBinding(MotionReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionReminderActivity_ViewBinding(MotionReminderActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.motionReminderSwitchButton = Utils.findRequiredViewAsType(source, R.id.motion_reminder_switch_button, "field 'motionReminderSwitchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotionReminderActivity target = this.target;
    // Clearing target before nulling the fields marks this binding as spent, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.motionReminderSwitchButton = null;
  }
}
