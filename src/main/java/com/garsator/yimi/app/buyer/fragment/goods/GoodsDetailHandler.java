/*
 * Receives the delayed message posted after a successful detail load and, while the status view
 * exists, shows the fragment's content; the message's fields are ignored.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.os.Handler;
import android.os.Message;

/**
 * 商品详情Handler
 *
 */
class GoodsDetailHandler extends Handler {
    final GoodsDetailDataCallback parent;

    GoodsDetailHandler(GoodsDetailDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        if (parent.fragment.mStatusView != null) {
            parent.fragment.mStatusView.showContent();
        }
    }
}
