/*
 * Turns a confirmed purchase from the buy dialog into a ConfirmOrderActivity launch. It builds a
 * ToConfirmBean from the chosen SKU, specification, price and quantity plus the store, name and
 * image of the goods held by the activity's detail fragment, and sends it as a serializable extra
 * under "confirmBean".
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.widget.view.BuyDialog;

class GoodsDetailOrderCallback implements BuyDialog.BuyConfirmListener {
    final GoodsDetailActivity activity;

    GoodsDetailOrderCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onBuyConfirm(String productSkuId, String specification, double productPriceConfirm, int productNum) {
        String name = this.activity.detailFragment.goodsDetail.name;
        // The name falls back to goodsName when name is null or empty, so the bean always gets one
        // of the two fields.
        if (TextUtils.isEmpty(name)) {
            name = this.activity.detailFragment.goodsDetail.goodsName;
        }
        ToConfirmBean confirmBean = RequestConst.makeConfirmBean(productSkuId, this.activity.detailFragment.goodsDetail.storeName, name, productPriceConfirm, this.activity.detailFragment.goodsDetail.imageUrl, specification, productNum);
        Intent intent = new Intent(this.activity.getApplicationContext(), ConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("confirmBean", confirmBean);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
