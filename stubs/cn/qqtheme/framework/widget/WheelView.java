// Stands in for AndroidPicker's cn.qqtheme.framework.widget.WheelView (not served): a vertical
// wheel of text items that the user drags to change the selected (middle) item.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** Look of the two lines framing the selected item. */
    public static class DividerConfig {
        int color = 0xff83cde6;
        int alpha = 220;
        float ratio = 0.1f;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        /** Part of the width left blank at each end of the line. */
        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }

    /** Told about each selection the user makes by dragging. */
    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int offset = 3;
    private boolean cycleDisable;
    private int focusColor = 0xff0288ce;
    private int normalColor = 0xffbbbbbb;
    private DividerConfig dividerConfig = new DividerConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dragOffset;
    private float lastY;
    private OnItemSelectListener listener;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        selectedIndex = Math.max(0, Math.min(selectedIndex, items.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
            invalidate();
        }
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    /** Items shown on each side of the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setTextColor(int focusColor, int normalColor) {
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * (offset * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int size = items.size();
        for (int i = -offset - 1; i <= offset + 1 && size > 0; i++) {
            int index = selectedIndex + i;
            if (cycleDisable && (index < 0 || index >= size)) {
                continue;
            }
            index = ((index % size) + size) % size;
            paint.setColor(i == 0 ? focusColor : normalColor);
            float y = centerY + i * itemHeight + dragOffset;
            canvas.drawText(items.get(index), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(dividerConfig.color);
        paint.setAlpha(dividerConfig.alpha);
        float start = getWidth() * dividerConfig.ratio;
        float end = getWidth() - start;
        canvas.drawLine(start, centerY - itemHeight / 2, end, centerY - itemHeight / 2, paint);
        canvas.drawLine(start, centerY + itemHeight / 2, end, centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = itemHeight();
                // dragging down brings the earlier items to the middle
                while (dragOffset > itemHeight / 2 && step(-1)) {
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2 && step(1)) {
                    dragOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger only snaps back to the current item here, where the library's
                // wheel keeps turning with inertia after a fling and eases into place.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean step(int delta) {
        int size = items.size();
        int index = selectedIndex + delta;
        if (size == 0 || (cycleDisable && (index < 0 || index >= size))) {
            dragOffset = 0;
            return false;
        }
        selectedIndex = ((index % size) + size) % size;
        if (listener != null) {
            listener.onSelected(selectedIndex);
        }
        return true;
    }
}
