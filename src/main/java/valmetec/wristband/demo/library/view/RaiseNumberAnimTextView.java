package valmetec.wristband.demo.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

/**
 * 数字增长动画 (a TextView that counts up to the number it is given).
 */
public class RaiseNumberAnimTextView extends TextView {

    private static final long DURATION = 1000;
    private ValueAnimator animator;

    public RaiseNumberAnimTextView(Context context) {
        super(context);
    }

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Counts from 0 up to number.
     */
    public void setNumberWithAnim(int number) {
        runAnim(0, number);
    }

    /**
     * Counts from the number shown now up to number, e.g. after a sync raises today's steps.
     */
    public void setNumberWithAnimFromCurrent(int number) {
        int from = 0;
        try {
            from = Integer.parseInt(getText().toString().replace(",", "").trim());
        } catch (NumberFormatException e) {
            // nothing shown yet: start at 0
        }
        runAnim(Math.min(from, number), number);
    }

    private void runAnim(int from, final int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText("" + animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
