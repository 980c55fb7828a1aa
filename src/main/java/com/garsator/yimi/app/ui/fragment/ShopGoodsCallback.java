/*
 * Receives the shop page's goods groups, either from the cache or from the network as isFromCache
 * tells. A network result always replaces the list, using a placeholder group when it is empty,
 * while a cached result replaces it only when non-empty. A cached failure only clears
 * goodsRequested; a network failure offers a retry view only when no goods are shown yet.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Context;
import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.IndexBean;

import java.util.ArrayList;
import java.util.List;

class ShopGoodsCallback extends ResultCallback<List<IndexBean.IndexGoods>> {
    final ShopFragment fragment;

    ShopGoodsCallback(ShopFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onFailure(boolean isFromCache, int actionType, String errorMessage) {
        // Cleared before the cache check, so goodsRequested is false after any failure, cached or
        // not.
        this.fragment.goodsRequested = false;
        if (!isFromCache) {
            this.fragment.finishRefreshingIndexed(500);
            // Goods already on screen are kept and no retry view is shown; a null or empty list
            // falls through to the retry view.
            List goodList = fragment.goodsAdapter.getItems();
            if (goodList != null) {
                int count = goodList.size();
                if (count > 0) {
                    return;
                }
            }
            this.fragment.showEmptyStatusWithRetry(new ShopGoodsRetryListener(this));
        }
    }

    @Override // com.eldero.library_v3.net.okhttp.callback.ResultCallback
    public void onSuccess(boolean isFromCache, List<IndexBean.IndexGoods> result) {
        // These three steps run for cached and network results alike.
        this.fragment.showLoadingStatus();
        this.fragment.finishRefreshingIndexed(500);
        this.fragment.banner.setVisibility(View.VISIBLE);
        if (!isFromCache) {
            // Only a network result clears goodsRequested; a cached success leaves it as it was.
            this.fragment.goodsRequested = false;
            if (result == null || result.size() == 0) {
                // Placeholder goods shown when the server returns nothing
                List<IndexBean.IndexGood> goodList = new ArrayList<>();
                goodList.add(new IndexBean.IndexGood("", "", "0.00", "", "1", "", "默认"));
                goodList.add(new IndexBean.IndexGood("", "暂无", "0.00", "", "1", "", "默认"));
                goodList.add(new IndexBean.IndexGood("", "", "0.00", "", "1", "", "默认"));
                goodList.add(new IndexBean.IndexGood("", "", "0.00", "", "1", "", "默认"));
                goodList.add(new IndexBean.IndexGood("", "", "0.00", "", "2", "", "默认"));
                // The five entries form a single group, which is bound as a one-element list.
                IndexBean.IndexGoods goods = new IndexBean.IndexGoods(goodList);
                List<IndexBean.IndexGoods> list = new ArrayList<>();
                list.add(goods);
                this.fragment.bindListData(fragment.goodsAdapter, list);
                return;
            }
            this.fragment.bindListData(fragment.goodsAdapter, result);
            return;
        }
        // An empty cached result is skipped, so it cannot wipe goods that are already bound.
        if (result != null && result.size() != 0) {
            this.fragment.bindListData(fragment.goodsAdapter, result);
        }
    }
}
