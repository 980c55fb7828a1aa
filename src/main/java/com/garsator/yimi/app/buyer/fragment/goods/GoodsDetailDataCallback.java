/*
 * Handles the goods-detail response for GoodsDetailFragment. A failure shows an error view whose
 * retry reloads the detail. A success stores the bean, builds the share dialog, renders the
 * detail, starts the same-kind request and reveals the content after a short delay.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.bean.GoodsDetailBean;

/**
 * 商品详情
 *
 */
class GoodsDetailDataCallback extends ResultCallback<GoodsDetailBean> {
    final GoodsDetailFragment fragment;

    GoodsDetailDataCallback(GoodsDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(boolean success, int code, String message) {
        if (fragment.mStatusView != null) {
            fragment.mStatusView.showError(new GoodsErrorRetryListener(this));
        }
    }

    @Override
    public void onSuccess(boolean success, GoodsDetailBean data) {
        // A null mStatusView means the fragment's views are gone, so a late response changes
        // nothing.
        if (fragment.mStatusView != null) {
            fragment.goodsDetail = data;
            fragment.initShareDialog();

            fragment.showGoodsDetail(data);
            fragment.loadSameKind(data.setId, data.goodsId);

            // An isUp of "0" disables the activity's buttons; the cast needs a GoodsDetailActivity
            // host.
            if ("0".equals(data.isUp)) {
                ((GoodsDetailActivity) fragment.getActivity()).showDisabledButtons();
            }

            GoodsDetailHandler mHandler = new GoodsDetailHandler(this);
            // After 200 ms, GoodsDetailHandler switches the status view from loading to content.
            mHandler.sendEmptyMessageDelayed(0, 200);
        }
    }
}
