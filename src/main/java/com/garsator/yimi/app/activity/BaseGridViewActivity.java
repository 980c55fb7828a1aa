/*
 * Base for screens with a pull-to-refresh grid, using the same paging scheme as the expandable
 * list: pulling down reloads from the first page and pulling up loads the next one. It starts with
 * pulling down only and a page size of 10. It also listens for the last item becoming visible,
 * provides do-nothing item click and long-click handlers, and can post a GridLoadRunnable after a
 * delay. Every HTTP reply first ends the refresh animation. The two fill methods differ in what
 * they do with an empty page.
 */
package com.garsator.yimi.app.activity;

import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.adapter.SimpleBaseAdapter;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.view.pull2refresh.HeaderGridView;
import com.eldero.library_v3.view.pull2refresh.ILoadingLayout;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshBase;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshGridView;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.List;

public abstract class BaseGridViewActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    protected static final int FIRST_PAGE = 1;

    protected PullToRefreshGridView refreshGridView;
    protected GridView gridView;
    protected MultipleStatusView statusView3;

    protected int pageSize = 10;
    protected int pageIndex = FIRST_PAGE;
    /**
     * Starts at -1.
     */
    protected int loadedPageCount = -1;


    protected void initRefreshView() {
        gridView = refreshGridView.getRefreshableView();
        gridView.setSelector(android.R.color.transparent);
        refreshGridView.setOnRefreshListener(new GridRefreshListener());
        // Written out in full because the inner GridRefreshListener hides this same-named class in
        // the package. This one takes the activity and is registered for the last-item-visible
        // event.
        refreshGridView.setOnLastItemVisibleListener(new com.garsator.yimi.app.activity.GridRefreshListener(this));
        refreshGridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        // Pulling up is off until a fill method sees a full page and switches to BOTH.
        refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setRefreshLabels();
    }


    private void setRefreshLabels() {
        ILoadingLayout headerLayout = refreshGridView.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel("下拉刷新");
        headerLayout.setRefreshingLabel("正在刷新...");
        headerLayout.setReleaseLabel("松开刷新");

        ILoadingLayout footerLayout = refreshGridView.getLoadingLayoutProxy(false, true);
        footerLayout.setPullLabel("上拉加载更多");
        footerLayout.setRefreshingLabel("正在加载...");
        footerLayout.setReleaseLabel("松开加载更多");
    }

    protected void setRefreshing() {
        refreshGridView.setRefreshing();
    }

    protected void onRefreshComplete() {
        refreshGridView.onRefreshComplete();
    }

    /**
     * Handler() attaches to the calling thread's Looper, so call this from the main thread. delay
     * is in milliseconds.
     */
    protected void runDelayed(int delay) {
        new Handler().postDelayed(new GridLoadRunnable(this), delay);
    }

    protected void refreshData() {
        pageIndex = FIRST_PAGE;
        fetchData();
    }

    protected void loadMore() {
        pageIndex++;
        fetchMoreData();
    }

    @Override
    @Deprecated
    public void onHttpResp(HttpResponse response) {
        // Every reply, success or failure, stops the refresh indicator before the base dispatch
        // runs.
        refreshGridView.onRefreshComplete();
        super.onHttpResp(response);
    }

    protected abstract void fetchData();

    protected abstract void fetchMoreData();

    protected void revertPage() {
        if (pageIndex > FIRST_PAGE) {
            pageIndex--;
        }
    }

    /**
     * Does not end the refresh animation itself; onHttpResp does that. With pageSize 10 on page 2,
     * a list of 4 is written from offset 10 and turns pulling up off. An empty list leaves the
     * adapter unchanged.
     */
    protected void fillSimpleAdapter(SimpleBaseAdapter adapter, List<?> list) {
        if (list == null) {
            refreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            if (list.size() < pageSize && list.size() > 0) {
                refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                refreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            if (list.size() == 0) {
                refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else if (pageIndex == FIRST_PAGE || list.size() > pageSize) {
                adapter.clear();
                adapter.truncateAndAppend(0, list);
            } else {
                adapter.truncateAndAppend((pageIndex - 1) * pageSize, list);
            }
        }
    }

    /**
     * Same mode rules as fillSimpleAdapter, but an empty list still reaches the write step. On the
     * first page that clears the adapter; on page 3 it calls truncateAndAppend(20, emptyList).
     */
    protected void fillAdapter(LayoutListAdapter adapter, List<?> list) {
        if (list == null) {
            refreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            if (list.size() < pageSize && list.size() > 0) {
                refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                refreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            if (list.size() == 0) {
                refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

            if (pageIndex == FIRST_PAGE || list.size() > pageSize) {
                adapter.clear();
                adapter.truncateAndAppend(0, list);
            } else {
                adapter.truncateAndAppend((pageIndex - 1) * pageSize, list);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    /**
     * Returns false, so the long press is reported as not consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void showStatusPage(int statusCode, int contentResId) {
        statusView3.showStatus(statusCode, contentResId);
    }

    @Override
    public void showEmptyView() {
        statusView3.showEmpty(null);
    }

    @Override
    public void setEmptyRetryListener(View.OnClickListener onRetryListener) {
        statusView3.showError(onRetryListener);
    }

    @Override
    public void showErrorView() {
        statusView3.showError(null);
    }

    @Override
    public void setErrorRetryListener(View.OnClickListener onRetryListener) {
        statusView3.showEmpty(onRetryListener);
    }

    @Override
    public void showNoNetworkView() {
        statusView3.showNoNetwork(null);
    }

    @Override
    public void setNoNetworkRetryListener(View.OnClickListener onRetryListener) {
        statusView3.showNoNetwork(onRetryListener);
    }

    @Override
    public void showContentView() {
        statusView3.showLoading();
    }

    @Override
    public void showLoadingView() {
        statusView3.showContent();
    }

    /**
     * Stamps the last-updated label with the time of a pull-down, formatted with the application
     * context, then reloads from the first page.
     */
    class GridRefreshListener implements PullToRefreshBase.OnRefreshListener2<HeaderGridView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
            String label = DateUtils.formatDateTime(BaseGridViewActivity.this.getApplicationContext(),
                    System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            refreshData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
            loadMore();
        }
    }
}
