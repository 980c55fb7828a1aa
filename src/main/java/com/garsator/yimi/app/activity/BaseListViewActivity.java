/*
 * Gives list screens a pull-to-refresh ListView with page-based loading and a MultipleStatusView
 * for empty, error and no-network states. A subclass assigns refreshListView and statusView4, then
 * calls findViews, which sets up the inner ListView, the listeners and the pull labels. Pulling
 * down resets pageIndex and calls loadFirstPage; pulling up increments it and calls loadNextPage.
 * The subclass fetches the data and hands each page to an updateData overload, which ends the
 * refresh, switches the pull mode so pull-up is offered only while more pages may exist, and
 * writes the page into the adapter at an offset derived from pageIndex and pageSize.
 */
package com.garsator.yimi.app.activity;

import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.adapter.SimpleBaseAdapter;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.view.pull2refresh.ILoadingLayout;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshBase;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshBase.Mode;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.List;

public abstract class BaseListViewActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener{
	/**
	 * First page number; refresh resets pageIndex to it, and updateData treats a page loaded at
	 * this index as a full replacement of the adapter contents.
	 */
	protected static final int START_PAGE = 1;
	// 默认显示15条完整数据
	protected int pageSize = 15;
	// 页码 开始
	public int pageIndex = 1;
	public PullToRefreshListView refreshListView;
	public MultipleStatusView statusView4;
	public ListView innerListView;
	protected int selectedPosition = -1;

	/**
	 * 初始化列表，调用前需先给 refreshListView 赋值
	 */
	protected void findViews() {
		// The inner ListView is fetched first because long clicks are registered on it rather than
		// on the pull-to-refresh wrapper.
		innerListView = refreshListView.getRefreshableView();
		refreshListView.setOnRefreshListener(new PullRefreshListener());
		refreshListView.setOnLastItemVisibleListener(new ListRefreshListener(this));
		refreshListView.setOnItemClickListener(this);
		innerListView.setOnItemLongClickListener(this);
		// Starts with only pull-down enabled; updateData switches to BOTH once a full page
		// arrives.
		refreshListView.setMode(Mode.PULL_FROM_START);
		// 设置下拉和上拉的提示文字
		setPullLabels();
	}

	/**
	 * 设置下拉和上拉的提示文字
	 */
	private void setPullLabels() {
		// getLoadingLayoutProxy(true, false) addresses the header (pull-down) layout and (false,
		// true) the footer (pull-up) layout, so each gets its own labels.
		ILoadingLayout proxy = refreshListView.getLoadingLayoutProxy(true, false);
		proxy.setPullLabel("下拉刷新");
		proxy.setRefreshingLabel("正在刷新...");
		proxy.setReleaseLabel("松开刷新");
		ILoadingLayout footerProxy = refreshListView.getLoadingLayoutProxy(false, true);
		footerProxy.setPullLabel("上拉加载更多");
		footerProxy.setRefreshingLabel("正在加载...");
		footerProxy.setReleaseLabel("松开加载更多");
	}

	/**
	 * 自动刷新的方法，在需要的时候调用
	 */
	protected void autoRefresh() {
		refreshListView.setRefreshing();
	}

	/**
	 * 结束刷新
	 */
	public void stopRefreshing() {
		refreshListView.onRefreshComplete();
	}

	/**
	 * 延迟结束刷新
	 */
	public void stopRefreshDelayed(int milliseconds) {
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, normally the UI thread; the ListLoadRunnable runs after the given delay.
		new Handler().postDelayed(new ListLoadRunnable(this), milliseconds);
	}

