// Stands in for AndroidPicker's cn.qqtheme.framework.picker.WheelPicker (not served): the part the
// number and option pickers share, a WheelView with an optional header and label, shown in a
// bottom dialog or embedded through getContentView().
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Builds the picker as a white vertical layout with the optional header on top, then a centred row
 * holding the wheel and the optional label. The wheel takes the item width, or all spare width
 * when fill screen is set. The layout is built on the first getContentView() and then kept, so
 * header, label, width and fill-screen settings made after that call do not reach it. show()
 * creates a full-width dialog at the bottom of the screen on its first call and reuses that dialog
 * afterwards.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    protected final WheelView wheelView;
    private View headerView;
    private String label;
    private int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean fillScreen;
    private boolean canceledOnTouchOutside = true;
    private View contentView;
    private Dialog dialog;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        wheelView = new WheelView(activity);
    }

    /** Width of the wheel in pixels. */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setCycleDisable(boolean cycleDisable) {
        wheelView.setCycleDisable(cycleDisable);
    }

    public void setOffset(int offset) {
        wheelView.setOffset(offset);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextColor(int focusColor, int normalColor) {
        wheelView.setTextColor(focusColor, normalColor);
    }

    public void setTextSize(int sp) {
        wheelView.setTextSize(sp);
    }

    /** The wheel takes the whole width instead of the item width. */
    public void setFillScreen(boolean fillScreen) {
        this.fillScreen = fillScreen;
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        wheelView.setDividerConfig(config);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /** The picker's view (header, wheel and label), built once. */
    public View getContentView() {
        if (contentView == null) {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (headerView != null) {
                root.addView(headerView);
            }
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            row.addView(wheelView, new LinearLayout.LayoutParams(
                    fillScreen ? 0 : itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT, fillScreen ? 1 : 0));
            if (label != null) {
                TextView labelView = new TextView(activity);
                labelView.setText(label);
                row.addView(labelView);
            }
            root.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView = root;
        }
        return contentView;
    }

    /** Shows the picker in a dialog at the bottom of the screen. */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(getContentView());
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
