/*
 * Handles one page of the comment list for GoodsCommentFragment. A success is passed to
 * onCommentsLoaded. A failure clears the loading flag, ends the pull-to-refresh after 500 ms and
 * steps the page counter back.
 */
package com.garsator.yimi.app.ui.fragment.goods.fragment;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.GoodsDetailCommentBean;

/**
 * 评价列表callback
 *
 */
class CommentDataCallback extends ResultCallback<GoodsDetailCommentBean> {
    final GoodsCommentFragment fragment;

    CommentDataCallback(GoodsCommentFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(boolean success, int code, String message) {
        if (fragment.statusView != null) {
            fragment.loading = false;
            fragment.finishRefreshingIndexed(500);
            // Only a failed first page shows the empty view, and its retry reloads from page 1.
            if (fragment.currentPage == 1) {
                fragment.showEmptyStatusWithRetry(new CommentRetryListener(this));
            }
            // The page is stepped back after the page-1 check, so a failed second page keeps its
            // rows.
            fragment.decrementPage();
        }
    }

    @Override
    public void onSuccess(boolean success, GoodsDetailCommentBean data) {
        fragment.onCommentsLoaded(data);
    }
}
