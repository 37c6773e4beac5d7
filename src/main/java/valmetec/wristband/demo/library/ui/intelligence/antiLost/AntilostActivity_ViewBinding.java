/*
 * Connects AntilostActivity's @BindView fields to the views of its layout and releases them. The
 * one-argument constructor searches the activity's decor view, so setContentView must run first.
 * The other constructor looks up each of the seven ids, casts the view to the declared class and
 * stores it in the matching field. unbind clears the same seven fields once and throws on any
 * later call.
 */
package valmetec.wristband.demo.library.ui.intelligence.antiLost;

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

public class AntilostActivity_ViewBinding implements Unbinder {
    private AntilostActivity target;

    @UiThread
    public AntilostActivity_ViewBinding(AntilostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AntilostActivity_ViewBinding(AntilostActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes construction fail, so the layout must
        // contain all seven views.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.public_head_title, "field 'headTitle'", TextView.class);
        target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
        target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
        target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
        target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status_tv, "field 'wristbandStatusTv'", TextView.class);
        target.antilostLayout = Utils.findRequiredViewAsType(source, R.id.antilost_layout, "field 'antilostLayout'", RelativeLayout.class);
        // The cast requires the layout to declare the SwitchButton widget, not a plain Android
        // switch.
        target.antilostSwitchButton = Utils.findRequiredViewAsType(source, R.id.antilost_switch_button, "field 'antilostSwitchButton'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AntilostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind hits the check above instead of running
        // twice.
        this.target = null;

        target.headTitle = null;
        target.bleLayout = null;
        target.wristbandLayout = null;
        target.wristbandConnIcon = null;
        target.wristbandStatusTv = null;
        target.antilostLayout = null;
        target.antilostSwitchButton = null;
    }
}
