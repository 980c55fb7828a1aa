/*
 * Opens the buy dialog so the shopper can change a cart line's spec. It records the line's indices
 * on the adapter, copies the line's fields into a new GoodsBean and requests the goods' detail. On
 * success it puts the returned spec list on the bean and shows the adapter's buy dialog, and on
 * failure it toasts the server message.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.view.CustomToast;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.GoodsDetailBean;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.b.constant.RequestConst;

class CartGoodsBuyListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final int groupPosition;
    final int childPosition;
    final ShoppingCartBean.GoodsListBean goods;

    CartGoodsBuyListener(ShoppingCartAdapter adapter, int groupPosition, int childPosition, ShoppingCartBean.GoodsListBean goods) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // CartSpecChangeListener reads groupIndex and childIndex to find this line again when a
        // spec is picked, so both must be set before the dialog can appear.
        adapter.groupIndex = groupPosition;
        adapter.childIndex = childPosition;
        final GoodsBean goodsBean = new GoodsBean();
        goodsBean.setImageUrl(goods.getImageUrl());
        goodsBean.setName(goods.getGoodsName());
        // Price and limit are stored on the bean as strings, so a price of 12.5 becomes "12.5".
        goodsBean.setMoney(goods.getGoodsPrice() + "");
        goodsBean.setIsProdPresell(goods.getIsProdPresell());
        goodsBean.setPriceId(goods.getPriceId());
        goodsBean.setGoodsId(goods.getGoodsId());
        goodsBean.setSpecification(goods.getSpecification());
        goodsBean.setBuyNum(goods.getBuyNum());
        goodsBean.setLimitBuy(goods.getLimitBuy() + "");
        goodsBean.setIsUp(goods.getIsUp());
        // The dialog starts from the line's current spec, count and price, among the goods' specs
        // that the goods page's detail request lists.
        adapter.postRequest("http://api.mall.example/getProductInfoById", RequestConst.getGoodsDetail(goods.getGoodsId()), new ResultCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(boolean fromCache, GoodsDetailBean data) {
                // The bean is complete only once the spec list arrives, which is why the dialog is
                // filled and shown inside the callback.
                goodsBean.setProductSetList(data.productStandard);
                adapter.buyDialog.setGoods(goodsBean);
                adapter.buyDialog.show();
            }

            @Override
            public void onFailure(boolean fromCache, int code, String msg) {
                CustomToast.makeText(adapter.context, msg).show();
            }
        });
    }
}
