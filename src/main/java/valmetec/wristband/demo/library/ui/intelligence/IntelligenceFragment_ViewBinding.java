/*
 * Looks up four views of the fragment's layout by id, casts each to the type of the field it fills
 * and stores it in the fragment; unbind later clears those fields again, and may run only once per
 * binding.
 */
package valmetec.wristband.demo.library.ui.intelligence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;

/**
 * ButterKnife binding for IntelligenceFragment, from the fragment's own @BindView ids.
 * ButterKnife.bind creates it, and the fragment keeps it as mUnbinder.
 */
public class IntelligenceFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means this binding has already been unbound.
   */
  private IntelligenceFragment target;

  @UiThread
  public IntelligenceFragment_ViewBinding(IntelligenceFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails at once if the id is missing from source or the
    // view has another type, naming the field in its message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.snackbar_action, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.search_close_btn, "field 'toolbar'", Toolbar.class);
    target.addMenuMoreBtn = Utils.findRequiredViewAsType(source, R.id.design_navigation_view, "field 'addMenuMoreBtn'", TextView.class);
    target.menugridView = Utils.findRequiredViewAsType(source, R.id.navigation_header_container, "field 'menugridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligenceFragment target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.toolbar = null;
    target.addMenuMoreBtn = null;
    target.menugridView = null;
  }
}
