/*
 * Connects the views of SetAlarmClockActivity's layout to its fields and later releases them.
 * ButterKnife.bind on that activity finds this class by name and calls the two-argument
 * constructor, which looks up each of the nine view ids and stores the cast view in the matching
 * field. unbind nulls the same nine fields and can succeed only once per instance.
 */
package valmetec.wristband.demo.library.ui.intelligence.alarmclock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import valmetec.wristband.demo.library.R;

public class SetAlarmClockActivity_ViewBinding implements Unbinder {
    private SetAlarmClockActivity target;

    @UiThread
    public SetAlarmClockActivity_ViewBinding(SetAlarmClockActivity target) {
        // With only the activity given, views are searched from its window's decor view, so the
        // content view must already be set or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetAlarmClockActivity_ViewBinding(SetAlarmClockActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view is not of the given
        // class; the quoted text names the field in that failure's message.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
        target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
        target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
        target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
        target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status_tv, "field 'wristbandStatusTv'", TextView.class);
        target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
        target.weekLayout = Utils.findRequiredViewAsType(source, R.id.week_layout, "field 'weekLayout'", RelativeLayout.class);
        target.weekValueLayout = Utils.findRequiredViewAsType(source, R.id.week_value_layout, "field 'weekValueLayout'", LinearLayout.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'btnSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetAlarmClockActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.bleLayout = null;
        target.wristbandLayout = null;
        target.wristbandConnIcon = null;
        target.wristbandStatusTv = null;
        target.timePicker = null;
        target.weekLayout = null;
        target.weekValueLayout = null;
        target.btnSure = null;
    }
}
