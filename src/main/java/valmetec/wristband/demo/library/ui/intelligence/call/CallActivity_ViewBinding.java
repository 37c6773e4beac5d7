/*
 * Sets each bound view field of a CallActivity to its view in the layout, and clears those fields
 * again on unbind. The single-argument constructor searches the window's decor view, so it needs
 * the layout to be set first. Every lookup is required: a missing id or a view of the wrong type
 * throws at bind time, naming the field, instead of leaving a null. After unbind, any further call
 * throws.
 */
package valmetec.wristband.demo.library.ui.intelligence.call;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import valmetec.wristband.demo.library.R;

public class CallActivity_ViewBinding implements Unbinder {
    private CallActivity target;

    @UiThread
    public CallActivity_ViewBinding(CallActivity target) {
        // Uses the decor view as the search root, which holds the content only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallActivity_ViewBinding(CallActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
        target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
        target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
        target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
        target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status_tv, "field 'wristbandStatusTv'", TextView.class);
        target.premissionsLayout = Utils.findRequiredViewAsType(source, R.id.premissions_layout, "field 'premissionsLayout'", RelativeLayout.class);
        target.callLayout = Utils.findRequiredViewAsType(source, R.id.call_layout, "field 'callLayout'", RelativeLayout.class);
        target.callSwitchButton = Utils.findRequiredViewAsType(source, R.id.call_switch_button, "field 'callSwitchButton'", SwitchButton.class);
        target.delayLayout = Utils.findRequiredViewAsType(source, R.id.delay_layout, "field 'delayLayout'", RelativeLayout.class);
        target.delayTimeValueTv = Utils.findRequiredViewAsType(source, R.id.delay_time_value, "field 'delayTimeValueTv'", TextView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", RelativeLayout.class);
        target.contactSwitchButton = Utils.findRequiredViewAsType(source, R.id.contact_switch_button, "field 'contactSwitchButton'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before the fields so that a second unbind hits the null
        // check and throws.
        CallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view references; CallActivity code must not use these
        // fields after unbind.
        target.headTitle = null;
        target.bleLayout = null;
        target.wristbandLayout = null;
        target.wristbandConnIcon = null;
        target.wristbandStatusTv = null;
        target.premissionsLayout = null;
        target.callLayout = null;
        target.callSwitchButton = null;
        target.delayLayout = null;
        target.delayTimeValueTv = null;
        target.contactLayout = null;
        target.contactSwitchButton = null;
    }
}
