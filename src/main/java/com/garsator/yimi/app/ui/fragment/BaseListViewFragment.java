/*
 * Base for fragments that show a flat list inside a pull-to-refresh view, with paged loading.
 * Pulling down resets currentPage to 1 and calls loadFirstPage; pulling up increments it and calls
 * loadNextPage. The subclass hands each loaded page to bindListData or bindGenericListData. Both
 * end the refresh, keep pull-up enabled only after a full page, and replace or extend the
 * adapter's data according to currentPage. Item click and long-click events go to handlers that do
 * nothing unless overridden, and the status helpers switch statusView between its pages.
 */
package com.garsator.yimi.app.ui.fragment;

import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.view.pull2refresh.LoadingLayout;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshBase;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.List;

/**
 * 带有下拉刷新和上拉加载的列表基类
 */
public abstract class BaseListViewFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Page numbers start at 1; the bind methods replace the adapter's data whenever currentPage
     * equals this.
     */
    protected static final int FIRST_PAGE = 1;

    protected PullToRefreshListView pullRefreshView;
    protected ListView listView;
    public MultipleStatusView statusView;

    /**
     * Item count of a full page; a shorter page that is not empty disables pull-up.
     */
    protected int pageSize = 10;
    public int currentPage = FIRST_PAGE;

    protected int totalPages = -1;
    protected boolean isPullEnabled = true;


    /**
     * 子类初始化时调用
     */
    protected void initListView() {
        // pullRefreshView must be assigned first. Clicks are registered on the refresh view and
        // long clicks on the inner list, and this fragment handles both.
        listView = (ListView) pullRefreshView.getRefreshableView();
        pullRefreshView.setOnRefreshListener(new ListViewRefreshListener());
        pullRefreshView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        //下拉模式
        pullRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        setupPullLabels();
    }

    /**
     * 空白页设置
     */
    private void setupEmptyView() {
        TextView tv = new TextView(getActivity());
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.red));
        tv.setTextSize(18f);
        tv.setText("没有找到任何数据");
        pullRefreshView.setEmptyView(tv);
    }

    /**
     * 添加上拉和下拉刷新的文字显示
     */
    private void setupPullLabels() {
        LoadingLayout startLabels = pullRefreshView.getLoadingLayout(true, false);
        startLabels.setPullLabel("下拉刷新");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("松开刷新");
        LoadingLayout endLabels = pullRefreshView.getLoadingLayout(false, true);
        endLabels.setPullLabel("上拉加载更多");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("松开加载更多");
    }

    /**
     * 开始加载
     */
    protected void startRefreshing() {
        pullRefreshView.setRefreshing();
    }

    /**
     * 结束加载
     */
    public void finishRefreshing() {
        pullRefreshView.onRefreshComplete();
    }

    public void finishRefreshingIndexed(int index) {
        pullRefreshView.onRefreshComplete();
    }

    protected void onPullDownRefresh() {
        // Resetting to 1 first makes the bind methods clear the adapter when this page arrives.
        currentPage = 1;
        loadFirstPage();
    }

    protected void onPullUpLoadMore() {
        // The increment comes before loadNextPage, so the subclass requests currentPage: page 2
        // after the first.
        currentPage++;
        loadNextPage();
    }

    public void decrementPage() {
        // Never goes below 1, so it can reverse one pull-up increment.
        if (currentPage > 1) {
            --currentPage;
        }
    }

    /**
     * 在第一页加载时调用，子类需要实现该方法
     */
    protected abstract void loadFirstPage();

    /**
     * 在请求下一页数据时调用
     */
    protected abstract void loadNextPage();

    protected void bindListData(LayoutListAdapter adapter, List<?> data) {
        // Stops the spinner first whatever arrives; null keeps both directions and leaves the
        // adapter alone.
        finishRefreshing();

        if (data == null) {
            pullRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            // With pageSize 10, 1 to 9 items end paging with PULL_FROM_START. 0 items reach the
            // same mode through the check below, which overrides the BOTH set here.
            if (data.size() < pageSize && data.size() > 0) {
                pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pullRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            if (data.size() == 0 ) {
                pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else if (currentPage == FIRST_PAGE || data.size() > pageSize) {
                // The first page, or an oversized one, replaces the whole list from index 0. Later
                // pages go to offset (currentPage - 1) * pageSize, which is 10 for page 2.
                adapter.clear();
                adapter.truncateAndAppend(0, data);
            } else {
                adapter.truncateAndAppend((currentPage - 1) * pageSize, data);
            }
        }
    }

    /**
     * 加载分类的数据展示
     */
    public <T, VH extends BaseViewHolder> void bindGenericListData(BaseViewHolderAdapter<T, VH> adapter, List<T> data) {
        // Follows the same mode and placement rules as bindListData, for a typed view-holder
        // adapter.
        finishRefreshing();

        if (data == null) {
            pullRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            if (data.size() < pageSize && data.size() > 0) {
                pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pullRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            if (data.size() == 0 ) {
                pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else if (currentPage == FIRST_PAGE || data.size() > pageSize) {
                adapter.clear();
                adapter.truncateAndAppend(0, data);
            } else {
                adapter.truncateAndAppend((currentPage - 1) * pageSize, data);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    class ListViewRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // When the fragment is detached, the whole pull-down is skipped, both the label and
            // the reload, since formatDateTime needs a context.
            if (getActivity() != null) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                onPullDownRefresh();
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            onPullUpLoadMore();
        }

    }

    /**
     * Sets the empty page's icon (left) and hint (right); callers pass a drawable and a string id.
     */
    public void setStatusPadding(int left, int right) {
        statusView.setEmptyContent(left, right);
    }

    /**
     * 显示空视图
     */
    public void showEmptyStatus() {
        statusView.showEmpty(null);
    }

    /**
     * Shows the error page with a retry: callers use it when a load fails.
     */
    public void showEmptyStatusWithRetry(View.OnClickListener listener) {
        statusView.showError(listener);
    }

    /**
     * 显示空网络视图
     */
    public void showNoNetworkStatus() {
        statusView.showNoNetwork(null);
    }

    /**
     * Shows the empty page (the icon and hint of setStatusPadding) with a retry: callers use it for an empty
     * first page.
     */
    public void showNoNetworkStatusWithRetry(View.OnClickListener listener) {
        statusView.showEmpty(listener);
    }

    /**
     * 显示错误视图
     */
    public void showErrorStatus() {
        statusView.showError(null);
    }

    /**
     * 显示错误视图传递点击事件
     */
    public void showErrorStatusWithRetry(View.OnClickListener listener) {
        statusView.showError(listener);
    }

    public void showContentStatus() {
        statusView.showLoading();
    }

    /**
     * 显示内容视图
     */
    public void showLoadingStatus() {
        statusView.showContent();
    }

    /**
     * 根据 responseCode 和 layoutListAdapter 数组是否为空 判断延伸视图
     */
    protected void showStatusIfEmpty(int responseCode, LayoutListAdapter layoutAdapter, View.OnClickListener l){
        // A null adapter counts as empty here. Code 2 shows the no-network page, 3 the empty page
        // and 4 the error page, each with l as the retry; other codes change nothing.
        if(layoutAdapter == null || layoutAdapter.getItems() == null || layoutAdapter.getItems().size() <= 0){
            if (responseCode == 2) {
                statusView.showNoNetwork(l);
            } else if (responseCode == 3) {
                statusView.showEmpty(l);
            } else if (responseCode == 4) {
                statusView.showError(l);
            }
        }
    }
}
