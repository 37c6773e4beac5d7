// Stand-in for DashedCircularProgress (com.github.glomadrian.dashedcircularprogress), written
// from this app's calls: a RelativeLayout that draws a dashed ring around its children, the
// part value / max in the progress colour. max is the layout attribute "max" (default 100).
package com.github.glomadrian.dashedcircularprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;


public class DashedCircularProgress extends RelativeLayout {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float max = 100f;
    private float value;

    public DashedCircularProgress(Context context) {
        this(context, null);
    }

    public DashedCircularProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedCircularProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashedCircularProgress);
            max = a.getFloat(R.styleable.DashedCircularProgress_max, max);
            a.recycle();
        }
        float dp = getResources().getDisplayMetrics().density;
        DashPathEffect dashes = new DashPathEffect(new float[]{2 * dp, 3 * dp}, 0);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(10 * dp);
        backgroundPaint.setColor(Color.argb(60, 255, 255, 255));
        backgroundPaint.setPathEffect(dashes);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10 * dp);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setPathEffect(dashes);
        setWillNotDraw(false);
    }

    /** Shows value out of max; values past max show a full ring. */
    public void setValue(float value) {
        // The ring jumps straight to the new value here, and its colours are fixed in the
        // constructor, whereas the library animates towards the value and reads its ring colours
        // from layout attributes.
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = backgroundPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        ring.set(left, top, left + size, top + size);
        canvas.drawArc(ring, 0, 360, false, backgroundPaint);
        float sweep = max > 0 ? 360f * Math.min(value, max) / max : 0f;
        canvas.drawArc(ring, -90, sweep, false, progressPaint);
    }
}
