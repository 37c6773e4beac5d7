/*
 * Draws a grey full circle as a track, with a red arc over it that starts at the top and grows
 * clockwise. A Runnable on the main looper runs every 16 ms: it works out the arc from the time
 * since startAnim and asks for a redraw, and onDraw only reads sweepAngle. After 30 seconds the
 * arc is reset to empty and the listener is taken and called once.
 */
package valmetec.wristband.demo.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 心率测量圆环 (the heart-rate ring): startAnim fills the ring once over the measuring time, then
 * calls OnAnimFinishListener.onAnimFinish().
 */
public class RingView extends View {

    /** How long one measurement runs. */
    private static final long MEASURE_DURATION = 30 * 1000;
    /**
     * 16 ms is about one frame at 60 Hz. It only sets the tick delay: the arc follows elapsed
     * time, so late ticks do not stretch the measurement.
     */
    private static final long FRAME = 16;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float sweepAngle;
    private long startTime;
    private OnAnimFinishListener listener;

    public interface OnAnimFinishListener {
        void onAnimFinish();
    }

    /** One frame: the ring grows with the time passed; at the end the listener is called. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long passed = SystemClock.uptimeMillis() - startTime;
            if (passed < MEASURE_DURATION) {
                // Example: after 7.5 s, 360 * 7500 / 30000 = 90 degrees, a quarter of the ring.
                sweepAngle = 360f * passed / MEASURE_DURATION;
                invalidate();
                handler.postDelayed(this, FRAME);
            } else {
                sweepAngle = 0f;
                invalidate();
                // The listener is cleared before it is called, so a startAnim made inside
                // onAnimFinish keeps its new listener.
                OnAnimFinishListener l = listener;
                listener = null;
                if (l != null) {
                    l.onAnimFinish();
                }
            }
        }
    };

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The track and the arc share one 8dp stroke width.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.rgb(229, 57, 53));
    }

    /**
     * Starts the ring from empty; a running one is restarted and its listener dropped.
     */
    public void startAnim(OnAnimFinishListener listener) {
        // Pending ticks are removed first, so only one tick chain ever runs.
        handler.removeCallbacks(tick);
        this.listener = listener;
        startTime = SystemClock.uptimeMillis();
        sweepAngle = 0f;
        handler.postDelayed(tick, FRAME);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle fits the largest square centred in the view, inset by half the stroke so the
        // stroke stays inside. Example: a 300 x 200 view gives a 200 px square starting at x = 50.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Angle 0 points right, so -90 starts the arc at twelve o'clock.
        canvas.drawArc(oval, -90, sweepAngle, false, ringPaint);
    }
}
