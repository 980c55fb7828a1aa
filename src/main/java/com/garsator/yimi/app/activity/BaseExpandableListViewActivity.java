/*
 * Base for screens with a pull-to-refresh expandable list. initRefreshView wires a listener so
 * that pulling from the top resets pageIndex to the first page and calls fetchData, and pulling
 * from the bottom advances pageIndex and calls fetchMoreData. A subclass hands each loaded page to
 * fillAdapter, which ends the refresh animation, decides whether pulling up stays enabled and
 * writes the page into the adapter at an offset taken from pageIndex and pageSize. After a failed
 * load, revertPage undoes the increment. The status-page methods work on statusView2 instead of
 * the inherited statusView.
 */
package com.garsator.yimi.app.activity;

import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.eldero.library_v3.adapter.BaseExpandableAdapter;
import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.view.pull2refresh.ILoadingLayout;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshBase;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshExpandableListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.List;

public abstract class BaseExpandableListViewActivity extends BaseActivity {
    private static final int FIRST_PAGE = 1;

    /**
     * Must be assigned before initRefreshView, which takes the list from it.
     */
    protected PullToRefreshExpandableListView refreshListView;
    protected ExpandableListView expandableListView;
    protected MultipleStatusView statusView2;

    /**
     * Page length. A page shorter than this turns pulling up off, and it is the multiplier for a
     * page's offset in the adapter.
     */
    protected int pageSize = 5;
    protected int pageIndex = FIRST_PAGE;
    protected int loadedPageCount = -1;


    protected void initRefreshView() {
        expandableListView = refreshListView.getRefreshableView();
        // Removes the default group arrow and the pressed-row highlight.
        expandableListView.setGroupIndicator(null);
        expandableListView.setSelector(android.R.color.transparent);
        refreshListView.setOnRefreshListener(new ExpandableRefreshListener());
        // BOTH allows pulling from either end until fillAdapter narrows it.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        setRefreshLabels();
    }

    private void setEmptyView() {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.red));
        tv.setTextSize(18);
        tv.setText("没有找到任何数据");
        refreshListView.setEmptyView(tv);
    }

    private void setRefreshLabels() {
        ILoadingLayout headerLayout = refreshListView.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel("下拉刷新");
        headerLayout.setRefreshingLabel("正在刷新...");
        headerLayout.setReleaseLabel("松开刷新");

        ILoadingLayout footerLayout = refreshListView.getLoadingLayoutProxy(false, true);
        footerLayout.setPullLabel("上拉加载更多");
        footerLayout.setRefreshingLabel("正在加载...");
        footerLayout.setReleaseLabel("松开加载更多");
    }

    protected void setRefreshing() {
        refreshListView.setRefreshing();
    }

    public void onRefreshComplete() {
        refreshListView.onRefreshComplete();
    }

    protected void refreshData() {
        pageIndex = FIRST_PAGE;
        fetchData();
    }

    protected void loadMore() {
        // The index is raised before fetching so fetchMoreData reads the next page number. Call
        // revertPage if that load fails.
        pageIndex++;
        fetchMoreData();
    }

    /**
     * Never moves below the first page.
     */
    protected void revertPage() {
        if (pageIndex > FIRST_PAGE) {
            pageIndex--;
        }
    }

    /**
     * With pageSize 5 on page 3: a list of 5 keeps BOTH and is written from offset (3−1)×5 = 10. A
     * list of 3 is also written from 10, but turns pulling up off. A list of 7, larger than a
     * page, clears the adapter and is written from 0. An empty list turns pulling up off and
     * leaves the adapter as it is. A null list turns BOTH back on and also leaves the adapter
     * unchanged.
     */
    public <T> void fillAdapter(BaseExpandableAdapter<T> adapter, List<T> list) {
        onRefreshComplete();

        if (list == null) {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            if (list.size() < pageSize && list.size() > 0) {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            if (list.size() == 0) {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else if (pageIndex == FIRST_PAGE || list.size() > pageSize) {
                adapter.clear();
                adapter.truncateAndAppend(0, list);
            } else {
                adapter.truncateAndAppend((pageIndex - 1) * pageSize, list);
            }
        }
    }

    protected abstract void fetchData();

    protected abstract void fetchMoreData();

    /**
     * Stamps the last-updated label with the time of a pull-down before reloading from the first
     * page.
     */
    class ExpandableRefreshListener implements PullToRefreshBase.OnRefreshListener2<ExpandableListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
            String label = DateUtils.formatDateTime(BaseExpandableListViewActivity.this,
                    System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            refreshData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
            loadMore();
        }
    }

    @Override
    public void showStatusPage(int statusCode, int contentResId) {
        statusView2.showStatus(statusCode, contentResId);
    }

    @Override
    public void showEmptyView() {
        statusView2.showEmpty(null);
    }

    @Override
    public void setEmptyRetryListener(View.OnClickListener onRetryListener) {
        statusView2.showError(onRetryListener);
    }

    @Override
    public void showErrorView() {
        statusView2.showError(null);
    }

    @Override
    public void setErrorRetryListener(View.OnClickListener onRetryListener) {
        statusView2.showEmpty(onRetryListener);
    }

    @Override
    public void showNoNetworkView() {
        statusView2.showNoNetwork(null);
    }

    @Override
    public void setNoNetworkRetryListener(View.OnClickListener onRetryListener) {
        statusView2.showNoNetwork(onRetryListener);
    }

    @Override
    public void showContentView() {
        statusView2.showLoading();
    }

    @Override
    public void showLoadingView() {
        statusView2.showContent();
    }


    /**
     * 列表数据为空时，按状态值显示错误（2）、空数据（3）或无网络（4）页面
     */
    protected void checkEmptyState(int tokenEfficacy, LayoutListAdapter adapter, View.OnClickListener retryListener) {
        // Does nothing when the adapter has items or the code is not 2, 3 or 4. A null item list
        // counts as empty.
        if (adapter.getItems() ==null || adapter.getItems().size()<=0) {
            if (tokenEfficacy == 2) {
                statusView2.showError(retryListener);
            } else if (tokenEfficacy == 3) {
                statusView2.showEmpty(retryListener);
            } else if (tokenEfficacy == 4) {
                statusView2.showNoNetwork(retryListener);
            }

        }
    }

    /**
     * 列表数据为空时，按状态值显示错误（2）、空数据（3）或无网络（4）页面
     */
    protected <T, VH extends BaseViewHolder> void checkEmptyStateAdapter(int tokenEfficacy, BaseViewHolderAdapter<T, VH> adapter, View.OnClickListener retryListener) {
        // Same checks as checkEmptyState, but judges emptiness by getCount.
        if (adapter.getCount() <= 0) {
            if (tokenEfficacy == 2) {
                statusView2.showError(retryListener);
            } else if (tokenEfficacy == 3) {
                statusView2.showEmpty(retryListener);
            } else if (tokenEfficacy == 4) {
                statusView2.showNoNetwork(retryListener);
            }
        }
    }
}
