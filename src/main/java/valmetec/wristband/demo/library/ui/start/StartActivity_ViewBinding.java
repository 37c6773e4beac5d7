package valmetec.wristband.demo.library.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;

/**
 * Binds the start screen's status-bar spacer, the one view its @BindView names.
 */
public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // Uses the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no cast, so the spacer may be any view type.
    target.view = Utils.findRequiredView(source, R.id.select_dialog_listview, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // Only one unbind is allowed. The target is cleared before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
