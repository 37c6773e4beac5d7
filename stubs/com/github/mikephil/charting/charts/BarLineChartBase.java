// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from this app's calls:
// the chart view's settings and data: axes, legend, description, selection listener, data and
// the appear animation. The settings are held; BarChart draws.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class BarLineChartBase<T extends BarData> extends View {

    protected T mData;
    protected OnChartValueSelectedListener mSelectionListener;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected boolean mPinchZoom;
    protected boolean mDrawGridBackground;

    /** How much of the data the animation shows so far: bars by x, heights by y (0..1). */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setPinchZoom(boolean enabled) {
        // Only stored and never read; this stub has no zoom, while the library's chart scales both
        // axes together on a pinch when this is on.
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        // Only stored and never read; the library's chart fills the plot area with the grid
        // background colour when this is on.
        mDrawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        onDataSet();
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Called when new data is set. */
    protected void onDataSet() {
    }

    /** Takes in the data's new value range. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false, true);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // Both phases run together over the longer of the two durations, while the library
        // animates x over its own duration and y over its own.
        animate(Math.max(durationMillisX, durationMillisY), true, true);
    }

    private void animate(int durationMillis, final boolean x, final boolean y) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = phase;
                }
                if (y) {
                    mPhaseY = phase;
                }
                postInvalidateOnAnimation();
            }
        });
        animator.start();
    }
}
