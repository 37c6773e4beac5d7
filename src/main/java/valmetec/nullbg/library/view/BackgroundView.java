/*
 * Builds a centred vertical column in code, with no layout file: an image over a 15sp text line.
 * The image's floating starts each time the view is attached to a window, and it moves only the
 * image, so stopping it leaves the text in place.
 */
package valmetec.nullbg.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import valmetec.nullbg.library.R;


/**
 * 空数据背景 (the empty-state placeholder): an image that floats gently up and down over a short
 * "nothing here" line. stopAnimation() stops the floating.
 */
public class BackgroundView extends LinearLayout {

    private ImageView imageView;

    public BackgroundView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here; attrs goes to LinearLayout, and no custom attributes are read.
     */
    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.none);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setText(R.string.no_data);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The rise is 10dp in pixels. On a density 3 screen the image moves up 30 px over 1200 ms,
        // then REVERSE plays it back down, and this repeats until cleared.
        float rise = 10 * getResources().getDisplayMetrics().density;
        Animation floating = new TranslateAnimation(0, 0, 0, -rise);
        floating.setDuration(1200);
        floating.setRepeatMode(Animation.REVERSE);
        floating.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(floating);
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // Nothing restarts the floating except the next attach to a window.
        imageView.clearAnimation();
    }
}