	class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// The last-updated label shows the current date and time in abbreviated form, set
			// before the first page is reloaded.
			String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			// Update the LastUpdatedLabel
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			refresh();
		}
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			loadMore();
		}
	}

	/**
	 * 刷新数据
	 */
	protected void refresh() {
		pageIndex = START_PAGE;
		loadFirstPage();
	}

	/**
	 * 加载更多
	 */
	protected void loadMore() {
		// Incremented before loadNextPage so the subclass requests the following page;
		// previousPage can step it back.
		pageIndex++;
		loadNextPage();
	}

	protected abstract void loadFirstPage();

	protected abstract void loadNextPage();

	@Override
	@Deprecated
	public void onHttpResp(HttpResponse response) {
		// Ends the refresh animation for every response before the base handling runs.
		refreshListView.onRefreshComplete();

		super.onHttpResp(response);
	}

	public void previousPage() {
		// Never goes below START_PAGE, so calling this on the first page keeps pageIndex at 1.
		if (pageIndex > START_PAGE)
			pageIndex--;
	}

	/**
	 * 更新数据
	 */
	protected void updateData(SimpleBaseAdapter listAdapter, List<?> list) {
		// Refresh is stopped first so every outcome ends the animation; a null list leaves the
		// adapter untouched and enables both pull directions.
		stopRefreshing();
		if (list == null) {
			refreshListView.setMode(Mode.BOTH);
			return;
		}
		// With pageSize 15: 10 items give PULL_FROM_START (no further pages), 15 or more give
		// BOTH; an empty list ends in PULL_FROM_START through the next check.
		if (list.size() < pageSize && list.size() > 0) {
			refreshListView.setMode(Mode.PULL_FROM_START);
		} else {
			refreshListView.setMode(Mode.BOTH);
		}
		// Empty pages leave the adapter as is. A first page, or a list longer than pageSize,
		// clears the adapter and is written from 0; any other page goes to truncateAndAppend at
		// (pageIndex - 1) * pageSize, so page 3 starts at offset 30.
		if (list.size() == 0) {
			refreshListView.setMode(Mode.PULL_FROM_START);
		} else if (pageIndex == START_PAGE || list.size() > pageSize) {
			listAdapter.clear();
			listAdapter.truncateAndAppend(0, list);
		} else {
			listAdapter.truncateAndAppend((pageIndex - 1) * pageSize, list);
		}

	}

	/**
	 * 更新数据
	 */
	protected void updateData(LayoutListAdapter listAdapter, List<?> list) {
		// Same mode and offset rules as the SimpleBaseAdapter overload, applied to a
		// LayoutListAdapter.
		stopRefreshing();
		if (list == null) {
			refreshListView.setMode(Mode.BOTH);
			return;
		}
		if (list.size() < pageSize && list.size() > 0) {
			refreshListView.setMode(Mode.PULL_FROM_START);
		} else {
			refreshListView.setMode(Mode.BOTH);
		}
		if (list.size() == 0) {
			refreshListView.setMode(Mode.PULL_FROM_START);
		} else if (pageIndex == START_PAGE || list.size() > pageSize) {
			listAdapter.clear();
			listAdapter.truncateAndAppend(0, list);
		} else {
			listAdapter.truncateAndAppend((pageIndex - 1) * pageSize, list);
		}

	}


	public <T, VH extends BaseViewHolder> void updateData(
			BaseViewHolderAdapter<T, VH> adapter, List<T> list) {
		// Passing a null mode keeps the default mode choices.
		updateData(adapter, list, null);
	}

	/**
	 * @param mode
	 *            传入null时使用默认模式
	 */
	protected <T, VH extends BaseViewHolder> void updateData(
			BaseViewHolderAdapter<T, VH> adapter, List<T> list, Mode mode) {
		stopRefreshing();
		// Null and empty lists only change the mode and never touch the adapter; a non-null mode
		// from the caller replaces the default in every case.
		if (list == null) {
			if (mode != null)
				refreshListView.setMode(mode);
			else
				refreshListView.setMode(Mode.BOTH);
		} else if (list.size() == 0) {
			if (mode != null)
				refreshListView.setMode(mode);
			else
				refreshListView.setMode(Mode.PULL_FROM_START);
		} else {
			if (mode != null) {
				refreshListView.setMode(mode);
			} else if (list.size() < pageSize && list.size() > 0) {
				refreshListView.setMode(Mode.PULL_FROM_START);
			} else {
				refreshListView.setMode(Mode.BOTH);
			}

			// With pageSize 15, pageIndex 2 writes at offset 15; pageIndex 1 or a list longer than
			// 15 clears first and writes from 0.
			if (pageIndex == START_PAGE || list.size() > pageSize) {
				adapter.clear();
				adapter.truncateAndAppend(0, list);
			} else {
				adapter.truncateAndAppend((pageIndex - 1) * pageSize, list);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false leaves the long press unconsumed, so the ListView may still deliver a
		// normal click.
		return false;
	}

	@Override
	public void showStatusPage(int iconId, int hintId) {
		// Sets the icon and hint string resources used by the empty state.
		statusView4.setEmptyContent(iconId, hintId);
	}

	@Override
	public void showEmptyView() {
		statusView4.showEmpty(null);
	}

	@Override
	public void setEmptyRetryListener(View.OnClickListener onClickListener) {
		statusView4.showError(onClickListener);
	}

	@Override
	public void showErrorView() {
		statusView4.showEmpty(null);
	}

	@Override
	public void setErrorRetryListener(View.OnClickListener onClickListener) {
		statusView4.showEmpty(onClickListener);
	}

	@Override
	public void showNoNetworkView() {
		statusView4.showNoNetwork(null);
	}

	@Override
	public void setNoNetworkRetryListener(View.OnClickListener onClickListener) {
		statusView4.showNoNetwork(onClickListener);
	}

	@Override
	public void showContentView() {
		statusView4.showLoading();
	}

	@Override
	public void showLoadingView() {
		statusView4.showContent();
	}


}
