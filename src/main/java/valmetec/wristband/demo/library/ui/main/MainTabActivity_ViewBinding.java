/*
 * Wires MainTabActivity's eight bottom-bar fields, four labels and four icons, to views by id, and
 * clears them on unbind, refusing a second unbind.
 */
package valmetec.wristband.demo.library.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    // Uses the activity window's decor view as the search root, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
    // The target is kept only so that unbind can null its fields later.
    this.target = target;

    // A missing id or a view of another type fails here with a message naming the field, so the
    // layout must contain all eight ids.
    target.bottomText01 = Utils.findRequiredViewAsType(source, R.id.main_bottom_text_1, "field 'bottomText01'", TextView.class);
    target.bottomText02 = Utils.findRequiredViewAsType(source, R.id.main_bottom_text_2, "field 'bottomText02'", TextView.class);
    target.bottomText03 = Utils.findRequiredViewAsType(source, R.id.main_bottom_text_3, "field 'bottomText03'", TextView.class);
    target.bottomText04 = Utils.findRequiredViewAsType(source, R.id.main_bottom_text_4, "field 'bottomText04'", TextView.class);
    target.bottomImg01 = Utils.findRequiredViewAsType(source, R.id.main_bottom_img_1, "field 'bottomImg01'", ImageView.class);
    target.bottomImg02 = Utils.findRequiredViewAsType(source, R.id.main_bottom_img_2, "field 'bottomImg02'", ImageView.class);
    target.bottomImg03 = Utils.findRequiredViewAsType(source, R.id.main_bottom_img_3, "field 'bottomImg03'", ImageView.class);
    target.bottomImg04 = Utils.findRequiredViewAsType(source, R.id.main_bottom_img_4, "field 'bottomImg04'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated call throws IllegalStateException at the
    // check above instead of clearing twice.
    this.target = null;

    target.bottomText01 = null;
    target.bottomText02 = null;
    target.bottomText03 = null;
    target.bottomText04 = null;
    target.bottomImg01 = null;
    target.bottomImg02 = null;
    target.bottomImg03 = null;
    target.bottomImg04 = null;
  }
}
