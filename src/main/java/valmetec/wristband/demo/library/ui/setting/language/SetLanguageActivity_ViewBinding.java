package valmetec.wristband.demo.library.ui.setting.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * SetLanguageActivity has no @BindView fields (it looks its list up by hand), so this binding
 * holds only the target, to keep the single-unbind rule of the other binders.
 */
public class SetLanguageActivity_ViewBinding implements Unbinder {
  private SetLanguageActivity target;

  @UiThread
  public SetLanguageActivity_ViewBinding(SetLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLanguageActivity_ViewBinding(SetLanguageActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLanguageActivity target = this.target;
    // A second unbind throws, as onDestroy's comment expects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
