/*
 * Watches vertical drags on their way to the first child. A drag of more than 60 px down while
 * that child is at its top calls onRefresh; more than 60 px up while it is at its bottom calls
 * onLoadMore. busy then blocks any further trigger until refreshFinish or loadmoreFinish clears
 * it.
 */
package com.tellatec.xntalk.support.widget.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a list: pulling down at its top asks for a refresh, pulling up at its end asks for more.
 * The listener answers with refreshFinish() / loadmoreFinish(0 = success).
 */
public class PullToRefreshLayout extends LinearLayout {
    /**
     * Drag distance, in pixels, that must be passed before a request fires.
     */
    private static final int PULL = 60;
    private OnRefreshListener listener;
    private float downY;
    private boolean busy;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void refreshFinish() {
        busy = false;
    }

    public void loadmoreFinish(int result) {
        busy = false;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && content != null && !busy && listener != null) {
            // Measured from the last ACTION_DOWN: down at y=100 and moved to y=170 gives 70, which
            // passes the threshold.
            float dy = ev.getY() - downY;
            if (dy > PULL && !content.canScrollVertically(-1)) {
                busy = true;
                listener.onRefresh(this);
                // Returning true takes over the gesture, so the list stops scrolling with it.
                return true;
            }
            if (dy < -PULL && !content.canScrollVertically(1)) {
                busy = true;
                listener.onLoadMore(this);
                return true;
            }
        }
        return false;
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
