/*
 * Pages the comments for the host activity's goods, filtered by the parent GoodsReviewFragment's
 * selected tab. onViewClicked binds the list to the comments list and sets the ready flag.
 * onLazyLoad then starts the first refresh once the fragment is visible. Page loads go through
 * loadComments, and CommentDataCallback returns each result to onCommentsLoaded or to its failure
 * path.
 */
package com.garsator.yimi.app.ui.fragment.goods.fragment;

import android.view.View;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.shop.adapter.GoodsCommentAdapter;
import com.garsator.yimi.app.b.bean.GoodsDetailCommentBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.LazyBaseListFragment;
import com.garsator.yimi.app.buyer.fragment.goods.GoodsReviewFragment;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品 评价
 *
 */
public class GoodsCommentFragment extends LazyBaseListFragment {
    private GoodsCommentAdapter adapter = null;
    /**
     * This list is shared with the adapter, which is built in onViewClicked.
     */
    private List<GoodsDetailCommentBean.CommentBean> comments = new ArrayList<>();
    private boolean viewCreated3;
    /**
     * loading stays true from loadComments until a response clears it, so refresh and next-page
     * triggers cannot start a second request meanwhile.
     */
    boolean loading = false;
    public boolean requested;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_review;
    }

    @Override
    public void onViewClicked(View rootView) {
        pullRefreshView = (PullToRefreshListView) rootView.findViewById(R.id.main_list);
        statusView = (MultipleStatusView) rootView.findViewById(R.id.status_view);
        setStatusPadding(R.drawable.ic_conment_empty,R.string.empty_view_comment_hint);

        adapter = new GoodsCommentAdapter(getActivity(), comments, R.layout.item_goods_detail_review);
        pullRefreshView.setAdapter(adapter);

        initListView();
        // This flag gates the first load in onLazyLoad.
        viewCreated3 = true;

        onLazyLoad();
    }

    @Override
    protected void loadFirstPage() {
        if (!loading) {
            loadComments();
        }
    }

    @Override
    protected void loadNextPage() {
        if (!loading) {
            loadComments();
        }
    }

    final void loadComments() {
        // Once set, onLazyLoad no longer starts a load by itself.
        requested = true;
        loading = true;

        String tab = "";
        int tabIndex = ((GoodsReviewFragment) getParentFragment()).mViewPager.getCurrentItem();
        // Tab 0 sends an empty filter for all comments, and tabs 1 to 3 send their index as text,
        // for example tab 2 sends "2". Any other index keeps the empty filter.
        switch (tabIndex) {
            case 0:
                tab = "";
                break;
            case 1:
            case 2:
            case 3:
                tab = String.valueOf(tabIndex);
                break;
        }

        // The request carries the activity's goodsId, the tab filter, currentPage and pageSize as
        // strings. Both casts need a GoodsDetailActivity host and a GoodsReviewFragment parent.
        postRequestWithCallback("http://api.shop.example/historyComplaints", RequestConst.getGoodsComment(((GoodsDetailActivity)getActivity()).goodsId, tab, String.valueOf(currentPage), String.valueOf(pageSize)), new CommentDataCallback(this, getContext()));
    }

    public void onCommentsLoaded(GoodsDetailCommentBean data) {
        // With no status view the response is dropped and loading stays true.
        if (statusView != null) {
            loading = false;
            finishRefreshingIndexed(500);
            showLoadingStatus();

            if (data != null) {
                ((GoodsReviewFragment) getParentFragment()).updateCounts(data.countList);

                // Only an empty first page switches to the retry view; an empty later page still
                // goes to bindListData.
                if (currentPage == 1 &&
                        (data.complainsList == null || data.complainsList.size() == 0)) {
                    showNoNetworkStatusWithRetry(new CommentEmptyListener(this));
                } else {
                    bindListData(adapter, data.complainsList);
                }
            } else {
                // Null data gets a retry view that, like the empty case, reloads from page 1.
                showNoNetworkStatusWithRetry(new CommentErrorListener(this));
            }
        }
    }

    @Override
    public void onAfterFindViews() {
        super.onAfterFindViews();
        onInitOptions();
    }

    @Override
    public void onLazyLoad() {
        if (viewCreated3 && userVisible) {
            // requested is set by the first loadComments, so after that, showing the tab again
            // does not restart from page 1.
            if (!requested) {
                startRefreshing();
                currentPage = 1;
            }
        }
    }
}
