/*
 * Receives the same-kind goods list for the detail fragment and passes it to showSameKind; a
 * failed request is ignored, so that section stays as it was.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.SameKindBean;

import java.util.List;

/**
 * 同类商品
 *
 */
class SameKindDataCallback extends ResultCallback<List<SameKindBean>> {
    final GoodsDetailFragment fragment;

    SameKindDataCallback(GoodsDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(boolean success, int code, String message) {

    }

    @Override
    public void onSuccess(boolean success, List<SameKindBean> data) {
        // The list is passed as delivered, with no mStatusView check.
        fragment.showSameKind(data);
    }
}
