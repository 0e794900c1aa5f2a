package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the SwipeToLoadLayout library (not served by any registry), written from its
 * callers: a FrameLayout around its swipe_target child. Pulling down while the target cannot
 * scroll up starts a refresh: a progress indicator shows and the listener's onRefresh() runs, until
 * setRefreshing(false).
 */
public class SwipeToLoadLayout extends FrameLayout {

    private static final String TAG = "SwipeToLoadLayout";

    private final ProgressBar indicator;
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean refreshEnabled = true;
    private boolean debug;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * getResources().getDisplayMetrics().density;
        // The layout's own ProgressBar is the only header here. The library's SwipeToLoadLayout
        // instead uses the child with id swipe_refresh_header as its header and drags that header
        // and the target along with the finger. This version never moves either view; it only
        // shows or hides the indicator.
        indicator = new ProgressBar(context);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        log("refresh enabled " + enabled);
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** true starts a refresh (when enabled and not already running), false ends it. */
    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing || (refresh && !refreshEnabled)) {
            return;
        }
        refreshing = refresh;
        indicator.setVisibility(refresh ? VISIBLE : GONE);
        indicator.bringToFront();
        log("refreshing " + refresh);
        if (refresh && listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && refreshEnabled && !refreshing
                && event.getY() - downY > touchSlop && !targetCanScrollUp();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() - downY > triggerDistance) {
            setRefreshing(true);
        }
        return true;
    }

    private boolean targetCanScrollUp() {
        View target = findViewById(getResources().getIdentifier("swipe_target", "id", getContext().getPackageName()));
        return target != null && target.canScrollVertically(-1);
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
