/*
 * Links each view field of StatusFragment to the view with the matching id in the inflated layout,
 * and clears those links again. The constructor runs when ButterKnife.bind is called from
 * onCreateView, and unbind runs from onDestroyView through the returned Unbinder. The single
 * target field is the only state and marks whether the bindings are live.
 */
package valmetec.wristband.demo.library.ui.status;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.github.glomadrian.dashedcircularprogress.DashedCircularProgress;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.view.RaiseNumberAnimTextView;

public class StatusFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses it both to reach the fields
     * and as a guard against a second call.
     */
    private StatusFragment target;

    @UiThread
    public StatusFragment_ViewBinding(StatusFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts the view to the given
        // class, and it throws when the view is missing or of another type, putting the quoted
        // field name in the error. All 24 fields are set here, so a layout that lacks any of these
        // ids fails at bind time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageView.class);
        target.sleepLayout = Utils.findRequiredViewAsType(source, R.id.sleep_layout, "field 'sleepLayout'", RelativeLayout.class);
        target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bga_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.status_scrollview, "field 'scrollview'", ScrollView.class);
        target.circularProgress = Utils.findRequiredViewAsType(source, R.id.circular_progress, "field 'circularProgress'", DashedCircularProgress.class);
        target.stepUnit = Utils.findRequiredViewAsType(source, R.id.status_step_unit, "field 'stepUnit'", TextView.class);
        target.stepValueTv = Utils.findRequiredViewAsType(source, R.id.status_step_value, "field 'stepValueTv'", RaiseNumberAnimTextView.class);
        target.kmValueTv = Utils.findRequiredViewAsType(source, R.id.status_km_value, "field 'kmValueTv'", TextView.class);
        target.kcalValueTv = Utils.findRequiredViewAsType(source, R.id.status_kcal_value, "field 'kcalValueTv'", TextView.class);
        target.bleLayout = Utils.findRequiredViewAsType(source, R.id.ble_layout, "field 'bleLayout'", RelativeLayout.class);
        target.wristbandLayout = Utils.findRequiredViewAsType(source, R.id.wristband_layout, "field 'wristbandLayout'", RelativeLayout.class);
        target.wristbandStatusTv = Utils.findRequiredViewAsType(source, R.id.wristband_status, "field 'wristbandStatusTv'", TextView.class);
        target.wristbandConnIcon = Utils.findRequiredViewAsType(source, R.id.wristband_conn_icon, "field 'wristbandConnIcon'", ImageView.class);
        target.wristbandBtnConnTv = Utils.findRequiredViewAsType(source, R.id.wristband_btn_conn, "field 'wristbandBtnConnTv'", TextView.class);
        target.wristbandNameTv = Utils.findRequiredViewAsType(source, R.id.wristband_name, "field 'wristbandNameTv'", TextView.class);
        target.wristbandMacTv = Utils.findRequiredViewAsType(source, R.id.wristband_mac, "field 'wristbandMacTv'", TextView.class);
        target.sleepTitleTv = Utils.findRequiredViewAsType(source, R.id.sleep_title, "field 'sleepTitleTv'", TextView.class);
        target.sleepDeepValueTv = Utils.findRequiredViewAsType(source, R.id.sleep_deep_value, "field 'sleepDeepValueTv'", TextView.class);
        target.sleepAllValueTv = Utils.findRequiredViewAsType(source, R.id.sleep_all_value, "field 'sleepAllValueTv'", TextView.class);
        target.heartTitleTv = Utils.findRequiredViewAsType(source, R.id.heart_title, "field 'heartTitleTv'", TextView.class);
        target.heartValueTv = Utils.findRequiredViewAsType(source, R.id.heart_value, "field 'heartValueTv'", TextView.class);
        target.heartLastTimeTv = Utils.findRequiredViewAsType(source, R.id.heart_last_time, "field 'heartLastTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatusFragment target = this.target;
        // A second call throws because the first one cleared target before touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every view field to null drops the fragment's references to the destroyed view
        // tree; StatusFragment code that runs afterwards sees null, which is why its refresh
        // helpers check mRefreshLayout.
        target.toolbar = null;
        target.btnShare = null;
        target.sleepLayout = null;
        target.heartLayout = null;
        target.mRefreshLayout = null;
        target.scrollview = null;
        target.circularProgress = null;
        target.stepUnit = null;
        target.stepValueTv = null;
        target.kmValueTv = null;
        target.kcalValueTv = null;
        target.bleLayout = null;
        target.wristbandLayout = null;
        target.wristbandStatusTv = null;
        target.wristbandConnIcon = null;
        target.wristbandBtnConnTv = null;
        target.wristbandNameTv = null;
        target.wristbandMacTv = null;
        target.sleepTitleTv = null;
        target.sleepDeepValueTv = null;
        target.sleepAllValueTv = null;
        target.heartTitleTv = null;
        target.heartValueTv = null;
        target.heartLastTimeTv = null;
    }
}
