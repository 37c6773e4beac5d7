package yuan.blekit.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import yuan.blekit.library.R;

/**
 * A list with one header row at position 0, collapsed while idle. Pulling the top of the list down
 * opens the header; releasing it far enough calls the refresh listener, and the header stays open
 * until onRefreshComplete.
 */
public class PullRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Header height, in dp, that starts a refresh on release. */
    private static final int TRIGGER_DP = 60;

    private final TextView mHeader;
    private final int mTrigger;
    private OnRefreshListener mListener;
    private float mDownY = -1;
    private boolean mPulling;
    private boolean mRefreshing;

    public PullRefreshListView(Context context) {
        this(context, null);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrigger = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        // The list measures a header row of height 0 as wrap content; the frame around the text
        // measures to the text's own height, so the collapsed header takes no room.
        FrameLayout headerFrame = new FrameLayout(context);
        headerFrame.addView(mHeader);
        addHeaderView(headerFrame, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Ends the refresh and collapses the header, whether the refresh succeeded or not.
     */
    public void onRefreshComplete(boolean success) {
        mRefreshing = false;
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeader.getLayoutParams();
        params.height = height;
        mHeader.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = !mRefreshing && getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY >= 0 && (mPulling || ev.getY() > mDownY)) {
                    // The header opens by half the finger's way.
                    int height = Math.max(0, (int) ((ev.getY() - mDownY) / 2));
                    mPulling = true;
                    setHeaderHeight(height);
                    mHeader.setText(height >= mTrigger ? R.string.release_to_refresh : R.string.pull_to_refresh);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    mDownY = -1;
                    if (mHeader.getLayoutParams().height >= mTrigger) {
                        mRefreshing = true;
                        setHeaderHeight(mTrigger);
                        mHeader.setText(R.string.string_refreshing);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                    // A pull is no tap on a row.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
