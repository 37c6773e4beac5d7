/*
 * Connects each view field of a MemberActivity to the view with the matching id under a root view,
 * and clears those fields again. The one-argument constructor takes the activity window's decor
 * view as the root and hands off to the two-argument constructor, which looks up every field in
 * turn. Each lookup is a find-by-id followed by a cast, so a missing id or a view of the wrong
 * widget class throws IllegalStateException. unbind nulls the same fields and can succeed only
 * once per instance.
 */
package valmetec.wristband.demo.library.ui.me.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind, so a null
   * value here means the bindings are already cleared.
   */
  private MemberActivity target;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // The decor view spans the whole window content, so this constructor must run after the
    // activity has set its content view; otherwise the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    // The quoted field name passed with each id is used only in the error message. A failing
    // lookup stops binding partway through, which leaves the fields assigned before it set and the
    // rest unchanged.
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.headPhotoIcon = Utils.findRequiredViewAsType(source, R.id.head_photo_icon, "field 'headPhotoIcon'", ImageView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", RelativeLayout.class);
    target.nameValueTv = Utils.findRequiredViewAsType(source, R.id.name_value, "field 'nameValueTv'", TextView.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
    target.sexValueTv = Utils.findRequiredViewAsType(source, R.id.sex_value, "field 'sexValueTv'", TextView.class);
    target.birthdayLayout = Utils.findRequiredViewAsType(source, R.id.birthday_layout, "field 'birthdayLayout'", RelativeLayout.class);
    target.birthdayValueTv = Utils.findRequiredViewAsType(source, R.id.birthday_value, "field 'birthdayValueTv'", TextView.class);
    target.heightLayout = Utils.findRequiredViewAsType(source, R.id.height_layout, "field 'heightLayout'", RelativeLayout.class);
    target.heightValueTv = Utils.findRequiredViewAsType(source, R.id.height_value, "field 'heightValueTv'", TextView.class);
    target.heightUnboundTv = Utils.findRequiredViewAsType(source, R.id.height_unbound, "field 'heightUnboundTv'", TextView.class);
    target.weightLayout = Utils.findRequiredViewAsType(source, R.id.weight_layout, "field 'weightLayout'", RelativeLayout.class);
    target.weightValueTv = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'weightValueTv'", TextView.class);
    target.weightUnboundTv = Utils.findRequiredViewAsType(source, R.id.weight_unbound, "field 'weightUnboundTv'", TextView.class);
    target.stepLayout = Utils.findRequiredViewAsType(source, R.id.step_layout, "field 'stepLayout'", RelativeLayout.class);
    target.stepValueTv = Utils.findRequiredViewAsType(source, R.id.step_value, "field 'stepValueTv'", TextView.class);
    target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
    target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
    target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
    target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status_tv, "field 'wristbandStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any views are released. A
    // second call therefore sees null and throws, instead of running the nulling again.
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty fields that the constructor assigned, so the activity no longer holds
    // these views once unbinding is done.
    target.headImage = null;
    target.headPhotoIcon = null;
    target.nameLayout = null;
    target.nameValueTv = null;
    target.sexLayout = null;
    target.sexValueTv = null;
    target.birthdayLayout = null;
    target.birthdayValueTv = null;
    target.heightLayout = null;
    target.heightValueTv = null;
    target.heightUnboundTv = null;
    target.weightLayout = null;
    target.weightValueTv = null;
    target.weightUnboundTv = null;
    target.stepLayout = null;
    target.stepValueTv = null;
    target.bleLayout = null;
    target.wristbandLayout = null;
    target.wristbandConnIcon = null;
    target.wristbandStatusTv = null;
  }
}
