/*
 * Base for fragments that show an expandable list inside a pull-to-refresh view, with paged
 * loading and a status view that has several pages. A subclass assigns pullRefreshView and
 * statusView, then calls initListView to wire the refresh listener. Pulling down resets
 * currentPage to 1 and calls loadFirstPage; pulling up increments it and calls loadNextPage. The
 * subclass passes each loaded page to bindListData, which ends the refresh animation, uses the
 * page size to decide whether pull-up stays enabled, and replaces or extends the adapter's data
 * according to currentPage.
 */
package com.garsator.yimi.app.ui.fragment;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.eldero.library_v3.adapter.BaseExpandableAdapter;
import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.view.pull2refresh.LoadingLayout;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshBase;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshExpandableListView;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.List;

/**
 * 带有下拉刷新和上拉加载的扩展列表基类，自带如下作用：
 * 1.提供了统一的下拉刷新上接加载样式
 * 2.集成了无内容和无网络视图重新加载的实现
 * 3.支持分页的下拉加载更多实现
 */
public abstract class BaseExpandableListFragment extends BaseFragment {

    private static final int FIRST_PAGE = 1;

    protected PullToRefreshExpandableListView pullRefreshView;
    protected ExpandableListView expandableListView;
    protected MultipleStatusView statusView;

    /**
     * Item count of a full page; bindListData treats a shorter page that is not empty as the last
     * one.
     */
    protected int pageSize = 10;
    /**
     * Page the subclass should request. It is set before loadFirstPage or loadNextPage runs, and
     * bindListData reads it when placing the result.
     */
    protected int currentPage = FIRST_PAGE;
    protected int totalPages = -1;

    /**
     * 子类初始化时调用
     */
    protected void initListView() {
        // Requires pullRefreshView to be assigned already. Clearing the group indicator and using
        // a transparent selector remove the default arrow and press highlight.
        expandableListView = (ExpandableListView) pullRefreshView.getRefreshableView();
        expandableListView.setGroupIndicator(null);
        expandableListView.setSelector(android.R.color.transparent);
        pullRefreshView.setOnRefreshListener(new ExpandableRefreshListener());
        //下拉模式
        pullRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        setupPullLabels();
    }

    /**
     * 添加上拉和下拉刷新的文字显示
     */
    private void setupPullLabels() {
        // The first layout gets the pull-down refresh labels and the second gets the pull-up
        // load-more labels.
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
    protected void finishRefreshing() {
        pullRefreshView.onRefreshComplete();
    }

    /**
     * currentPage is reset before loadFirstPage, so bindListData clears the adapter when this page
     * arrives.
     */
    protected void onPullDownRefresh() {
        currentPage = 1;
        loadFirstPage();
    }

    protected void onPullUpLoadMore() {
        // The increment happens before loadNextPage, so the subclass reads currentPage as the page
        // to request; from 1 it becomes 2.
        currentPage++;
        loadNextPage();
    }

    protected void decrementPage() {
        // Steps back one page but never below 1, so it can reverse the increment made by
        // onPullUpLoadMore.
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

    /**
     * 根据返回数据设置刷新模式并更新适配器
     */
    protected <T> void bindListData(BaseExpandableAdapter<T> adapter, List<T> data) {
        // The refresh animation ends first whatever arrives, so a null or empty page also stops
        // the spinner.
        finishRefreshing();

        // A null page leaves the adapter untouched and keeps both pull directions enabled.
        if (data == null) {
            pullRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            // A page that is shorter than pageSize but not empty is taken as the last one. With
            // pageSize 10, 7 items set PULL_FROM_START, while 10 or more keep BOTH.
            if (data.size() < pageSize && data.size() > 0) {
                pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pullRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            // An empty page also disables pull-up, overriding the BOTH chosen just above for size
            // 0, and leaves the adapter as it was.
            if (data.size() == 0) {
                pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else if (currentPage == FIRST_PAGE || data.size() > pageSize) {
                // The first page, or any page larger than pageSize, replaces everything: the
                // adapter is cleared and the data is placed from index 0.
                adapter.clear();
                adapter.truncateAndAppend(0, data);
            } else {
                // Later pages go to their page offset (currentPage - 1) * pageSize; page 3 with
                // pageSize 10 starts at index 20.
                adapter.truncateAndAppend((currentPage - 1) * pageSize, data);
            }
        }
    }

    class ExpandableRefreshListener implements PullToRefreshBase.OnRefreshListener2<ExpandableListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
            // Before reloading, pull-down stamps the current date and time as the last-updated
            // label.
            String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            onPullDownRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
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
        // Acts only when the adapter holds no items, so existing rows stay visible. Code 2 shows
        // the no-network page, 3 the empty page and 4 the error page, each with l as the retry.
        // Any other code leaves statusView as it is.
        if(layoutAdapter.getItems() == null || layoutAdapter.getItems().size() <= 0){
            if (responseCode == 2) {
                statusView.showNoNetwork(l);
            } else if (responseCode == 3) {
                statusView.showEmpty(l);
            } else if (responseCode == 4) {
                statusView.showError(l);
            }
        }
    }

    /**
     * 根据 responseCode 判断延伸视图
     */
    protected void showStatusByCode(int responseCode, final View.OnClickListener l){
        // Unlike showStatusIfEmpty, this switches pages whatever the list holds; codes other than
        // 2, 3 and 4 change nothing.
        if (responseCode == 2) {
            statusView.showNoNetwork(l);
        } else if (responseCode == 3) {
            statusView.showEmpty(l);
        } else if (responseCode == 4) {
            statusView.showError(l);
        }
    }

    /**
     * 根据 responseCode 和 BaseViewHolderAdapter 数组是否为空 判断延伸视图
     */
    protected <T, VH extends BaseViewHolder> void showStatusIfAdapterEmpty(int responseCode, BaseViewHolderAdapter<T, VH> baseAdapter, View.OnClickListener l){
        // Uses the same code mapping as showStatusIfEmpty, but judges emptiness by the view-holder
        // adapter's getCount.
        if(baseAdapter.getCount() <= 0){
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
