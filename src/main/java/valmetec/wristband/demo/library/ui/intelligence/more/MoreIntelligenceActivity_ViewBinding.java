/*
 * Holds the ButterKnife bindings for MoreIntelligenceActivity. The constructors find the title
 * TextView and the menu ListView by id and store them in the activity's fields. unbind clears both
 * fields and its own target.
 */
package valmetec.wristband.demo.library.ui.intelligence.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;

public class MoreIntelligenceActivity_ViewBinding implements Unbinder {
  private MoreIntelligenceActivity target;

  @UiThread
  public MoreIntelligenceActivity_ViewBinding(MoreIntelligenceActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreIntelligenceActivity_ViewBinding(MoreIntelligenceActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
    target.intelligenceList = Utils.findRequiredViewAsType(source, R.id.intelligence_list, "field 'intelligenceList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreIntelligenceActivity target = this.target;
    // Nulling target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.intelligenceList = null;
  }
}
