// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from this app's calls:
// a plain bar chart view. It draws the bars of its BarData, the x labels from the x axis's
// formatter and the y labels from the y axes' formatters, and reports a tapped bar to the
// OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

public class BarChart extends BarLineChartBase<BarData> {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final RectF content = new RectF();
    private final RectF bar = new RectF();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    /** The selected bar, drawn darker; null when none. */
    private BarEntry highlighted;
    private float downX;
    private float downY;

    /** Value range shown: x from xMin to xMax, y from yMin to yMax; yInterval is the y label step. */
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private float yInterval;

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        gridPaint.setColor(Color.LTGRAY);
    }

    public void setDrawBarShadow(boolean enabled) {
        // Only stored; onDraw never reads it, while the library's chart draws a grey shadow behind
        // each bar up to the top of the range when this is on.
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        // Only stored; this stub draws no value labels at all, while the library's chart draws
        // each bar's value, above or inside the bar as set here.
        drawValueAboveBar = enabled;
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected void onDataSet() {
        highlighted = null;
    }

    /** The bar's rectangle in pixels. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        calculateOffsets();
        float half = mData.getBarWidth() / 2f;
        outputRect.set(xToPixel(e.getX() - half), yToPixel(e.getY()),
                xToPixel(e.getX() + half), yToPixel(Math.max(yMin, 0f)));
    }

    /** The entry's point (x, value) in pixels; return it with MPPointF.recycleInstance. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        calculateOffsets();
        // The axis argument is ignored and the left axis's range is always used, where the library
        // maps the point through the chosen axis's transformer.
        return MPPointF.getInstance(xToPixel(e.getX()), yToPixel(e.getY()));
    }

    /** Works out the value range and the plot area inside the axis labels. */
    private void calculateOffsets() {
        float dp = getResources().getDisplayMetrics().density;
        xMin = mData.getXMin() - 0.5f;
        xMax = mData.getXMax() + 0.5f;
        yMin = mAxisLeft.hasAxisMinimum() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMax());
        float range = mData.getYMax() - yMin;
        if (range <= 0f) {
            range = 1f;
        }
        float top = yMin + range * (1f + mAxisLeft.getSpaceTop() / 100f);
        yInterval = niceInterval((top - yMin) / Math.max(1, mAxisLeft.getLabelCount() - 1));
        yMax = yMin + (float) Math.ceil((top - yMin) / yInterval) * yInterval;

        labelPaint.setTypeface(mAxisLeft.getTypeface());
        float left = widestLabel(mAxisLeft) + 8 * dp;
        labelPaint.setTypeface(mAxisRight.getTypeface());
        float right = widestLabel(mAxisRight) + 8 * dp;
        float bottom = labelPaint.getTextSize() + 10 * dp;
        content.set(getPaddingLeft() + left, getPaddingTop() + 8 * dp,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
    }

    /** A round step near raw: 1, 2 or 5 times a power of ten. */
    private static float niceInterval(float raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double ratio = raw / magnitude;
        double nice = ratio <= 1 ? 1 : ratio <= 2 ? 2 : ratio <= 5 ? 5 : 10;
        return (float) Math.max(nice * magnitude, 1);
    }

    private float widestLabel(AxisBase axis) {
        float widest = 0f;
        for (float v = yMin; v <= yMax + yInterval / 2; v += yInterval) {
            widest = Math.max(widest, labelPaint.measureText(axis.getFormattedLabel(v)));
        }
        return widest;
    }

    private float xToPixel(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float yToPixel(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, labelPaint);
            return;
        }
        // Neither the legend nor the description is drawn anywhere in this stub, unlike the
        // library's chart, which draws both around the plot.
        calculateOffsets();

        // y labels on both sides, grid lines from the left axis
        for (float v = yMin; v <= yMax + yInterval / 2; v += yInterval) {
            float y = yToPixel(v) + labelPaint.getTextSize() / 3;
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, yToPixel(v), content.right, yToPixel(v), gridPaint);
            }
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            labelPaint.setTypeface(mAxisLeft.getTypeface());
            canvas.drawText(mAxisLeft.getFormattedLabel(v), content.left - 4, y, labelPaint);
            labelPaint.setTextAlign(Paint.Align.LEFT);
            labelPaint.setTypeface(mAxisRight.getTypeface());
            canvas.drawText(mAxisRight.getFormattedLabel(v), content.right + 4, y, labelPaint);
        }
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, gridPaint);

        // bars; the x animation reveals them from the left, the y animation grows them
        float half = mData.getBarWidth() / 2f;
        float base = yToPixel(Math.max(yMin, 0f));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntryForIndex(i);
                bar.set(xToPixel(e.getX() - half), base - (base - yToPixel(e.getY())) * mPhaseY,
                        xToPixel(e.getX() + half), base);
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, barPaint);
                if (e == highlighted) {
                    barPaint.setColor(Color.argb(80, 0, 0, 0));
                    canvas.drawRect(bar, barPaint);
                }
            }
        }

        // x labels under the bars, at most the axis's label count, each only where it fits beside
        // the last one drawn
        if (mData.getDataSetCount() > 0) {
            IBarDataSet set = mData.getDataSetByIndex(0);
            int count = set.getEntryCount();
            int step = (int) Math.max(mXAxis.getGranularity(),
                    Math.ceil(count / (double) Math.max(1, mXAxis.getLabelCount())));
            labelPaint.setTextAlign(Paint.Align.CENTER);
            labelPaint.setTypeface(mXAxis.getTypeface());
            float lastRight = Float.NEGATIVE_INFINITY;
            for (int i = 0; i < count; i += Math.max(1, step)) {
                float x = set.getEntryForIndex(i).getX();
                String label = mXAxis.getFormattedLabel(x);
                float labelHalf = labelPaint.measureText(label) / 2;
                if (xToPixel(x) - labelHalf < lastRight + 4 * getResources().getDisplayMetrics().density) {
                    continue;
                }
                lastRight = xToPixel(x) + labelHalf;
                canvas.drawText(label, xToPixel(x), content.bottom + labelPaint.getTextSize() + 4, labelPaint);
            }
        }
    }

    /** A tap on a bar selects it and tells the listener; a tap beside the bars clears the selection. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                performClick();
                selectAt(event.getX());
            }
            return true;
        }
        // Moves and any other action are taken and dropped, so the chart never drags or zooms,
        // unlike the library's chart, which pans and zooms on these gestures.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectAt(float px) {
        calculateOffsets();
        BarEntry hit = null;
        int hitSet = 0;
        if (px >= content.left && px <= content.right) {
            float x = xMin + (px - content.left) / content.width() * (xMax - xMin);
            float half = mData.getBarWidth() / 2f;
            for (int s = 0; s < mData.getDataSetCount() && hit == null; s++) {
                IBarDataSet set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    if (Math.abs(e.getX() - x) <= half) {
                        hit = e;
                        hitSet = s;
                        break;
                    }
                }
            }
        }
        // A tap on the bar that is already selected selects it again here, where the library's
        // touch handling clears the selection and reports nothing selected.
        if (hit != null && mData.isHighlightEnabled()) {
            highlighted = hit;
            invalidate();
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(hit, new Highlight(hit.getX(), hit.getY(), hitSet));
            }
        } else {
            highlighted = null;
            invalidate();
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        }
    }
}
