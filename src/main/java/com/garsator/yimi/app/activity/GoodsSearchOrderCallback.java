/*
 * Launches ConfirmOrderActivity when a purchase is confirmed for a goods item picked in the search
 * list. It combines the dialog's SKU, specification, price and quantity with the store, name and
 * image from the GoodsBean captured when the item was tapped.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.widget.view.BuyDialog;

class GoodsSearchOrderCallback implements BuyDialog.BuyConfirmListener {
    final GoodsSearchGoodsClickListener parent;
    final GoodsBean bean;

    GoodsSearchOrderCallback(GoodsSearchGoodsClickListener goodsClickListener, GoodsBean bean) {
        this.parent = goodsClickListener;
        this.bean = bean;
    }

    @Override
    public void onBuyConfirm(String productSkuId, String specification, double productPriceConfirm, int productNum) {
        // Unlike the detail-screen callback, the name is used as it is, with no fallback to
        // another field.
        ToConfirmBean confirmBean = RequestConst.makeConfirmBean(productSkuId, this.bean.getStoreName(), this.bean.getName(), productPriceConfirm, this.bean.getImageUrl(), specification, productNum);
        Intent intent = new Intent(this.parent.activity, ConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("confirmBean", confirmBean);
        intent.putExtras(bundle);
        this.parent.activity.startActivity(intent);
    }
}
