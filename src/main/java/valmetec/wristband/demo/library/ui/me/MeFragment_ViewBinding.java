/*
 * Connects the views of a fragment's layout to fields on a MeFragment instance and later detaches
 * them. The constructor looks up each view by resource id inside the given root view and stores it
 * directly in the matching field of the fragment. It keeps a reference to the fragment so that
 * unbind can clear those same fields. The constructor must run first, on the UI thread, and unbind
 * may run at most once per instance; a second call throws.
 */
package valmetec.wristband.demo.library.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import valmetec.wristband.demo.library.R;

/**
 * Implements Butter Knife's Unbinder, so the caller can hold this object and call unbind when the
 * fragment's views go away.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value here is how unbind detects that it
   * already ran.
   */
  private MeFragment target;

  /**
   * The fields assigned below must be reachable from this package, because they are written
   * directly and not through setters.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view against the given class. If the
    // view is absent or of another type, Butter Knife throws an IllegalStateException whose
    // message includes the quoted field description. A layout missing any of these ids therefore
    // fails here rather than with a later null pointer.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headBgImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headBgImage'", ImageView.class);
    // Unlike the other lookups, this one has no type check, so the overlay can be any kind of
    // View.
    target.mOverlayView = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlayView'");
    // The view in the layout must be an ObservableScrollView or a subclass of it; a plain
    // ScrollView would fail the type check.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ObservableScrollView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTitleView'", TextView.class);
    target.headPhotoIcon = Utils.findRequiredViewAsType(source, R.id.head_photo_icon, "field 'headPhotoIcon'", ImageView.class);
    target.startEndDateTv = Utils.findRequiredViewAsType(source, R.id.sql_start_end_date, "field 'startEndDateTv'", TextView.class);
    target.allStepTv = Utils.findRequiredViewAsType(source, R.id.me_all_step, "field 'allStepTv'", TextView.class);
    target.allMileageTv = Utils.findRequiredViewAsType(source, R.id.me_all_mileage, "field 'allMileageTv'", TextView.class);
    target.allMileageUnitTv = Utils.findRequiredViewAsType(source, R.id.me_all_mileage_unit, "field 'allMileageUnitTv'", TextView.class);
    target.achieveTargetDaysTv = Utils.findRequiredViewAsType(source, R.id.achieve_target_days, "field 'achieveTargetDaysTv'", TextView.class);
    target.meLayout = Utils.findRequiredViewAsType(source, R.id.me_layout, "field 'meLayout'", RelativeLayout.class);
    target.meValue = Utils.findRequiredViewAsType(source, R.id.me_value, "field 'meValue'", TextView.class);
    target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
    target.wristbandNameTv = Utils.findRequiredViewAsType(source, R.id.wristband_name, "field 'wristbandNameTv'", TextView.class);
    target.wristbandConnStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_conn_status, "field 'wristbandConnStatusTv'", TextView.class);
    target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
    target.movingTargetLayout = Utils.findRequiredViewAsType(source, R.id.moving_target_layout, "field 'movingTargetLayout'", RelativeLayout.class);
    target.movingTargetValueTv = Utils.findRequiredViewAsType(source, R.id.moving_target_value, "field 'movingTargetValueTv'", TextView.class);
    target.weightGoleLayout = Utils.findRequiredViewAsType(source, R.id.weight_gole_layout, "field 'weightGoleLayout'", RelativeLayout.class);
    target.weightGoleValueTv = Utils.findRequiredViewAsType(source, R.id.weight_gole_value, "field 'weightGoleValueTv'", TextView.class);
    target.motionReminderLayout = Utils.findRequiredViewAsType(source, R.id.motion_reminder_layout, "field 'motionReminderLayout'", RelativeLayout.class);
    target.sleepReminderLayout = Utils.findRequiredViewAsType(source, R.id.sleep_reminder_layout, "field 'sleepReminderLayout'", RelativeLayout.class);
    target.meMessageLayout = Utils.findRequiredViewAsType(source, R.id.me_message_layout, "field 'meMessageLayout'", RelativeLayout.class);
    target.meSettingLayout = Utils.findRequiredViewAsType(source, R.id.me_setting_layout, "field 'meSettingLayout'", RelativeLayout.class);
    target.meProblemLayout = Utils.findRequiredViewAsType(source, R.id.me_problem_layout, "field 'meProblemLayout'", RelativeLayout.class);
    target.meTestLayout = Utils.findRequiredViewAsType(source, R.id.me_test_layout, "field 'meTestLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Reading the field into a local and checking it makes a repeated unbind fail with an
    // exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binder no longer holds the fragment.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so those views can
    // be collected while the fragment lives on. Code that reads these fields after unbind will see
    // null.
    target.toolbar = null;
    target.headBgImage = null;
    target.mOverlayView = null;
    target.mScrollView = null;
    target.mTitleView = null;
    target.headPhotoIcon = null;
    target.startEndDateTv = null;
    target.allStepTv = null;
    target.allMileageTv = null;
    target.allMileageUnitTv = null;
    target.achieveTargetDaysTv = null;
    target.meLayout = null;
    target.meValue = null;
    target.wristbandLayout = null;
    target.wristbandNameTv = null;
    target.wristbandConnStatusTv = null;
    target.wristbandConnIcon = null;
    target.movingTargetLayout = null;
    target.movingTargetValueTv = null;
    target.weightGoleLayout = null;
    target.weightGoleValueTv = null;
    target.motionReminderLayout = null;
    target.sleepReminderLayout = null;
    target.meMessageLayout = null;
    target.meSettingLayout = null;
    target.meProblemLayout = null;
    target.meTestLayout = null;
  }
}
