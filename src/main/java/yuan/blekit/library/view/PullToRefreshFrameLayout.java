package yuan.blekit.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame holding a pull-to-refresh list.
 */
public class PullToRefreshFrameLayout extends FrameLayout {

    /** The state that shows the list. */
    public static final int STATE_LIST = 0;

    private final PullRefreshListView mListView;

    public PullToRefreshFrameLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new PullRefreshListView(context);
        addView(mListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public PullRefreshListView getPullToRefreshListView() {
        return mListView;
    }

    /**
     * STATE_LIST shows the list; any other state hides it.
     */
    public void showState(int state) {
        mListView.setVisibility(state == STATE_LIST ? VISIBLE : GONE);
    }
}
