/*
 * Lays out a hidden header, the list made by createRefreshableView and a hidden footer in a
 * vertical LinearLayout. Touch handling turns a drag past the touch slop at the top (downward) or
 * bottom (upward) of the list into a pull that shows the header or footer. The pull switches to
 * RELEASE beyond releaseDistance and starts a refresh on ACTION_UP. Scrolling until the last item
 * shows also starts a footer refresh when the mode allows pulling from the end. The refreshing
 * flag lets only one refresh run until onRefreshComplete clears it and hides both layouts.
 */
package com.eldero.library_v3.view.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list with a header above it and a footer below it. Pulling the list down from its top (or up
 * from its end) and releasing past a threshold shows the header (footer) and calls
 * onPullDownToRefresh (onPullUpToRefresh); scrolling to the last item also loads more when the
 * mode allows pulling from the end. onRefreshComplete hides them again.
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {

    /**
     * BOTH passes both the fromStart and fromEnd checks, while DISABLED passes neither, so it
     * blocks every pull and every end load.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean fromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean fromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends AbsListView> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    /**
     * Pixels a finger must move before a drag counts as a pull; smaller moves stay ordinary list
     * scrolling.
     */
    private final int touchSlop;
    /**
     * Pull distance in pixels beyond which releasing starts a refresh.
     */
    private final int releaseDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener;
    private OnLastItemVisibleListener lastItemVisibleListener;
    /**
     * Set by startRefreshing and cleared only by onRefreshComplete; while it is set, no new pull
     * or refresh starts.
     */
    private boolean refreshing;
    /** The header or footer being pulled out, null while no pull is going on. */
    private LoadingLayout pulling;
    /**
     * Y of the last ACTION_DOWN; every pull distance is measured from it, and a positive value
     * means the finger moved down.
     */
    private float downY;
    /** Item count when the end of the list was last reached, so each end is reported once. */
    private int endReachedCount = -1;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels; for example, density 2.0 gives 120 px, so a header must be dragged more
        // than 120 px down to reach RELEASE.
        releaseDistance = (int) (60 * getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
        // The list takes the XML attributes too (divider, numColumns...), under another id.
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(android.R.id.list);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the list all the height left over after the header and
        // footer.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Creates the list. Its onScrollChanged must call onRefreshableViewScrolled().
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        lastItemVisibleListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        if (emptyView.getParent() == null) {
            // Index 2 places the empty view after the list and before the footer. A view that
            // already has a parent is only registered with the list, not moved.
            addView(emptyView, 2, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        refreshableView.setEmptyView(emptyView);
    }

    /**
     * The header when includeStart is set, else the footer.
     */
    public LoadingLayout getLoadingLayout(boolean includeStart, boolean includeEnd) {
        return includeStart ? headerLayout : footerLayout;
    }

    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return getLoadingLayout(includeStart, includeEnd);
    }

    /**
     * The header, which carries the last-updated label of a pull-down refresh.
     */
    public ILoadingLayout getLoadingLayoutProxy() {
        return headerLayout;
    }

    /**
     * Shows the header and calls onPullDownToRefresh, unless a refresh is running. Like a released
     * pull, this happens on the next pass of the view's looper, after the caller's setup is done.
     */
    public void setRefreshing() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefreshing(headerLayout);
            }
        });
    }

    public void onRefreshComplete() {
        // Resets both layouts to PULL so the next pull starts with the pull label; no listener is
        // called here.
        refreshing = false;
        headerLayout.setState(LoadingLayout.PULL);
        footerLayout.setState(LoadingLayout.PULL);
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
    }

    private void startRefreshing(LoadingLayout layout) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (layout == headerLayout) {
            // A pull-down refresh forgets the last end reached, so reaching the end again with the
            // same item count is reported again.
            endReachedCount = -1;
        }
        layout.setState(LoadingLayout.REFRESHING);
        layout.setVisibility(VISIBLE);
        // Without a listener the layout stays visible in REFRESHING until onRefreshComplete is
        // called.
        if (refreshListener == null) {
            return;
        }
        if (layout == headerLayout) {
            refreshListener.onPullDownToRefresh(this);
        } else {
            refreshListener.onPullUpToRefresh(this);
        }
    }

    void onRefreshableViewScrolled() {
        T list = refreshableView;
        int count = list.getCount();
        // Reports the end only once per item count. For example, with 20 items, the first time
        // position 19 shows, endReachedCount becomes 20. Later scrolls are ignored until the count
        // changes or a header refresh resets it. A list whose first item is still visible never
        // counts as being at its end.
        if (refreshing || count == 0 || count == endReachedCount || list.getFirstVisiblePosition() == 0
                || list.getLastVisiblePosition() != count - 1) {
            return;
        }
        endReachedCount = count;
        if (lastItemVisibleListener != null) {
            lastItemVisibleListener.onLastItemVisible();
        }
        // The last-item listener fires in every mode; only the footer refresh depends on the mode.
        if (mode.fromEnd()) {
            startRefreshing(footerLayout);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            // A new gesture drops any pull left over from the previous one.
            pulling = null;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPull(event.getY() - downY);
        }
        // Returning true takes the rest of the gesture away from the list, so later events of that
        // gesture reach onTouchEvent.
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startPull(distance)) {
                    // Header pulls count downward distance and footer pulls count upward distance.
                    // For example, with releaseDistance 120, a header drag of 130 px shows
                    // RELEASE, and dragging back to 100 px shows PULL again.
                    boolean pastRelease = (pulling == headerLayout ? distance : -distance) > releaseDistance;
                    pulling.setState(pastRelease ? LoadingLayout.RELEASE : LoadingLayout.PULL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling != null) {
                    LoadingLayout released = pulling;
                    // Cleared before startRefreshing so that the next gesture begins without a
                    // pull.
                    pulling = null;
                    // Only a real ACTION_UP past the threshold refreshes; a cancel, or a release
                    // short of the threshold, just hides the layout.
                    if (released.state == LoadingLayout.RELEASE && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefreshing(released);
                    } else {
                        released.setVisibility(GONE);
                    }
                }
                break;
        }
        // Every event is consumed so the gesture keeps coming here once it has reached this view.
        return true;
    }

    /**
     * Starts a pull once the finger has moved past the touch slop away from an end the list is
     * at, if the mode allows pulling there. Returns whether a pull is going on.
     */
    private boolean startPull(float distance) {
        // At most one pull starts per gesture, and none starts while a refresh is running.
        if (pulling == null && !refreshing) {
            if (distance > touchSlop && mode.fromStart() && isAtStart()) {
                pulling = headerLayout;
            } else if (-distance > touchSlop && mode.fromEnd() && isAtEnd()) {
                pulling = footerLayout;
            }
            if (pulling != null) {
                // Resets any state left over from an earlier gesture before the layout is shown.
                pulling.setState(LoadingLayout.PULL);
                pulling.setVisibility(VISIBLE);
            }
        }
        return pulling != null;
    }

    private boolean isAtStart() {
        // When there is no first child, only the position check decides.
        View first = refreshableView.getChildAt(0);
        return refreshableView.getFirstVisiblePosition() == 0
                && (first == null || first.getTop() >= refreshableView.getPaddingTop());
    }

    private boolean isAtEnd() {
        // With no children the index is -1, and getChildAt returns null, which the null check
        // below accepts.
        View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
        return refreshableView.getLastVisiblePosition() == refreshableView.getCount() - 1
                && (last == null || last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom());
    }
}
