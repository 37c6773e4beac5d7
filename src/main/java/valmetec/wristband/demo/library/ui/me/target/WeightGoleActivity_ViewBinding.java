/*
 * Fills WeightGoleActivity's three view fields by ID and clears them on unbind. Lookups fail at
 * bind time if an ID is missing or the view's class does not match.
 */
package valmetec.wristband.demo.library.ui.me.target;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;

public class WeightGoleActivity_ViewBinding implements Unbinder {
  private WeightGoleActivity target;

  @UiThread
  public WeightGoleActivity_ViewBinding(WeightGoleActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightGoleActivity_ViewBinding(WeightGoleActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.wheelviewContainer = Utils.findRequiredViewAsType(source, R.id.wheelview_container, "field 'wheelviewContainer'", LinearLayout.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'btnSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightGoleActivity target = this.target;
    // Guards against a second unbind, which throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.wheelviewContainer = null;
    target.btnSure = null;
  }
}
