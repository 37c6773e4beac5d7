/*
 * Stands in for SVProgressHUD (com.bigkoo.svprogresshud), called members only: a progress overlay
 * with a status text over the activity's content; the success form closes itself.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SVProgressHUD {

    /** How long the success form stays. */
    private static final long SUCCESS_DURATION = 1000;

    private final Activity mActivity;
    private final FrameLayout mOverlay;
    private final ProgressBar mProgress;
    private final TextView mStatus;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SVProgressHUD(Context context) {
        mActivity = (Activity) context;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        mOverlay = new FrameLayout(context);
        // Takes the touches while showing, so the screen below waits.
        mOverlay.setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);
        mProgress = new ProgressBar(context);
        mStatus = new TextView(context);
        mStatus.setTextColor(Color.WHITE);
        mStatus.setGravity(Gravity.CENTER);
        box.addView(mProgress);
        box.addView(mStatus);
        mOverlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showWithStatus(String status) {
        show(status, true);
    }

    /** Shows the status without the spinner and closes after a moment. */
    public void showSuccessWithStatus(String status) {
        show(status, false);
        mHandler.postDelayed(mDismiss, SUCCESS_DURATION);
    }

    public void dismiss() {
        mHandler.removeCallbacks(mDismiss);
        ViewGroup parent = (ViewGroup) mOverlay.getParent();
        if (parent != null) {
            parent.removeView(mOverlay);
        }
    }

    private void show(String status, boolean busy) {
        mHandler.removeCallbacks(mDismiss);
        // The success form only hides the spinner here, while the library's shows a success image
        // in its place.
        mProgress.setVisibility(busy ? View.VISIBLE : View.GONE);
        mStatus.setText(status);
        if (mOverlay.getParent() == null) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            content.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
