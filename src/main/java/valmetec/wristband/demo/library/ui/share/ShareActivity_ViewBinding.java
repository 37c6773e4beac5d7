/*
 * Looks up ShareActivity's toolbar, horizontal list, profile views and daily-summary text views in
 * a view tree and stores them in its fields. unbind later nulls the same ten fields.
 * ButterKnife.bind(activity) finds this class by name and uses the one-argument constructor. All
 * lookups are required, so the inflated layout must hold every listed id.
 */
package valmetec.wristband.demo.library.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.able.screensshotssharelibrary.view.HorizontalListView;

import valmetec.wristband.demo.library.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches the window decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'horizontalListView'", HorizontalListView.class);
    target.headPhotoIcon = Utils.findRequiredViewAsType(source, R.id.head_photo_icon, "field 'headPhotoIcon'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    // Field and id names differ here (today gets today_date, stepTv gets step), so renaming either
    // side needs both checked.
    target.today = Utils.findRequiredViewAsType(source, R.id.today_date, "field 'today'", TextView.class);
    target.stepTv = Utils.findRequiredViewAsType(source, R.id.step, "field 'stepTv'", TextView.class);
    target.kmValueTv = Utils.findRequiredViewAsType(source, R.id.km_value, "field 'kmValueTv'", TextView.class);
    target.kmUnitTv = Utils.findRequiredViewAsType(source, R.id.km_unit, "field 'kmUnitTv'", TextView.class);
    target.kcalTv = Utils.findRequiredViewAsType(source, R.id.kcal_value, "field 'kcalTv'", TextView.class);
    target.sleepTv = Utils.findRequiredViewAsType(source, R.id.sleep_value, "field 'sleepTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the views so the destroyed activity no longer references them.
    target.toolBar = null;
    target.horizontalListView = null;
    target.headPhotoIcon = null;
    target.nickname = null;
    target.today = null;
    target.stepTv = null;
    target.kmValueTv = null;
    target.kmUnitTv = null;
    target.kcalTv = null;
    target.sleepTv = null;
  }
}
